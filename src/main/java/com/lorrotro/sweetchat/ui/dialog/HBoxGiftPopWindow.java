package com.lorrotro.sweetchat.ui.dialog;

import android.widget.PopupWindow;

/**
 * Pop-up about a box gift in the gift dialog. HGiftDialog only keeps a field of this type and
 * never shows it.
 */
public class HBoxGiftPopWindow extends PopupWindow {
}
