/*
 * Binds the activity_email_management layout, a RelativeLayout holding an AppBarLayout, a
 * CoordinatorLayout, a SmartRefreshLayout, a ViewPager and four ImageViews. Inflation runs through
 * the inflate overloads and always finishes in bind, which can also take an existing tree. bind
 * verifies all eight views before construction, so every field of a returned binding is non-null.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEmailManagementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field type fixes what the view under R.id.al_top must be: bind's generic findViewById
     * casts it to AppBarLayout.
     */
    @NonNull
    public final AppBarLayout alTop;

    @NonNull
    public final CoordinatorLayout clScroll;

    @NonNull
    public final ImageView ivBtnReceive;

    @NonNull
    public final ImageView ivBtnSend;

    @NonNull
    public final ImageView ivReceivedHint;

    @NonNull
    public final ImageView ivSendHint;

    @NonNull
    public final SmartRefreshLayout srlRefreshLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor is private and only stores what bind has already checked.
     */
    private ActivityEmailManagementBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout alTop, @NonNull CoordinatorLayout clScroll,
            @NonNull ImageView ivBtnReceive, @NonNull ImageView ivBtnSend,
            @NonNull ImageView ivReceivedHint, @NonNull ImageView ivSendHint,
            @NonNull SmartRefreshLayout srlRefreshLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.alTop = alTop;
        this.clScroll = clScroll;
        this.ivBtnReceive = ivBtnReceive;
        this.ivBtnSend = ivBtnSend;
        this.ivReceivedHint = ivReceivedHint;
        this.ivSendHint = ivSendHint;
        this.srlRefreshLayout = srlRefreshLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params come from a container, and the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding manually keeps the root returned to bind the same
        // whether or not it is attached.
        View root = inflater.inflate(R.layout.activity_email_management, parent, false);
        // parent must be non-null when this is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups decides which name the exception reports when more than one view is
     * absent.
     */
    @NonNull
    public static ActivityEmailManagementBinding bind(@NonNull View rootView) {
        // Names the first required view that the layout lacks.
        String missingId;
        // missingId is written before each lookup and read only after a break. For instance, a
        // layout with al_top but no cl_scroll stops at the second step and reports clScroll.
        missingView: {
            missingId = "alTop";
            AppBarLayout alTop = rootView.findViewById(R.id.al_top);
            if (alTop == null) {
                break missingView;
            }

            missingId = "clScroll";
            CoordinatorLayout clScroll = rootView.findViewById(R.id.cl_scroll);
            if (clScroll == null) {
                break missingView;
            }

            missingId = "ivBtnReceive";
            ImageView ivBtnReceive = rootView.findViewById(R.id.iv_btn_receive);
            if (ivBtnReceive == null) {
                break missingView;
            }

            missingId = "ivBtnSend";
            ImageView ivBtnSend = rootView.findViewById(R.id.iv_btn_send);
            if (ivBtnSend == null) {
                break missingView;
            }

            missingId = "ivReceivedHint";
            ImageView ivReceivedHint = rootView.findViewById(R.id.iv_received_hint);
            if (ivReceivedHint == null) {
                break missingView;
            }

            missingId = "ivSendHint";
            ImageView ivSendHint = rootView.findViewById(R.id.iv_send_hint);
            if (ivSendHint == null) {
                break missingView;
            }

            missingId = "srlRefreshLayout";
            // SmartRefreshLayout comes from its library, so the view under this id must be that
            // class or the implicit cast throws ClassCastException.
            SmartRefreshLayout srlRefreshLayout = rootView.findViewById(R.id.srl_refresh_layout);
            if (srlRefreshLayout == null) {
                break missingView;
            }

            missingId = "viewPager";
            ViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                break missingView;
            }

            // The top view must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityEmailManagementBinding((RelativeLayout) rootView, alTop, clScroll,
                    ivBtnReceive, ivBtnSend, ivReceivedHint, ivSendHint, srlRefreshLayout,
                    viewPager);
        }
        // A break is the only path to this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
