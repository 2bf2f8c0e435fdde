/*
 * A focusable PopupWindow whose rows are TextViews added in code to the ll_num_list container. The
 * constructor fills the list once: the optional "All" row first, then NUMS from largest to
 * smallest. Each row's click hands its count to the callback and dismisses. showPopupWindow
 * measures the content so it can lift the window above its anchor.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.interfaces.GiftNumSelectCallBack;

/**
 * Drop-up list of gift counts for the gift dialog. On the bag tab (status 1) it also offers
 * "All" (99999: every one of the picked bag gift). A pick goes to the callback and closes it.
 */
public class HGiftNumPopWindow extends PopupWindow {

    /**
     * Preset counts. The loop walks them backwards, so 1314 is the top row and 1 the bottom row,
     * nearest the anchor.
     */
    private static final int[] NUMS = {1, 10, 66, 99, 188, 520, 1314};

    public HGiftNumPopWindow(BaseActivity context, int giftStatus, GiftNumSelectCallBack callBack) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_gift_num, null),
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set together with outside touch, so a tap outside the window
        // dismisses it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
        setOutsideTouchable(true);
        LinearLayout list = getContentView().findViewById(R.id.ll_num_list);
        // Only status 1 adds the 99999 row, and it is added first, so it sits above 1314.
        if (giftStatus == 1) {
            addItem(context, list, 99999, context.getStrRes(R.string.quanbu_a8b0c20416853bda54120bf19477ad11), callBack);
        }
        for (int i = NUMS.length - 1; i >= 0; i--) {
            addItem(context, list, NUMS[i], String.valueOf(NUMS[i]), callBack);
        }
    }

    private void addItem(BaseActivity context, LinearLayout list, final int num, String text,
                         final GiftNumSelectCallBack callBack) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(6), SizeUtils.dp2px(16), SizeUtils.dp2px(6));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // A null callback is allowed; the window still closes.
                    callBack.SelectNum(num);
                }
                dismiss();
            }
        });
        list.addView(item);
    }

    /** Shows the list above the anchor. */
    public void showPopupWindow(View anchor) {
        // The window is not laid out yet, so the content is measured with UNSPECIFIED specs to
        // learn its natural height.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Drop-down offsets start at the anchor's bottom edge; moving up by anchor height plus
        // popup height puts the popup's bottom on the anchor's top. E.g. a 40 px anchor and a 300
        // px list give a y offset of -340.
        showAsDropDown(anchor, 0, -(anchor.getHeight() + getContentView().getMeasuredHeight()));
    }
}
