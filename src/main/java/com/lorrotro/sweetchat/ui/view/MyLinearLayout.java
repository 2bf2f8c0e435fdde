/*
 * A LinearLayout that can only be created from code; its window-visibility hook simply passes each
 * change to the parent.
 */
package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

    private String page_sign;
    private String page_block;

    public MyLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

}
