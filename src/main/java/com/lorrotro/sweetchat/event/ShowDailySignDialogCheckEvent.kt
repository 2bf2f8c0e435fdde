package com.lorrotro.sweetchat.event

/**
 * Empty class with no fields or methods; instances carry no data.
 */
class ShowDailySignDialogCheckEvent {

}
