/*
 * A fragment dialog that reuses the notice-list layout to show one received gift, with the list
 * hidden. onCreateView reads the gift's image, text and count from the fragment arguments and
 * fills the views. setActivity has to be called before the view is created, or the picture is not
 * loaded.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;

/**
 * Tells the user a gift arrived for them (from a push): the gift's picture, its description
 * ("gift_detail") and count ("gift_num"). OK closes it.
 */
public class HUserGetGiftDialog extends DialogFragment {
    private BaseActivity mActivity;

    public void setActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notice_list, container, false);
        view.findViewById(R.id.rv_list).setVisibility(View.GONE);
        // With no arguments an empty bundle stands in, so the text falls back to an empty string
        // instead of failing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String num = args.getString("gift_num", "");
        ((TextView) view.findViewById(R.id.tv_info)).setText(args.getString("gift_detail", "")
                + (num.isEmpty() ? "" : " x" + num));
        if (mActivity != null) {
            mActivity.loadImage(args.getString("gift_img"), (ImageView) view.findViewById(R.id.iv_gift));
        }
        TextView tvOk = view.findViewById(R.id.tv_ok);
        // The shared layout's button is given the OK label here.
        tvOk.setText(R.string.ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
