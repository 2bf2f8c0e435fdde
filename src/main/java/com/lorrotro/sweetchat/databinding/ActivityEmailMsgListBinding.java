/*
 * Binds the activity_email_msg_list layout, a RelativeLayout with a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads and direct callers all go through bind, which returns
 * a binding only when both views are present.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEmailMsgListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout srlRefreshLayout;

    private ActivityEmailMsgListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srlRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.srlRefreshLayout = srlRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailMsgListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, shapes only the layout params; attaching happens below so bind gets
        // the root.
        View root = inflater.inflate(R.layout.activity_email_msg_list, parent, false);
        // A non-null parent is required when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming recyclerView or srlRefreshLayout, whichever is checked
     * first and missing.
     */
    @NonNull
    public static ActivityEmailMsgListBinding bind(@NonNull View rootView) {
        // Names the first required view that the layout lacks.
        String missingId;
        missingView: {
            missingId = "recyclerView";
            // This lookup uses R.id.recyclerView, an id distinct from the R.id.recycler_view used
            // for the account management layout.
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingView;
            }

            missingId = "srlRefreshLayout";
            SmartRefreshLayout srlRefreshLayout = rootView.findViewById(R.id.srl_refresh_layout);
            if (srlRefreshLayout == null) {
                break missingView;
            }

            // The cast requires the top view to be a RelativeLayout.
            return new ActivityEmailMsgListBinding((RelativeLayout) rootView, recyclerView,
                    srlRefreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
