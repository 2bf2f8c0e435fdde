package com.lorrotro.sweetchat.ui.activity.mine;

/**
 * The older entry to the task centre (system message links): the same screen as HTaskActivityNew.
 */
public class HTaskActivity extends HTaskActivityNew {
}
