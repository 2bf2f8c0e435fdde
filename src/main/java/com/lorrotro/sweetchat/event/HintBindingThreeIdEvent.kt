/*
 * Carries a nullable event key and task scene string; nothing else.
 */
package com.lorrotro.sweetchat.event

class HintBindingThreeIdEvent(
    val eventKey: String?,
    val task_scence: String?
) {

}
