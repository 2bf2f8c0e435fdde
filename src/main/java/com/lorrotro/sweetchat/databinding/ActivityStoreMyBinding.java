/*
 * Gives typed, non-null references to the twenty-eight child views of the activity_store_my
 * layout. Inflation produces the tree, and bind finds each view by id in the order the fields are
 * declared, stopping at the first absent one. The private constructor then stores the found views
 * in public final fields. Nine RelativeLayout fields named llBtn plus a suffix each match a
 * TextView field tvBtn with the same suffix, and the layout must contain both halves of every
 * pair. The object holds only these references and does no work after construction, so click
 * handling or list setup lies with code that reads the fields.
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

public final class ActivityStoreMyBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; it is the exact view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * An ImageView, unlike the RelativeLayout-typed llBtn fields; a view of another type under
     * iv_btn_go_mall makes bind throw ClassCastException.
     */
    @NonNull
    public final ImageView ivBtnGoMall;

    /**
     * layoutContent and layoutNoData are both required at once; bind does not choose between them,
     * so the layout must keep each regardless of which is visible.
     */
    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final LinearLayout layoutNoData;

    /**
     * Typed as RelativeLayout despite the ll prefix; changing the layout element to a LinearLayout
     * would make the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout llBtnDaoju;

    @NonNull
    public final RelativeLayout llBtnFangjianbg;

    @NonNull
    public final RelativeLayout llBtnInfobg;

    @NonNull
    public final RelativeLayout llBtnPiaoping;

    @NonNull
    public final RelativeLayout llBtnQipao;

    @NonNull
    public final RelativeLayout llBtnToushi;

    @NonNull
    public final RelativeLayout llBtnWeideng;

    @NonNull
    public final RelativeLayout llBtnYinbo;

    @NonNull
    public final RelativeLayout llBtnZuojia;

    /**
     * llTop is a LinearLayout while rlBack and rlTop are RelativeLayouts; each field's type must
     * match its element in the layout.
     */
    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * The only RecyclerView here; bind checks that it exists but sets no adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvListNewGoods;

    /**
     * First of nine TextView fields whose suffixes match the llBtn fields one to one, from Daoju
     * to Zuojia.
     */
    @NonNull
    public final TextView tvBtnDaoju;

    @NonNull
    public final TextView tvBtnFangjianbg;

    @NonNull
    public final TextView tvBtnInfobg;

    @NonNull
    public final TextView tvBtnPiaoping;

    @NonNull
    public final TextView tvBtnQipao;

    @NonNull
    public final TextView tvBtnToushi;

    @NonNull
    public final TextView tvBtnWeideng;

    @NonNull
    public final TextView tvBtnYinbo;

    @NonNull
    public final TextView tvBtnZuojia;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vTop;

    /**
     * Private, so only bind creates instances. Many parameters share a type, so swapping two
     * RelativeLayout or TextView arguments in the call at the end of bind still compiles yet wires
     * fields to the wrong views. Keep both lists in the same order.
     */
    private ActivityStoreMyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView ivBtnGoMall, @NonNull RelativeLayout layoutContent,
            @NonNull LinearLayout layoutNoData, @NonNull RelativeLayout llBtnDaoju,
            @NonNull RelativeLayout llBtnFangjianbg, @NonNull RelativeLayout llBtnInfobg,
            @NonNull RelativeLayout llBtnPiaoping, @NonNull RelativeLayout llBtnQipao,
            @NonNull RelativeLayout llBtnToushi, @NonNull RelativeLayout llBtnWeideng,
            @NonNull RelativeLayout llBtnYinbo, @NonNull RelativeLayout llBtnZuojia,
            @NonNull LinearLayout llTop, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlTop,
            @NonNull RecyclerView rvListNewGoods, @NonNull TextView tvBtnDaoju,
            @NonNull TextView tvBtnFangjianbg, @NonNull TextView tvBtnInfobg,
            @NonNull TextView tvBtnPiaoping, @NonNull TextView tvBtnQipao, @NonNull TextView tvBtnToushi,
            @NonNull TextView tvBtnWeideng, @NonNull TextView tvBtnYinbo, @NonNull TextView tvBtnZuojia,
            @NonNull View vBg, @NonNull View vTop) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivBtnGoMall = ivBtnGoMall;
        this.layoutContent = layoutContent;
        this.layoutNoData = layoutNoData;
        this.llBtnDaoju = llBtnDaoju;
        this.llBtnFangjianbg = llBtnFangjianbg;
        this.llBtnInfobg = llBtnInfobg;
        this.llBtnPiaoping = llBtnPiaoping;
        this.llBtnQipao = llBtnQipao;
        this.llBtnToushi = llBtnToushi;
        this.llBtnWeideng = llBtnWeideng;
        this.llBtnYinbo = llBtnYinbo;
        this.llBtnZuojia = llBtnZuojia;
        this.llTop = llTop;
        this.rlBack = rlBack;
        this.rlTop = rlTop;
        this.rvListNewGoods = rvListNewGoods;
        this.tvBtnDaoju = tvBtnDaoju;
        this.tvBtnFangjianbg = tvBtnFangjianbg;
        this.tvBtnInfobg = tvBtnInfobg;
        this.tvBtnPiaoping = tvBtnPiaoping;
        this.tvBtnQipao = tvBtnQipao;
        this.tvBtnToushi = tvBtnToushi;
        this.tvBtnWeideng = tvBtnWeideng;
        this.tvBtnYinbo = tvBtnYinbo;
        this.tvBtnZuojia = tvBtnZuojia;
        this.vBg = vBg;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root, so getRoot and the fields always belong to the same tree.
        return rootView;
    }

    @NonNull
    public static ActivityStoreMyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters on the root element are not resolved against any
        // container, and the tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout's own root, which
        // bind must receive; attaching happens in the next step instead.
        View root = inflater.inflate(R.layout.activity_store_my, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreMyBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with the name of its field.
        String missingId;
        // Each of the twenty-eight lookups searches rootView and its descendants. The block is
        // left either by returning a finished binding or by a break that leaves missingId set.
        missingId: {
            ImageView btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                missingId = "btnBack";
                break missingId;
            }

            ImageView ivBtnGoMall = rootView.findViewById(R.id.iv_btn_go_mall);
            if (ivBtnGoMall == null) {
                missingId = "ivBtnGoMall";
                break missingId;
            }

            RelativeLayout layoutContent = rootView.findViewById(R.id.layout_content);
            if (layoutContent == null) {
                missingId = "layoutContent";
                break missingId;
            }

            LinearLayout layoutNoData = rootView.findViewById(R.id.layout_no_data);
            if (layoutNoData == null) {
                missingId = "layoutNoData";
                break missingId;
            }

            // The llBtn lookups all run before any tvBtn lookup, so when both halves of a pair are
            // missing the error names the llBtn field.
            RelativeLayout llBtnDaoju = rootView.findViewById(R.id.ll_btn_daoju);
            if (llBtnDaoju == null) {
                missingId = "llBtnDaoju";
                break missingId;
            }

            RelativeLayout llBtnFangjianbg = rootView.findViewById(R.id.ll_btn_fangjianbg);
            if (llBtnFangjianbg == null) {
                missingId = "llBtnFangjianbg";
                break missingId;
            }

            RelativeLayout llBtnInfobg = rootView.findViewById(R.id.ll_btn_infobg);
            if (llBtnInfobg == null) {
                missingId = "llBtnInfobg";
                break missingId;
            }

            RelativeLayout llBtnPiaoping = rootView.findViewById(R.id.ll_btn_piaoping);
            if (llBtnPiaoping == null) {
                missingId = "llBtnPiaoping";
                break missingId;
            }

            RelativeLayout llBtnQipao = rootView.findViewById(R.id.ll_btn_qipao);
            if (llBtnQipao == null) {
                missingId = "llBtnQipao";
                break missingId;
            }

            RelativeLayout llBtnToushi = rootView.findViewById(R.id.ll_btn_toushi);
            if (llBtnToushi == null) {
                missingId = "llBtnToushi";
                break missingId;
            }

            RelativeLayout llBtnWeideng = rootView.findViewById(R.id.ll_btn_weideng);
            if (llBtnWeideng == null) {
                missingId = "llBtnWeideng";
                break missingId;
            }

            RelativeLayout llBtnYinbo = rootView.findViewById(R.id.ll_btn_yinbo);
            if (llBtnYinbo == null) {
                missingId = "llBtnYinbo";
                break missingId;
            }

            RelativeLayout llBtnZuojia = rootView.findViewById(R.id.ll_btn_zuojia);
            if (llBtnZuojia == null) {
                missingId = "llBtnZuojia";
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

            RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
            if (rlTop == null) {
                missingId = "rlTop";
                break missingId;
            }

            // Checked after the header views and before the tvBtn group; with rv_list_new_goods
            // and tv_btn_daoju both absent the message names rvListNewGoods.
            RecyclerView rvListNewGoods = rootView.findViewById(R.id.rv_list_new_goods);
            if (rvListNewGoods == null) {
                missingId = "rvListNewGoods";
                break missingId;
            }

            TextView tvBtnDaoju = rootView.findViewById(R.id.tv_btn_daoju);
            if (tvBtnDaoju == null) {
                missingId = "tvBtnDaoju";
                break missingId;
            }

            TextView tvBtnFangjianbg = rootView.findViewById(R.id.tv_btn_fangjianbg);
            if (tvBtnFangjianbg == null) {
                missingId = "tvBtnFangjianbg";
                break missingId;
            }

            TextView tvBtnInfobg = rootView.findViewById(R.id.tv_btn_infobg);
            if (tvBtnInfobg == null) {
                missingId = "tvBtnInfobg";
                break missingId;
            }

            TextView tvBtnPiaoping = rootView.findViewById(R.id.tv_btn_piaoping);
            if (tvBtnPiaoping == null) {
                missingId = "tvBtnPiaoping";
                break missingId;
            }

            TextView tvBtnQipao = rootView.findViewById(R.id.tv_btn_qipao);
            if (tvBtnQipao == null) {
                missingId = "tvBtnQipao";
                break missingId;
            }

            TextView tvBtnToushi = rootView.findViewById(R.id.tv_btn_toushi);
            if (tvBtnToushi == null) {
                missingId = "tvBtnToushi";
                break missingId;
            }

            TextView tvBtnWeideng = rootView.findViewById(R.id.tv_btn_weideng);
            if (tvBtnWeideng == null) {
                missingId = "tvBtnWeideng";
                break missingId;
            }

            TextView tvBtnYinbo = rootView.findViewById(R.id.tv_btn_yinbo);
            if (tvBtnYinbo == null) {
                missingId = "tvBtnYinbo";
                break missingId;
            }

            TextView tvBtnZuojia = rootView.findViewById(R.id.tv_btn_zuojia);
            if (tvBtnZuojia == null) {
                missingId = "tvBtnZuojia";
                break missingId;
            }

            // vBg and vTop are the last two checks; a failure in either is reported only after
            // every button, label and the list were found.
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

            // The root must itself be a RelativeLayout; any other root type throws
            // ClassCastException here, after all twenty-eight views were found.
            return new ActivityStoreMyBinding((RelativeLayout) rootView, btnBack, ivBtnGoMall,
                    layoutContent, layoutNoData, llBtnDaoju, llBtnFangjianbg, llBtnInfobg, llBtnPiaoping,
                    llBtnQipao, llBtnToushi, llBtnWeideng, llBtnYinbo, llBtnZuojia, llTop, rlBack, rlTop,
                    rvListNewGoods, tvBtnDaoju, tvBtnFangjianbg, tvBtnInfobg, tvBtnPiaoping, tvBtnQipao,
                    tvBtnToushi, tvBtnWeideng, tvBtnYinbo, tvBtnZuojia, vBg, vTop);
        }
        // Only a break reaches this line, so missingId is assigned. For example, a layout lacking
        // just v_top yields Missing required view with ID: vTop after twenty-seven successful
        // lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
