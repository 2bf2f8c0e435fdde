/*
 * Gives typed, non-null references to seven child views of the activity_stranger_msg_list layout,
 * whose root must be a RelativeLayout. Inflation creates the tree, bind locates each child by id
 * in a fixed order, and the private constructor keeps what was found. If any id is absent, bind
 * throws instead of returning a partial binding.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ActivityStrangerMsgListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * The list view for this screen; bind only confirms it exists and leaves the adapter and
     * layout manager unset.
     */
    @NonNull
    public final RecyclerView recentMsgRvId;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vTop;

    /**
     * Private, so instances come only from bind, which has already rejected every null argument.
     */
    private ActivityStrangerMsgListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull RecyclerView recentMsgRvId, @NonNull RelativeLayout rlBack,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvTitle, @NonNull View vBg,
            @NonNull View vTop) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recentMsgRvId = recentMsgRvId;
        this.rlBack = rlBack;
        this.rlTop = rlTop;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStrangerMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout parameters are not resolved and the tree is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStrangerMsgListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, which bind needs;
        // with a parent given, attaching happens on the next lines.
        View root = inflater.inflate(R.layout.activity_stranger_msg_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStrangerMsgListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with the name of its field.
        String missingId;
        missingId: {
            ImageView btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                missingId = "btnBack";
                break missingId;
            }

            RecyclerView recentMsgRvId = rootView.findViewById(R.id.recent_msg_rv_id);
            if (recentMsgRvId == null) {
                missingId = "recentMsgRvId";
                break missingId;
            }

            RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
            if (rlBack == null) {
                missingId = "rlBack";
                break missingId;
            }

            RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
            if (rlTop == null) {
                missingId = "rlTop";
                break missingId;
            }

            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            View vBg = rootView.findViewById(R.id.v_bg);
            if (vBg == null) {
                missingId = "vBg";
                break missingId;
            }

            View vTop = rootView.findViewById(R.id.v_top);
            if (vTop == null) {
                missingId = "vTop";
                break missingId;
            }

            // Casts the root to RelativeLayout; a layout with a different root type throws
            // ClassCastException here even though all seven lookups passed.
            return new ActivityStrangerMsgListBinding((RelativeLayout) rootView, btnBack, recentMsgRvId,
                    rlBack, rlTop, tvTitle, vBg, vTop);
        }
        // Names the first failed field: with rl_top and tv_title both absent, the message ends in
        // rlTop, since rlTop is checked before tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
