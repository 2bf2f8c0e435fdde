/*
 * Binds the activity_email_base_layout tree, whose root is a ConstraintLayout, to twelve typed
 * fields. The fields include an SVGAImageView and a DanmuContainerView from their libraries,
 * alongside a FrameLayout named contentLayout. Callers inflate through either overload or pass an
 * existing tree to bind. bind resolves the views one at a time and either builds the binding or
 * throws, naming the first view it could not find.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.orzangleli.xdanmuku.DanmuContainerView;

public final class ActivityEmailBaseLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final DanmuContainerView danmuContainerView;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ImageView ivBtnBack;

    @NonNull
    public final ImageView ivBtnRight;

    @NonNull
    public final ImageView ivEmailHint;

    @NonNull
    public final LinearLayout llBtnJumpEmailManagement;

    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final TextView tvBtnReport;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vTop;

    /**
     * The constructor is private and only stores references; all checking happens in bind before
     * it is called.
     */
    private ActivityEmailBaseLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentLayout, @NonNull DanmuContainerView danmuContainerView,
            @NonNull FrameLayout flTitle, @NonNull ImageView ivBtnBack,
            @NonNull ImageView ivBtnRight, @NonNull ImageView ivEmailHint,
            @NonNull LinearLayout llBtnJumpEmailManagement, @NonNull SVGAImageView svgaView,
            @NonNull TextView tvBtnReport, @NonNull TextView tvTitle, @NonNull View vBg,
            @NonNull View vTop) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.danmuContainerView = danmuContainerView;
        this.flTitle = flTitle;
        this.ivBtnBack = ivBtnBack;
        this.ivBtnRight = ivBtnRight;
        this.ivEmailHint = ivEmailHint;
        this.llBtnJumpEmailManagement = llBtnJumpEmailManagement;
        this.svgaView = svgaView;
        this.tvBtnReport = tvBtnReport;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is the same as calling the three-argument form with a null parent and
        // attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build suitable layout params
        // without attaching. Adding by hand below means the view given to bind is always this
        // layout's root.
        View root = inflater.inflate(R.layout.activity_email_base_layout, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A layout that lacks any of the twelve ids makes this throw NullPointerException, not return
     * a binding with null fields.
     */
    @NonNull
    public static ActivityEmailBaseLayoutBinding bind(@NonNull View rootView) {
        // Names the first required view that the layout lacks.
        String missingId;
        // Leaving this labeled block early is the only failure path. missingId is set before each
        // lookup so it names the failing step, for example svgaView when R.id.svga_view is absent
        // but the seven ids checked before it are present.
        missingView: {
            missingId = "contentLayout";
            FrameLayout contentLayout = rootView.findViewById(R.id.content_layout);
            if (contentLayout == null) {
                break missingView;
            }

            missingId = "danmuContainerView";
            // findViewById is generic, so this assignment casts the found view to
            // DanmuContainerView; a view of another class under this id throws ClassCastException
            // rather than yielding null.
            DanmuContainerView danmuContainerView = rootView.findViewById(R.id.danmuContainerView);
            if (danmuContainerView == null) {
                break missingView;
            }

            missingId = "flTitle";
            FrameLayout flTitle = rootView.findViewById(R.id.fl_title);
            if (flTitle == null) {
                break missingView;
            }

            missingId = "ivBtnBack";
            ImageView ivBtnBack = rootView.findViewById(R.id.iv_btn_back);
            if (ivBtnBack == null) {
                break missingView;
            }

            missingId = "ivBtnRight";
            ImageView ivBtnRight = rootView.findViewById(R.id.iv_btn_right);
            if (ivBtnRight == null) {
                break missingView;
            }

            missingId = "ivEmailHint";
            ImageView ivEmailHint = rootView.findViewById(R.id.iv_email_hint);
            if (ivEmailHint == null) {
                break missingView;
            }

            missingId = "llBtnJumpEmailManagement";
            LinearLayout llBtnJumpEmailManagement = rootView.findViewById(R.id.ll_btn_jump_email_management);
            if (llBtnJumpEmailManagement == null) {
                break missingView;
            }

            missingId = "svgaView";
            // The same implicit cast applies here: the view under R.id.svga_view must be an
            // SVGAImageView.
            SVGAImageView svgaView = rootView.findViewById(R.id.svga_view);
            if (svgaView == null) {
                break missingView;
            }

            missingId = "tvBtnReport";
            TextView tvBtnReport = rootView.findViewById(R.id.tv_btn_report);
            if (tvBtnReport == null) {
                break missingView;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingView;
            }

            missingId = "vBg";
            View vBg = rootView.findViewById(R.id.v_bg);
            if (vBg == null) {
                break missingView;
            }

            missingId = "vTop";
            View vTop = rootView.findViewById(R.id.v_top);
            if (vTop == null) {
                break missingView;
            }

            // The cast requires the top view to be a ConstraintLayout; the layout's root element
            // must match this type.
            return new ActivityEmailBaseLayoutBinding((ConstraintLayout) rootView, contentLayout,
                    danmuContainerView, flTitle, ivBtnBack, ivBtnRight, ivEmailHint,
                    llBtnJumpEmailManagement, svgaView, tvBtnReport, tvTitle, vBg, vTop);
        }
        // missingId is always set here, since every break follows an assignment to it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
