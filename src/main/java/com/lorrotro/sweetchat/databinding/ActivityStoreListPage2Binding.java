/*
 * Gives typed, non-null references to the views of the activity_store_list_page2 layout. Both
 * inflate methods build the view tree and pass its root to bind, which looks up nine children by
 * id in a fixed order. It either throws on the first one missing or stores all of them in final
 * fields. After that the object does no more lookups and holds no other state; callers read the
 * fields and use getRoot for the whole tree.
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
import androidx.viewpager.widget.ViewPager;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStoreListPage2Binding implements ViewBinding {
    /**
     * Held privately so the tree is reached through getRoot; it is the same object bind received,
     * cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final RelativeLayout rlBack;

    /**
     * Holds a TextView despite its prefix; a view of another type under rl_right makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final TextView rlRight;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vTop;

    /**
     * Looked up next to magicIndicator, but nothing in this class connects the two.
     */
    @NonNull
    public final ViewPager viewPager;

    private ActivityStoreListPage2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull LinearLayout llTop, @NonNull MagicIndicator magicIndicator,
            @NonNull RelativeLayout rlBack, @NonNull TextView rlRight, @NonNull RelativeLayout rlTop,
            @NonNull View vBg, @NonNull View vTop, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.llTop = llTop;
        this.magicIndicator = magicIndicator;
        this.rlBack = rlBack;
        this.rlRight = rlRight;
        this.rlTop = rlTop;
        this.vBg = vBg;
        this.vTop = vTop;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreListPage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreListPage2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root, not the parent.
        // The parent, when given, only supplies layout parameters, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_store_list_page2, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreListPage2Binding bind(@NonNull View rootView) {
        // The first missing view breaks out with the name of its field.
        String missingId;
        missingId: {
            ImageView btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                missingId = "btnBack";
                break missingId;
            }

            LinearLayout llTop = rootView.findViewById(R.id.ll_top);
            if (llTop == null) {
                missingId = "llTop";
                break missingId;
            }

            MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
            if (magicIndicator == null) {
                missingId = "magicIndicator";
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

            ViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                missingId = "viewPager";
                break missingId;
            }

            // The cast needs the layout's root to be a RelativeLayout; another root type throws
            // ClassCastException even after all nine views were found.
            return new ActivityStoreListPage2Binding((RelativeLayout) rootView, btnBack, llTop,
                    magicIndicator, rlBack, rlRight, rlTop, vBg, vTop, viewPager);
        }
        // Reached only through a break, so missingId is set. With btn_back present but ll_top and
        // v_bg both absent, the message ends in llTop. That is the field name of the first failed
        // lookup, not the resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
