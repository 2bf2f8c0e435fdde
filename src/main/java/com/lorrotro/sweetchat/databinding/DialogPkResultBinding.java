/*
 * Binds the dialog_pk_result layout, rooted in a RelativeLayout, to five typed child fields.
 * inflate produces the root and hands it to bind. bind looks up each child and stops with a
 * NullPointerException at the first absent one; otherwise it builds the instance through the
 * private constructor, so every field is non-null.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogPkResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flGift;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvOk;

    /**
     * Only bind calls this, and only after every lookup has succeeded.
     */
    private DialogPkResultBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGift,
            @NonNull ImageView ivClose, @NonNull ImageView ivGift, @NonNull TextView tvInfo,
            @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.flGift = flGift;
        this.ivClose = ivClose;
        this.ivGift = ivGift;
        this.tvInfo = tvInfo;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPkResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Nothing is attached during inflation, so the returned view is the layout root; it is
        // then added to parent by hand. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_pk_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * flGift must be a FrameLayout and ivGift an ImageView. A view of another type under those IDs
     * throws ClassCastException at the cast, not the missing-view error.
     */
    @NonNull
    public static DialogPkResultBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "flGift";
            FrameLayout flGift = (FrameLayout) rootView.findViewById(R.id.fl_gift);
            if (flGift == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivGift";
            ImageView ivGift = (ImageView) rootView.findViewById(R.id.iv_gift);
            if (ivGift == null) {
                break missingId;
            }

            missingId = "tvInfo";
            TextView tvInfo = (TextView) rootView.findViewById(R.id.tv_info);
            if (tvInfo == null) {
                break missingId;
            }

            missingId = "tvOk";
            TextView tvOk = (TextView) rootView.findViewById(R.id.tv_ok);
            if (tvOk == null) {
                break missingId;
            }

            return new DialogPkResultBinding((RelativeLayout) rootView, flGift, ivClose, ivGift,
                    tvInfo, tvOk);
        }
        // Example: a layout lacking tv_ok passes the first four lookups and ends here with
        // "Missing required view with ID: tvOk".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
