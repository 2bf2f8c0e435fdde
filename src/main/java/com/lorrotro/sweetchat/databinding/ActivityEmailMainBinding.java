/*
 * Binds the activity_email_main layout, a RelativeLayout tree with eight required views: two
 * ImageViews, a LinearLayout and five TextViews. inflate creates the tree and hands it to bind,
 * and bind can also be called on a tree inflated elsewhere. bind checks the views in declaration
 * order and returns an immutable holder, or throws on the first one missing.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ActivityEmailMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHotTabLeft;

    @NonNull
    public final ImageView ivHotTabRight;

    @NonNull
    public final LinearLayout llBtnLayout;

    @NonNull
    public final TextView tvBtnSendText;

    @NonNull
    public final TextView tvBtnSendVoice;

    @NonNull
    public final TextView tvEmailContentHint;

    @NonNull
    public final TextView tvSendCount;

    @NonNull
    public final TextView tvSendCountNum;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * found.
     */
    private ActivityEmailMainBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivHotTabLeft, @NonNull ImageView ivHotTabRight,
            @NonNull LinearLayout llBtnLayout, @NonNull TextView tvBtnSendText,
            @NonNull TextView tvBtnSendVoice, @NonNull TextView tvEmailContentHint,
            @NonNull TextView tvSendCount, @NonNull TextView tvSendCountNum) {
        this.rootView = rootView;
        this.ivHotTabLeft = ivHotTabLeft;
        this.ivHotTabRight = ivHotTabRight;
        this.llBtnLayout = llBtnLayout;
        this.tvBtnSendText = tvBtnSendText;
        this.tvBtnSendVoice = tvBtnSendVoice;
        this.tvEmailContentHint = tvEmailContentHint;
        this.tvSendCount = tvSendCount;
        this.tvSendCountNum = tvSendCountNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailMainBinding inflate(@NonNull LayoutInflater inflater) {
        // This form keeps the root detached and without parent-derived layout params; the caller
        // decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching, if asked for, is done by the
        // addView below, so bind still sees the layout's own root.
        View root = inflater.inflate(R.layout.activity_email_main, parent, false);
        // Requesting attachment obliges the caller to pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Reports a missing view with a NullPointerException whose message carries the field name, not
     * the resource id.
     */
    @NonNull
    public static ActivityEmailMainBinding bind(@NonNull View rootView) {
        // Names the first required view that the layout lacks.
        String missingId;
        // Each step assigns missingId before looking up its view, so the break on a null result
        // leaves the right name behind. For example, without R.id.tv_send_count, six checks pass
        // and the message ends in tvSendCount.
        missingView: {
            missingId = "ivHotTabLeft";
            ImageView ivHotTabLeft = rootView.findViewById(R.id.iv_hot_tab_left);
            if (ivHotTabLeft == null) {
                break missingView;
            }

            missingId = "ivHotTabRight";
            ImageView ivHotTabRight = rootView.findViewById(R.id.iv_hot_tab_right);
            if (ivHotTabRight == null) {
                break missingView;
            }

            missingId = "llBtnLayout";
            LinearLayout llBtnLayout = rootView.findViewById(R.id.ll_btn_layout);
            if (llBtnLayout == null) {
                break missingView;
            }

            missingId = "tvBtnSendText";
            TextView tvBtnSendText = rootView.findViewById(R.id.tv_btn_send_text);
            if (tvBtnSendText == null) {
                break missingView;
            }

            missingId = "tvBtnSendVoice";
            TextView tvBtnSendVoice = rootView.findViewById(R.id.tv_btn_send_voice);
            if (tvBtnSendVoice == null) {
                break missingView;
            }

            missingId = "tvEmailContentHint";
            TextView tvEmailContentHint = rootView.findViewById(R.id.tv_email_content_hint);
            if (tvEmailContentHint == null) {
                break missingView;
            }

            missingId = "tvSendCount";
            TextView tvSendCount = rootView.findViewById(R.id.tv_send_count);
            if (tvSendCount == null) {
                break missingView;
            }

            missingId = "tvSendCountNum";
            TextView tvSendCountNum = rootView.findViewById(R.id.tv_send_count_num);
            if (tvSendCountNum == null) {
                break missingView;
            }

            // The cast fails with ClassCastException if the top view is not a RelativeLayout.
            return new ActivityEmailMainBinding((RelativeLayout) rootView, ivHotTabLeft,
                    ivHotTabRight, llBtnLayout, tvBtnSendText, tvBtnSendVoice, tvEmailContentHint,
                    tvSendCount, tvSendCountNum);
        }
        // Only a break from the block above leads here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
