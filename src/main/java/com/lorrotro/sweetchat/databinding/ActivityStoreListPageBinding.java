/*
 * Gives typed, non-null references to the eleven child views of the activity_store_list_page
 * layout. The inflate methods create the tree and defer to bind, which checks each id in field
 * order. It stops at the first view that is absent and reports its field name, or else builds the
 * instance through the private constructor. The resulting object only carries these references; it
 * does not change visibility, text or adapters itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ActivityStoreListPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * Required like the others, so the no-data container must exist in the layout whatever its
     * visibility; bind does not look at visibility.
     */
    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RelativeLayout rlBack;

    /**
     * A TextView in spite of its prefix, so only TextView methods are available through this
     * field.
     */
    @NonNull
    public final TextView rlRight;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNodata;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vTop;

    /**
     * Private, so every instance comes from bind with all eleven arguments already checked against
     * null. Several arguments share a type, so their order here must match the call in bind.
     */
    private ActivityStoreListPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull LinearLayout llNoData, @NonNull LinearLayout llTop, @NonNull RelativeLayout rlBack,
            @NonNull TextView rlRight, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvList,
            @NonNull TextView tvNodata, @NonNull TextView tvTitle, @NonNull View vBg, @NonNull View vTop) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.llNoData = llNoData;
        this.llTop = llTop;
        this.rlBack = rlBack;
        this.rlRight = rlRight;
        this.rlTop = rlTop;
        this.rvList = rvList;
        this.tvNodata = tvNodata;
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
    public static ActivityStoreListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout parameters declared on the root element are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreListPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the inflated root. With true the inflater would
        // return the parent, and bind would search and cast from the parent instead.
        View root = inflater.inflate(R.layout.activity_store_list_page, parent, false);
        if (attachToParent) {
            // Fails with NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreListPageBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with the name of its field.
        String missingId;
        missingId: {
            ImageView btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                missingId = "btnBack";
                break missingId;
            }

            LinearLayout llNoData = rootView.findViewById(R.id.ll_no_data);
            if (llNoData == null) {
                missingId = "llNoData";
                break missingId;
            }

            LinearLayout llTop = rootView.findViewById(R.id.ll_top);
            if (llTop == null) {
                missingId = "llTop";
                break missingId;
            }

            RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
            if (rlBack == null) {
                missingId = "rlBack";
                break missingId;
            }

            TextView rlRight = rootView.findViewById(R.id.rl_right);
            if (rlRight == null) {
                missingId = "rlRight";
                break missingId;
            }

            RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
            if (rlTop == null) {
                missingId = "rlTop";
                break missingId;
            }

            // This id is taken from com.oaks.halan.R rather than com.lorrotro.sweetchat.R. The
            // RecyclerView in the layout must carry the id that constant holds, or the lookup
            // returns null and bind throws.
            RecyclerView rvList = rootView.findViewById(com.oaks.halan.R.id.rv_list);
            if (rvList == null) {
                missingId = "rvList";
                break missingId;
            }

            TextView tvNodata = rootView.findViewById(R.id.tv_nodata);
            if (tvNodata == null) {
                missingId = "tvNodata";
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

            // Requires the layout's root to be a RelativeLayout; otherwise this cast throws
            // ClassCastException after every lookup has passed.
            return new ActivityStoreListPageBinding((RelativeLayout) rootView, btnBack, llNoData, llTop,
                    rlBack, rlRight, rlTop, rvList, tvNodata, tvTitle, vBg, vTop);
        }
        // missingId holds whichever field failed first: if rv_list and tv_title are both absent,
        // the message names rvList because it is checked earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
