/*
 * Wraps the view tree of the dialog_pk_invite layout, whose root is a FrameLayout, so callers get
 * typed references to its fourteen child views. Both inflate overloads end in bind, which looks up
 * every child once and passes the results to the private constructor. As a result, every instance
 * holds non-null views that are already cast. Views are captured only at bind time, so if children
 * are later replaced in the tree, the fields still point at the old ones.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.youth.banner.Banner;

public final class DialogPkInviteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Banner is the com.youth.banner type. bind casts the view found under R.id.b_pk_right to it,
     * so a different widget under that ID throws ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final Banner bPkRight;

    @NonNull
    public final ImageView ivPkClose;

    @NonNull
    public final ImageView ivPkLeftPhoto;

    @NonNull
    public final LinearLayout llPkTop;

    @NonNull
    public final RelativeLayout rlPkLeft;

    @NonNull
    public final TextView tvPkGo;

    @NonNull
    public final TextView tvPkInviteTime;

    @NonNull
    public final TextView tvPkLeftId;

    @NonNull
    public final TextView tvPkLeftName;

    @NonNull
    public final TextView tvPkNum;

    @NonNull
    public final TextView tvPkPrice;

    @NonNull
    public final TextView tvPkTime;

    @NonNull
    public final TextView tvPkTitle;

    @NonNull
    public final TextView tvPkTop;

    /**
     * Private, so bind is the only way to build an instance. The constructor only stores
     * references and relies on bind having already checked that none of them is null.
     */
    private DialogPkInviteBinding(@NonNull FrameLayout rootView, @NonNull Banner bPkRight,
            @NonNull ImageView ivPkClose, @NonNull ImageView ivPkLeftPhoto,
            @NonNull LinearLayout llPkTop, @NonNull RelativeLayout rlPkLeft,
            @NonNull TextView tvPkGo, @NonNull TextView tvPkInviteTime,
            @NonNull TextView tvPkLeftId, @NonNull TextView tvPkLeftName,
            @NonNull TextView tvPkNum, @NonNull TextView tvPkPrice, @NonNull TextView tvPkTime,
            @NonNull TextView tvPkTitle, @NonNull TextView tvPkTop) {
        this.rootView = rootView;
        this.bPkRight = bPkRight;
        this.ivPkClose = ivPkClose;
        this.ivPkLeftPhoto = ivPkLeftPhoto;
        this.llPkTop = llPkTop;
        this.rlPkLeft = rlPkLeft;
        this.tvPkGo = tvPkGo;
        this.tvPkInviteTime = tvPkInviteTime;
        this.tvPkLeftId = tvPkLeftId;
        this.tvPkLeftName = tvPkLeftName;
        this.tvPkNum = tvPkNum;
        this.tvPkPrice = tvPkPrice;
        this.tvPkTime = tvPkTime;
        this.tvPkTitle = tvPkTitle;
        this.tvPkTop = tvPkTop;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get the layout's real root
     * type without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into LayoutParams. Any
     * container that later adds the root assigns its own.
     */
    @NonNull
    public static DialogPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than the
        // parent. A non-null parent only supplies LayoutParams for it; attaching happens below.
        View root = inflater.inflate(R.layout.dialog_pk_invite, parent, false);
        // parent is dereferenced only here, so attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds these IDs. The root itself must be a FrameLayout, or the
     * cast at the end throws ClassCastException.
     */
    @NonNull
    public static DialogPkInviteBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        String missingId;
        // The labeled block lets each failed lookup jump straight to the throw below; the block
        // itself can only exit by returning. missingId is set before each lookup, so it always
        // names the view just tried.
        missingId: {
            missingId = "bPkRight";
            Banner bPkRight = (Banner) rootView.findViewById(R.id.b_pk_right);
            if (bPkRight == null) {
                break missingId;
            }

            missingId = "ivPkClose";
            ImageView ivPkClose = (ImageView) rootView.findViewById(R.id.iv_pk_close);
            if (ivPkClose == null) {
                break missingId;
            }

            missingId = "ivPkLeftPhoto";
            ImageView ivPkLeftPhoto = (ImageView) rootView.findViewById(R.id.iv_pk_left_photo);
            if (ivPkLeftPhoto == null) {
                break missingId;
            }

            missingId = "llPkTop";
            LinearLayout llPkTop = (LinearLayout) rootView.findViewById(R.id.ll_pk_top);
            if (llPkTop == null) {
                break missingId;
            }

            missingId = "rlPkLeft";
            RelativeLayout rlPkLeft = (RelativeLayout) rootView.findViewById(R.id.rl_pk_left);
            if (rlPkLeft == null) {
                break missingId;
            }

            missingId = "tvPkGo";
            TextView tvPkGo = (TextView) rootView.findViewById(R.id.tv_pk_go);
            if (tvPkGo == null) {
                break missingId;
            }

            missingId = "tvPkInviteTime";
            TextView tvPkInviteTime = (TextView) rootView.findViewById(R.id.tv_pk_invite_time);
            if (tvPkInviteTime == null) {
                break missingId;
            }

            missingId = "tvPkLeftId";
            TextView tvPkLeftId = (TextView) rootView.findViewById(R.id.tv_pk_left_id);
            if (tvPkLeftId == null) {
                break missingId;
            }

            missingId = "tvPkLeftName";
            TextView tvPkLeftName = (TextView) rootView.findViewById(R.id.tv_pk_left_name);
            if (tvPkLeftName == null) {
                break missingId;
            }

            missingId = "tvPkNum";
            TextView tvPkNum = (TextView) rootView.findViewById(R.id.tv_pk_num);
            if (tvPkNum == null) {
                break missingId;
            }

            missingId = "tvPkPrice";
            TextView tvPkPrice = (TextView) rootView.findViewById(R.id.tv_pk_price);
            if (tvPkPrice == null) {
                break missingId;
            }

            missingId = "tvPkTime";
            TextView tvPkTime = (TextView) rootView.findViewById(R.id.tv_pk_time);
            if (tvPkTime == null) {
                break missingId;
            }

            missingId = "tvPkTitle";
            TextView tvPkTitle = (TextView) rootView.findViewById(R.id.tv_pk_title);
            if (tvPkTitle == null) {
                break missingId;
            }

            missingId = "tvPkTop";
            TextView tvPkTop = (TextView) rootView.findViewById(R.id.tv_pk_top);
            if (tvPkTop == null) {
                break missingId;
            }

            return new DialogPkInviteBinding((FrameLayout) rootView, bPkRight, ivPkClose,
                    ivPkLeftPhoto, llPkTop, rlPkLeft, tvPkGo, tvPkInviteTime, tvPkLeftId,
                    tvPkLeftName, tvPkNum, tvPkPrice, tvPkTime, tvPkTitle, tvPkTop);
        }
        // The message carries the field name, not the resource name. For example, if iv_pk_close
        // is absent, the text is "Missing required view with ID: ivPkClose", and ivPkLeftPhoto and
        // the later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
