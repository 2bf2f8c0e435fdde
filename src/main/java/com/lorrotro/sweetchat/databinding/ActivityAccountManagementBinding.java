/*
 * Wraps the activity_account_management layout so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, and a tree inflated elsewhere
 * can be passed to bind directly. bind looks up all eleven required views in a fixed order and
 * calls the private constructor only when every lookup succeeds. As a result, each instance holds
 * non-null references for its whole life, and getRoot hands back the RelativeLayout at the top of
 * the tree.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ActivityAccountManagementBinding implements ViewBinding {
    /**
     * The top of the tree is private and reached only through getRoot, which the ViewBinding
     * interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBtnSwicth1;

    @NonNull
    public final ImageView ivBtnSwicth2;

    @NonNull
    public final LinearLayout llContentLayout;

    @NonNull
    public final LinearLayout llSwicthLayout1;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlAll;

    @NonNull
    public final LinearLayout rlCityShowSet;

    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vTop;

    /**
     * The constructor is private, so bind is the only way to build an instance, and bind calls it
     * only after every lookup has returned a non-null view.
     */
    private ActivityAccountManagementBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBtnSwicth1, @NonNull ImageView ivBtnSwicth2,
            @NonNull LinearLayout llContentLayout, @NonNull LinearLayout llSwicthLayout1,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAll,
            @NonNull LinearLayout rlCityShowSet, @NonNull RelativeLayout rlClose,
            @NonNull RelativeLayout rlTitle, @NonNull View vBg, @NonNull View vTop) {
        this.rootView = rootView;
        this.ivBtnSwicth1 = ivBtnSwicth1;
        this.ivBtnSwicth2 = ivBtnSwicth2;
        this.llContentLayout = llContentLayout;
        this.llSwicthLayout1 = llSwicthLayout1;
        this.recyclerView = recyclerView;
        this.rlAll = rlAll;
        this.rlCityShowSet = rlCityShowSet;
        this.rlClose = rlClose;
        this.rlTitle = rlTitle;
        this.vBg = vBg;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params, and
        // the view stays detached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies matching layout params. The
        // explicit addView below does any attaching, which keeps bind working on the inflated root
        // itself.
        View root = inflater.inflate(R.layout.activity_account_management, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountManagementBinding bind(@NonNull View rootView) {
        // Names the first required view that the layout lacks.
        String missingId;
        // Each step records the field name before its lookup, so a break leaves missingId naming
        // the view that was absent. For example, if R.id.iv_btn_swicth_2 is missing, the first
        // check passes, the second breaks, and the message ends in ivBtnSwicth2. Only the first
        // missing view in this order is ever reported.
        missingView: {
            missingId = "ivBtnSwicth1";
            ImageView ivBtnSwicth1 = rootView.findViewById(R.id.iv_btn_swicth_1);
            if (ivBtnSwicth1 == null) {
                break missingView;
            }

            missingId = "ivBtnSwicth2";
            ImageView ivBtnSwicth2 = rootView.findViewById(R.id.iv_btn_swicth_2);
            if (ivBtnSwicth2 == null) {
                break missingView;
            }

            missingId = "llContentLayout";
            LinearLayout llContentLayout = rootView.findViewById(R.id.ll_content_layout);
            if (llContentLayout == null) {
                break missingView;
            }

            missingId = "llSwicthLayout1";
            LinearLayout llSwicthLayout1 = rootView.findViewById(R.id.ll_swicth_layout_1);
            if (llSwicthLayout1 == null) {
                break missingView;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingView;
            }

            missingId = "rlAll";
            // rl_all and rl_close resolve through com.oaks.halan.R rather than this package's R
            // class, so those ids must both exist there and appear in this layout.
            RelativeLayout rlAll = rootView.findViewById(com.oaks.halan.R.id.rl_all);
            if (rlAll == null) {
                break missingView;
            }

            missingId = "rlCityShowSet";
            LinearLayout rlCityShowSet = rootView.findViewById(R.id.rl_city_show_set);
            if (rlCityShowSet == null) {
                break missingView;
            }

            missingId = "rlClose";
            RelativeLayout rlClose = rootView.findViewById(com.oaks.halan.R.id.rl_close);
            if (rlClose == null) {
                break missingView;
            }

            missingId = "rlTitle";
            RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
            if (rlTitle == null) {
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

            // The cast needs the top view to be a RelativeLayout; any other root type throws
            // ClassCastException, even though every lookup has already succeeded.
            return new ActivityAccountManagementBinding((RelativeLayout) rootView, ivBtnSwicth1,
                    ivBtnSwicth2, llContentLayout, llSwicthLayout1, recyclerView, rlAll,
                    rlCityShowSet, rlClose, rlTitle, vBg, vTop);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
