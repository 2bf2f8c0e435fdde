/*
 * Wraps the view tree of the fragment_mine_new layout in one object whose final public fields give
 * typed access to the layout's required views. Either inflate creates the tree from the layout
 * resource, or a caller passes an existing root straight to bind; both paths end in bind. bind
 * looks up each id in the same order as the fields are declared, keeping each result in a local
 * variable. If any lookup returns null, it stops and throws a NullPointerException that names the
 * field; only when every lookup succeeds is the private constructor called. After construction
 * nothing is looked up again: the fields hold the same view references for the life of the
 * instance.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.View;

import com.lorrotro.sweetchat.R;

/**
 * Implements the ViewBinding contract, whose only required method is getRoot. Instances can only
 * come from the static inflate and bind factories, because the constructor is private and bind is
 * what proves every view exists.
 */
public final class FragmentMineNewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object that bind received, cast to
     * FrameLayout, so the layout's top-level element must be a FrameLayout or bind fails with a
     * ClassCastException before any instance exists.
     */
    private final android.widget.FrameLayout rootView;
    /**
     * Eleven FrameLayout references, from flBackpackGo through flTaskLayout. They are public and
     * final, so callers read them directly. None of them is ever null, because bind refuses to
     * build an instance when any lookup returned null.
     */
    public final android.widget.FrameLayout flBackpackGo;
    public final android.widget.FrameLayout flCp;
    public final android.widget.FrameLayout flDiamondGo;
    public final android.widget.FrameLayout flGoldGo;
    public final android.widget.FrameLayout flIntegralGo;
    public final android.widget.FrameLayout flInviteGo;
    public final android.widget.FrameLayout flStatisticalGo;
    public final android.widget.FrameLayout flStoreGo;
    public final android.widget.FrameLayout flTaskGo;
    public final android.widget.FrameLayout flTaskHang;
    public final android.widget.FrameLayout flTaskLayout;
    /**
     * Twenty ImageView references, from ivCallme through ivXunzhangGo, declared in the same order
     * that bind looks them up. Keeping field order, constructor parameter order and lookup order
     * in step matters because the constructor takes them positionally. Swapping two arguments of
     * the same type would compile without error and silently bind the wrong view.
     */
    public final android.widget.ImageView ivCallme;
    public final android.widget.ImageView ivCallmeGo;
    public final android.widget.ImageView ivCpMore;
    public final android.widget.ImageView ivDiamond;
    public final android.widget.ImageView ivGold;
    public final android.widget.ImageView ivIcon;
    public final android.widget.ImageView ivIntegral;
    public final android.widget.ImageView ivInvite;
    public final android.widget.ImageView ivInviteGo;
    public final android.widget.ImageView ivLight;
    public final android.widget.ImageView ivLvList;
    public final android.widget.ImageView ivLvListGo;
    public final android.widget.ImageView ivMineLine;
    public final android.widget.ImageView ivMinePhoto;
    public final android.widget.ImageView ivVipHuizhang;
    public final android.widget.ImageView ivVipView;
    public final android.widget.ImageView ivXieyi;
    public final android.widget.ImageView ivXieyiGo;
    public final android.widget.ImageView ivXunzhang;
    public final android.widget.ImageView ivXunzhangGo;
    /**
     * Nine LinearLayout references, ll1 through llVipLayout. The numbered ones map to ids ll_1 to
     * ll_4; each field name is the camel-case form of its id with underscores removed, which is
     * also the text that appears in the missing-view error.
     */
    public final android.widget.LinearLayout ll1;
    public final android.widget.LinearLayout ll2;
    public final android.widget.LinearLayout ll3;
    public final android.widget.LinearLayout ll4;
    public final android.widget.LinearLayout llEdit;
    public final android.widget.LinearLayout llGift;
    public final android.widget.LinearLayout llMineSweetGo;
    public final android.widget.LinearLayout llSweetChatMenuLayout;
    public final android.widget.LinearLayout llVipLayout;
    /**
     * Fourteen RelativeLayout references, rlAttent through rlXunzhang. Like every other field here
     * they are assigned once in the constructor and cannot be reassigned, so a caller that needs a
     * different view must look it up on getRoot() itself.
     */
    public final android.widget.RelativeLayout rlAttent;
    public final android.widget.RelativeLayout rlCallme;
    public final android.widget.RelativeLayout rlDiamond;
    public final android.widget.RelativeLayout rlEditUserInfo;
    public final android.widget.RelativeLayout rlFan;
    public final android.widget.RelativeLayout rlGift;
    public final android.widget.RelativeLayout rlGold;
    public final android.widget.RelativeLayout rlHead;
    public final android.widget.RelativeLayout rlIntegral;
    public final android.widget.RelativeLayout rlInvite;
    public final android.widget.RelativeLayout rlLvList;
    public final android.widget.RelativeLayout rlSetting;
    public final android.widget.RelativeLayout rlVisit;
    public final android.widget.RelativeLayout rlXunzhang;
    /**
     * Typed as RecyclerView so callers can set an adapter or layout manager without casting. The
     * declared type is what findViewById's generic result is assigned to in bind, so a view with
     * id rv_cp of any other class makes bind throw ClassCastException.
     */
    public final androidx.recyclerview.widget.RecyclerView rvCp;
    /**
     * A view class from the SmartRefresh library, held with its concrete type so refresh callbacks
     * can be attached directly through this field.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlRefreshLayout;
    /**
     * A view class from the SVGA player library, kept with its concrete type so animation calls
     * need no cast.
     */
    public final com.opensource.svgaplayer.SVGAImageView svgaHead;
    /**
     * Thirty-three TextView references, tvAttentNum through tvVisitNum. Each is non-null once the
     * binding exists, so callers may call setText on them without checking.
     */
    public final android.widget.TextView tvAttentNum;
    public final android.widget.TextView tvBackpack;
    public final android.widget.TextView tvBackpackGo;
    public final android.widget.TextView tvBtnOpenVip;
    public final android.widget.TextView tvDiamond;
    public final android.widget.TextView tvDiamondGo;
    public final android.widget.TextView tvDiamondTitle;
    public final android.widget.TextView tvFanNum;
    public final android.widget.TextView tvFuzhi;
    public final android.widget.TextView tvGiftNum;
    public final android.widget.TextView tvGold;
    public final android.widget.TextView tvGoldGo;
    public final android.widget.TextView tvGoldTitle;
    public final android.widget.TextView tvGuizu;
    public final android.widget.TextView tvIntegral;
    public final android.widget.TextView tvIntegralGo;
    public final android.widget.TextView tvIntegralTitle;
    public final android.widget.TextView tvInviteGo;
    public final android.widget.TextView tvNewAttentNum;
    public final android.widget.TextView tvNewFanNum;
    public final android.widget.TextView tvNewGiftNum;
    public final android.widget.TextView tvNewVisitNum;
    public final android.widget.TextView tvNickname;
    public final android.widget.TextView tvStatistical;
    public final android.widget.TextView tvStatisticalGo;
    public final android.widget.TextView tvStore;
    public final android.widget.TextView tvStoreGo;
    public final android.widget.TextView tvTask;
    public final android.widget.TextView tvTaskGo;
    public final android.widget.TextView tvUserId;
    public final android.widget.TextView tvVipHintOpen;
    public final android.widget.TextView tvVipHintOpenDes;
    public final android.widget.TextView tvVisitNum;
    /**
     * Declared as a plain View, so only View methods are available without a cast; bind therefore
     * accepts any view class at id v_mine_photo.
     */
    public final android.view.View vMinePhoto;
    /**
     * Takes the root followed by all ninety-one views in exactly the declared field order. It
     * performs no checks of its own and relies on bind having already rejected any null lookup
     * result.
     */
    private FragmentMineNewBinding(android.widget.FrameLayout rootView, android.widget.FrameLayout flBackpackGo,
            android.widget.FrameLayout flCp, android.widget.FrameLayout flDiamondGo,
            android.widget.FrameLayout flGoldGo, android.widget.FrameLayout flIntegralGo,
            android.widget.FrameLayout flInviteGo, android.widget.FrameLayout flStatisticalGo,
            android.widget.FrameLayout flStoreGo, android.widget.FrameLayout flTaskGo,
            android.widget.FrameLayout flTaskHang, android.widget.FrameLayout flTaskLayout,
            android.widget.ImageView ivCallme, android.widget.ImageView ivCallmeGo, android.widget.ImageView ivCpMore,
            android.widget.ImageView ivDiamond, android.widget.ImageView ivGold, android.widget.ImageView ivIcon,
            android.widget.ImageView ivIntegral, android.widget.ImageView ivInvite, android.widget.ImageView ivInviteGo,
            android.widget.ImageView ivLight, android.widget.ImageView ivLvList, android.widget.ImageView ivLvListGo,
            android.widget.ImageView ivMineLine, android.widget.ImageView ivMinePhoto,
            android.widget.ImageView ivVipHuizhang, android.widget.ImageView ivVipView, android.widget.ImageView ivXieyi,
            android.widget.ImageView ivXieyiGo, android.widget.ImageView ivXunzhang, android.widget.ImageView ivXunzhangGo,
            android.widget.LinearLayout ll1, android.widget.LinearLayout ll2, android.widget.LinearLayout ll3,
            android.widget.LinearLayout ll4, android.widget.LinearLayout llEdit, android.widget.LinearLayout llGift,
            android.widget.LinearLayout llMineSweetGo, android.widget.LinearLayout llSweetChatMenuLayout,
            android.widget.LinearLayout llVipLayout, android.widget.RelativeLayout rlAttent,
            android.widget.RelativeLayout rlCallme, android.widget.RelativeLayout rlDiamond,
            android.widget.RelativeLayout rlEditUserInfo, android.widget.RelativeLayout rlFan,
            android.widget.RelativeLayout rlGift, android.widget.RelativeLayout rlGold,
            android.widget.RelativeLayout rlHead, android.widget.RelativeLayout rlIntegral,
            android.widget.RelativeLayout rlInvite, android.widget.RelativeLayout rlLvList,
            android.widget.RelativeLayout rlSetting, android.widget.RelativeLayout rlVisit,
            android.widget.RelativeLayout rlXunzhang, androidx.recyclerview.widget.RecyclerView rvCp,
            com.scwang.smartrefresh.layout.SmartRefreshLayout srlRefreshLayout,
            com.opensource.svgaplayer.SVGAImageView svgaHead, android.widget.TextView tvAttentNum,
            android.widget.TextView tvBackpack, android.widget.TextView tvBackpackGo,
            android.widget.TextView tvBtnOpenVip, android.widget.TextView tvDiamond, android.widget.TextView tvDiamondGo,
            android.widget.TextView tvDiamondTitle, android.widget.TextView tvFanNum, android.widget.TextView tvFuzhi,
            android.widget.TextView tvGiftNum, android.widget.TextView tvGold, android.widget.TextView tvGoldGo,
            android.widget.TextView tvGoldTitle, android.widget.TextView tvGuizu, android.widget.TextView tvIntegral,
            android.widget.TextView tvIntegralGo, android.widget.TextView tvIntegralTitle,
            android.widget.TextView tvInviteGo, android.widget.TextView tvNewAttentNum,
            android.widget.TextView tvNewFanNum, android.widget.TextView tvNewGiftNum,
            android.widget.TextView tvNewVisitNum, android.widget.TextView tvNickname,
            android.widget.TextView tvStatistical, android.widget.TextView tvStatisticalGo,
            android.widget.TextView tvStore, android.widget.TextView tvStoreGo, android.widget.TextView tvTask,
            android.widget.TextView tvTaskGo, android.widget.TextView tvUserId, android.widget.TextView tvVipHintOpen,
            android.widget.TextView tvVipHintOpenDes, android.widget.TextView tvVisitNum, android.view.View vMinePhoto) {
        // Plain field-by-field assignment; the parameter names match the fields one to one, so
        // each this.x = x line pairs a field with the argument of the same position.
        this.rootView = rootView;
        this.flBackpackGo = flBackpackGo;
        this.flCp = flCp;
        this.flDiamondGo = flDiamondGo;
        this.flGoldGo = flGoldGo;
        this.flIntegralGo = flIntegralGo;
        this.flInviteGo = flInviteGo;
        this.flStatisticalGo = flStatisticalGo;
        this.flStoreGo = flStoreGo;
        this.flTaskGo = flTaskGo;
        this.flTaskHang = flTaskHang;
        this.flTaskLayout = flTaskLayout;
        this.ivCallme = ivCallme;
        this.ivCallmeGo = ivCallmeGo;
        this.ivCpMore = ivCpMore;
        this.ivDiamond = ivDiamond;
        this.ivGold = ivGold;
        this.ivIcon = ivIcon;
        this.ivIntegral = ivIntegral;
        this.ivInvite = ivInvite;
        this.ivInviteGo = ivInviteGo;
        this.ivLight = ivLight;
        this.ivLvList = ivLvList;
        this.ivLvListGo = ivLvListGo;
        this.ivMineLine = ivMineLine;
        this.ivMinePhoto = ivMinePhoto;
        this.ivVipHuizhang = ivVipHuizhang;
        this.ivVipView = ivVipView;
        this.ivXieyi = ivXieyi;
        this.ivXieyiGo = ivXieyiGo;
        this.ivXunzhang = ivXunzhang;
        this.ivXunzhangGo = ivXunzhangGo;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.llEdit = llEdit;
        this.llGift = llGift;
        this.llMineSweetGo = llMineSweetGo;
        this.llSweetChatMenuLayout = llSweetChatMenuLayout;
        this.llVipLayout = llVipLayout;
        this.rlAttent = rlAttent;
        this.rlCallme = rlCallme;
        this.rlDiamond = rlDiamond;
        this.rlEditUserInfo = rlEditUserInfo;
        this.rlFan = rlFan;
        this.rlGift = rlGift;
        this.rlGold = rlGold;
        this.rlHead = rlHead;
        this.rlIntegral = rlIntegral;
        this.rlInvite = rlInvite;
        this.rlLvList = rlLvList;
        this.rlSetting = rlSetting;
        this.rlVisit = rlVisit;
        this.rlXunzhang = rlXunzhang;
        this.rvCp = rvCp;
        this.srlRefreshLayout = srlRefreshLayout;
        this.svgaHead = svgaHead;
        this.tvAttentNum = tvAttentNum;
        this.tvBackpack = tvBackpack;
        this.tvBackpackGo = tvBackpackGo;
        this.tvBtnOpenVip = tvBtnOpenVip;
        this.tvDiamond = tvDiamond;
        this.tvDiamondGo = tvDiamondGo;
        this.tvDiamondTitle = tvDiamondTitle;
        this.tvFanNum = tvFanNum;
        this.tvFuzhi = tvFuzhi;
        this.tvGiftNum = tvGiftNum;
        this.tvGold = tvGold;
        this.tvGoldGo = tvGoldGo;
        this.tvGoldTitle = tvGoldTitle;
        this.tvGuizu = tvGuizu;
        this.tvIntegral = tvIntegral;
        this.tvIntegralGo = tvIntegralGo;
        this.tvIntegralTitle = tvIntegralTitle;
        this.tvInviteGo = tvInviteGo;
        this.tvNewAttentNum = tvNewAttentNum;
        this.tvNewFanNum = tvNewFanNum;
        this.tvNewGiftNum = tvNewGiftNum;
        this.tvNewVisitNum = tvNewVisitNum;
        this.tvNickname = tvNickname;
        this.tvStatistical = tvStatistical;
        this.tvStatisticalGo = tvStatisticalGo;
        this.tvStore = tvStore;
        this.tvStoreGo = tvStoreGo;
        this.tvTask = tvTask;
        this.tvTaskGo = tvTaskGo;
        this.tvUserId = tvUserId;
        this.tvVipHintOpen = tvVipHintOpen;
        this.tvVipHintOpenDes = tvVipHintOpenDes;
        this.tvVisitNum = tvVisitNum;
        this.vMinePhoto = vMinePhoto;
    }

    /**
     * Returns the FrameLayout passed to bind, which is the view a fragment should hand back as its
     * content view. With the one-argument inflate this root has no parent yet.
     */
    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent. With a null parent, the root's own layout
     * parameters in the XML are not resolved against any container, so this form suits callers
     * that add the view themselves later.
     */
    @androidx.annotation.NonNull
    public static FragmentMineNewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true the caller must pass a
     * non-null parent, since addView is then called on it. When false, parent may be null and is
     * only used to build layout parameters for the root.
     */
    @androidx.annotation.NonNull
    public static FragmentMineNewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, even when attachToParent is true. That way inflate
        // returns the layout's own root rather than the parent, which is the view bind must
        // receive. Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
        // Attaching is a separate step so the returned root is always the inflated FrameLayout.
        // With a parent and attachToParent true, the root becomes the parent's last child before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands the freshly inflated root to bind, so both inflate forms share the same checks and
        // can throw the same NullPointerException if the layout lacks a required id.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated tree, for example a view a fragment received in
     * onViewCreated. The root must be a FrameLayout and must contain every id listed below;
     * otherwise the call throws, and no partial binding is ever returned.
     */
    @androidx.annotation.NonNull
    public static FragmentMineNewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Name of the binding field whose view is looked up, reported if it is missing
        String missingId;
        // The labeled block lets each failed lookup jump straight to the throw below with break.
        // Normal flow only leaves the block through the return statement, so reaching the code
        // after the block always means some lookup returned null, and missingId then names the
        // field that failed.
        missingId: {
            // Set before the lookup, so if the view comes back null the variable already holds
            // this field's name. For example, a layout without fl_backpack_go leaves missingId as
            // "flBackpackGo", and the throw reports exactly that.
            missingId = "flBackpackGo";
            // findViewById searches rootView and its descendants and returns the first view with
            // this id, or null if there is none. Its generic result is cast to the declared local
            // type at assignment, so a matching id on a view of another class throws
            // ClassCastException here rather than returning null.
            android.widget.FrameLayout flBackpackGo = rootView.findViewById(R.id.fl_backpack_go);
            // A null result ends the whole search immediately; later ids are not checked. So if
            // both fl_backpack_go and fl_cp were absent, only "flBackpackGo" would be reported.
            if (flBackpackGo == null) {
                break missingId;
            }

            // The lookups run in field declaration order, so the name reported on failure is
            // always the earliest missing one in that order. For instance, if only fl_cp is
            // missing, flBackpackGo is found first, then missingId becomes "flCp" and the break
            // fires.
            missingId = "flCp";
            android.widget.FrameLayout flCp = rootView.findViewById(R.id.fl_cp);
            if (flCp == null) {
                break missingId;
            }

            missingId = "flDiamondGo";
            android.widget.FrameLayout flDiamondGo = rootView.findViewById(R.id.fl_diamond_go);
            if (flDiamondGo == null) {
                break missingId;
            }

            missingId = "flGoldGo";
            android.widget.FrameLayout flGoldGo = rootView.findViewById(R.id.fl_gold_go);
            if (flGoldGo == null) {
                break missingId;
            }

            missingId = "flIntegralGo";
            android.widget.FrameLayout flIntegralGo = rootView.findViewById(R.id.fl_integral_go);
            if (flIntegralGo == null) {
                break missingId;
            }

            missingId = "flInviteGo";
            android.widget.FrameLayout flInviteGo = rootView.findViewById(R.id.fl_invite_go);
            if (flInviteGo == null) {
                break missingId;
            }

            missingId = "flStatisticalGo";
            android.widget.FrameLayout flStatisticalGo = rootView.findViewById(R.id.fl_statistical_go);
            if (flStatisticalGo == null) {
                break missingId;
            }

            missingId = "flStoreGo";
            android.widget.FrameLayout flStoreGo = rootView.findViewById(R.id.fl_store_go);
            if (flStoreGo == null) {
                break missingId;
            }

            missingId = "flTaskGo";
            android.widget.FrameLayout flTaskGo = rootView.findViewById(R.id.fl_task_go);
            if (flTaskGo == null) {
                break missingId;
            }

            missingId = "flTaskHang";
            android.widget.FrameLayout flTaskHang = rootView.findViewById(R.id.fl_task_hang);
            if (flTaskHang == null) {
                break missingId;
            }

            missingId = "flTaskLayout";
            android.widget.FrameLayout flTaskLayout = rootView.findViewById(R.id.fl_task_layout);
            if (flTaskLayout == null) {
                break missingId;
            }

            // Same pattern for each ImageView: record the field name, look up the id, break on
            // null. All twenty image lookups must pass before any LinearLayout is checked.
            missingId = "ivCallme";
            android.widget.ImageView ivCallme = rootView.findViewById(R.id.iv_callme);
            if (ivCallme == null) {
                break missingId;
            }

            missingId = "ivCallmeGo";
            android.widget.ImageView ivCallmeGo = rootView.findViewById(R.id.iv_callme_go);
            if (ivCallmeGo == null) {
                break missingId;
            }

            missingId = "ivCpMore";
            android.widget.ImageView ivCpMore = rootView.findViewById(R.id.iv_cp_more);
            if (ivCpMore == null) {
                break missingId;
            }

            missingId = "ivDiamond";
            android.widget.ImageView ivDiamond = rootView.findViewById(R.id.iv_diamond);
            if (ivDiamond == null) {
                break missingId;
            }

            missingId = "ivGold";
            android.widget.ImageView ivGold = rootView.findViewById(R.id.iv_gold);
            if (ivGold == null) {
                break missingId;
            }

            missingId = "ivIcon";
            // This one id comes from a different package's R class rather than the app's own R
            // imported above. The lookup and null check work the same way, but the id value is
            // whatever that other R class defines for iv_icon.
            android.widget.ImageView ivIcon = rootView.findViewById(com.oaks.halan.R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            missingId = "ivIntegral";
            android.widget.ImageView ivIntegral = rootView.findViewById(R.id.iv_integral);
            if (ivIntegral == null) {
                break missingId;
            }

            missingId = "ivInvite";
            android.widget.ImageView ivInvite = rootView.findViewById(R.id.iv_invite);
            if (ivInvite == null) {
                break missingId;
            }

            missingId = "ivInviteGo";
            android.widget.ImageView ivInviteGo = rootView.findViewById(R.id.iv_invite_go);
            if (ivInviteGo == null) {
                break missingId;
            }

            missingId = "ivLight";
            android.widget.ImageView ivLight = rootView.findViewById(R.id.iv_light);
            if (ivLight == null) {
                break missingId;
            }

            missingId = "ivLvList";
            android.widget.ImageView ivLvList = rootView.findViewById(R.id.iv_lv_list);
            if (ivLvList == null) {
                break missingId;
            }

            missingId = "ivLvListGo";
            android.widget.ImageView ivLvListGo = rootView.findViewById(R.id.iv_lv_list_go);
            if (ivLvListGo == null) {
                break missingId;
            }

            missingId = "ivMineLine";
            android.widget.ImageView ivMineLine = rootView.findViewById(R.id.iv_mine_line);
            if (ivMineLine == null) {
                break missingId;
            }

            missingId = "ivMinePhoto";
            android.widget.ImageView ivMinePhoto = rootView.findViewById(R.id.iv_mine_photo);
            if (ivMinePhoto == null) {
                break missingId;
            }

            missingId = "ivVipHuizhang";
            android.widget.ImageView ivVipHuizhang = rootView.findViewById(R.id.iv_vip_huizhang);
            if (ivVipHuizhang == null) {
                break missingId;
            }

            missingId = "ivVipView";
            android.widget.ImageView ivVipView = rootView.findViewById(R.id.iv_vip_view);
            if (ivVipView == null) {
                break missingId;
            }

            missingId = "ivXieyi";
            android.widget.ImageView ivXieyi = rootView.findViewById(R.id.iv_xieyi);
            if (ivXieyi == null) {
                break missingId;
            }

            missingId = "ivXieyiGo";
            android.widget.ImageView ivXieyiGo = rootView.findViewById(R.id.iv_xieyi_go);
            if (ivXieyiGo == null) {
                break missingId;
            }

            missingId = "ivXunzhang";
            android.widget.ImageView ivXunzhang = rootView.findViewById(R.id.iv_xunzhang);
            if (ivXunzhang == null) {
                break missingId;
            }

            missingId = "ivXunzhangGo";
            android.widget.ImageView ivXunzhangGo = rootView.findViewById(R.id.iv_xunzhang_go);
            if (ivXunzhangGo == null) {
                break missingId;
            }

            // The ll_1 to ll_4 ids are checked one after another; if ll_3 is missing, ll1 and ll2
            // have already been found and the exception message ends with "ll3".
            missingId = "ll1";
            android.widget.LinearLayout ll1 = rootView.findViewById(R.id.ll_1);
            if (ll1 == null) {
                break missingId;
            }

            missingId = "ll2";
            android.widget.LinearLayout ll2 = rootView.findViewById(R.id.ll_2);
            if (ll2 == null) {
                break missingId;
            }

            missingId = "ll3";
            android.widget.LinearLayout ll3 = rootView.findViewById(R.id.ll_3);
            if (ll3 == null) {
                break missingId;
            }

            missingId = "ll4";
            android.widget.LinearLayout ll4 = rootView.findViewById(R.id.ll_4);
            if (ll4 == null) {
                break missingId;
            }

            missingId = "llEdit";
            android.widget.LinearLayout llEdit = rootView.findViewById(R.id.ll_edit);
            if (llEdit == null) {
                break missingId;
            }

            missingId = "llGift";
            android.widget.LinearLayout llGift = rootView.findViewById(R.id.ll_gift);
            if (llGift == null) {
                break missingId;
            }

            missingId = "llMineSweetGo";
            android.widget.LinearLayout llMineSweetGo = rootView.findViewById(R.id.ll_mine_sweet_go);
            if (llMineSweetGo == null) {
                break missingId;
            }

            missingId = "llSweetChatMenuLayout";
            android.widget.LinearLayout llSweetChatMenuLayout = rootView.findViewById(R.id.ll_sweet_chat_menu_layout);
            if (llSweetChatMenuLayout == null) {
                break missingId;
            }

            missingId = "llVipLayout";
            android.widget.LinearLayout llVipLayout = rootView.findViewById(R.id.ll_vip_layout);
            if (llVipLayout == null) {
                break missingId;
            }

            // Start of the RelativeLayout lookups. As before, a view with id rl_attent of a class
            // other than RelativeLayout or a subclass of it causes a ClassCastException rather
            // than the missing-view exception.
            missingId = "rlAttent";
            android.widget.RelativeLayout rlAttent = rootView.findViewById(R.id.rl_attent);
            if (rlAttent == null) {
                break missingId;
            }

            missingId = "rlCallme";
            android.widget.RelativeLayout rlCallme = rootView.findViewById(R.id.rl_callme);
            if (rlCallme == null) {
                break missingId;
            }

            missingId = "rlDiamond";
            android.widget.RelativeLayout rlDiamond = rootView.findViewById(R.id.rl_diamond);
            if (rlDiamond == null) {
                break missingId;
            }

            missingId = "rlEditUserInfo";
            android.widget.RelativeLayout rlEditUserInfo = rootView.findViewById(R.id.rl_edit_user_info);
            if (rlEditUserInfo == null) {
                break missingId;
            }

            missingId = "rlFan";
            android.widget.RelativeLayout rlFan = rootView.findViewById(R.id.rl_fan);
            if (rlFan == null) {
                break missingId;
            }

            missingId = "rlGift";
            android.widget.RelativeLayout rlGift = rootView.findViewById(R.id.rl_gift);
            if (rlGift == null) {
                break missingId;
            }

            missingId = "rlGold";
            android.widget.RelativeLayout rlGold = rootView.findViewById(R.id.rl_gold);
            if (rlGold == null) {
                break missingId;
            }

            missingId = "rlHead";
            android.widget.RelativeLayout rlHead = rootView.findViewById(R.id.rl_head);
            if (rlHead == null) {
                break missingId;
            }

            missingId = "rlIntegral";
            android.widget.RelativeLayout rlIntegral = rootView.findViewById(R.id.rl_integral);
            if (rlIntegral == null) {
                break missingId;
            }

            missingId = "rlInvite";
            android.widget.RelativeLayout rlInvite = rootView.findViewById(R.id.rl_invite);
            if (rlInvite == null) {
                break missingId;
            }

            missingId = "rlLvList";
            android.widget.RelativeLayout rlLvList = rootView.findViewById(R.id.rl_lv_list);
            if (rlLvList == null) {
                break missingId;
            }

            missingId = "rlSetting";
            android.widget.RelativeLayout rlSetting = rootView.findViewById(R.id.rl_setting);
            if (rlSetting == null) {
                break missingId;
            }

            missingId = "rlVisit";
            android.widget.RelativeLayout rlVisit = rootView.findViewById(R.id.rl_visit);
            if (rlVisit == null) {
                break missingId;
            }

            missingId = "rlXunzhang";
            android.widget.RelativeLayout rlXunzhang = rootView.findViewById(R.id.rl_xunzhang);
            if (rlXunzhang == null) {
                break missingId;
            }

            // The declared type here is the RecyclerView from the AndroidX package, so the view at
            // rv_cp must be that class or a subclass of it.
            missingId = "rvCp";
            androidx.recyclerview.widget.RecyclerView rvCp = rootView.findViewById(R.id.rv_cp);
            if (rvCp == null) {
                break missingId;
            }

            // The view at srl_refresh_layout must be a SmartRefreshLayout or a subclass of it; a
            // null result reports "srlRefreshLayout".
            missingId = "srlRefreshLayout";
            com.scwang.smartrefresh.layout.SmartRefreshLayout srlRefreshLayout = rootView.findViewById(R.id.srl_refresh_layout);
            if (srlRefreshLayout == null) {
                break missingId;
            }

            // The view at svga_head must be an SVGAImageView or a subclass of it for the
            // assignment to succeed.
            missingId = "svgaHead";
            com.opensource.svgaplayer.SVGAImageView svgaHead = rootView.findViewById(R.id.svga_head);
            if (svgaHead == null) {
                break missingId;
            }

            // Start of the TextView lookups. A Button or EditText at one of these ids would still
            // pass, since both extend TextView.
            missingId = "tvAttentNum";
            android.widget.TextView tvAttentNum = rootView.findViewById(R.id.tv_attent_num);
            if (tvAttentNum == null) {
                break missingId;
            }

            missingId = "tvBackpack";
            android.widget.TextView tvBackpack = rootView.findViewById(R.id.tv_backpack);
            if (tvBackpack == null) {
                break missingId;
            }

            missingId = "tvBackpackGo";
            android.widget.TextView tvBackpackGo = rootView.findViewById(R.id.tv_backpack_go);
            if (tvBackpackGo == null) {
                break missingId;
            }

            missingId = "tvBtnOpenVip";
            android.widget.TextView tvBtnOpenVip = rootView.findViewById(R.id.tv_btn_open_vip);
            if (tvBtnOpenVip == null) {
                break missingId;
            }

            missingId = "tvDiamond";
            android.widget.TextView tvDiamond = rootView.findViewById(R.id.tv_diamond);
            if (tvDiamond == null) {
                break missingId;
            }

            missingId = "tvDiamondGo";
            android.widget.TextView tvDiamondGo = rootView.findViewById(R.id.tv_diamond_go);
            if (tvDiamondGo == null) {
                break missingId;
            }

            missingId = "tvDiamondTitle";
            android.widget.TextView tvDiamondTitle = rootView.findViewById(R.id.tv_diamond_title);
            if (tvDiamondTitle == null) {
                break missingId;
            }

            missingId = "tvFanNum";
            android.widget.TextView tvFanNum = rootView.findViewById(R.id.tv_fan_num);
            if (tvFanNum == null) {
                break missingId;
            }

            missingId = "tvFuzhi";
            android.widget.TextView tvFuzhi = rootView.findViewById(R.id.tv_fuzhi);
            if (tvFuzhi == null) {
                break missingId;
            }

            missingId = "tvGiftNum";
            android.widget.TextView tvGiftNum = rootView.findViewById(R.id.tv_gift_num);
            if (tvGiftNum == null) {
                break missingId;
            }

            missingId = "tvGold";
            android.widget.TextView tvGold = rootView.findViewById(R.id.tv_gold);
            if (tvGold == null) {
                break missingId;
            }

            missingId = "tvGoldGo";
            android.widget.TextView tvGoldGo = rootView.findViewById(R.id.tv_gold_go);
            if (tvGoldGo == null) {
                break missingId;
            }

            missingId = "tvGoldTitle";
            android.widget.TextView tvGoldTitle = rootView.findViewById(R.id.tv_gold_title);
            if (tvGoldTitle == null) {
                break missingId;
            }

            missingId = "tvGuizu";
            android.widget.TextView tvGuizu = rootView.findViewById(R.id.tv_guizu);
            if (tvGuizu == null) {
                break missingId;
            }

            missingId = "tvIntegral";
            android.widget.TextView tvIntegral = rootView.findViewById(R.id.tv_integral);
            if (tvIntegral == null) {
                break missingId;
            }

            missingId = "tvIntegralGo";
            android.widget.TextView tvIntegralGo = rootView.findViewById(R.id.tv_integral_go);
            if (tvIntegralGo == null) {
                break missingId;
            }

            missingId = "tvIntegralTitle";
            android.widget.TextView tvIntegralTitle = rootView.findViewById(R.id.tv_integral_title);
            if (tvIntegralTitle == null) {
                break missingId;
            }

            missingId = "tvInviteGo";
            android.widget.TextView tvInviteGo = rootView.findViewById(R.id.tv_invite_go);
            if (tvInviteGo == null) {
                break missingId;
            }

            missingId = "tvNewAttentNum";
            android.widget.TextView tvNewAttentNum = rootView.findViewById(R.id.tv_new_attent_num);
            if (tvNewAttentNum == null) {
                break missingId;
            }

            missingId = "tvNewFanNum";
            android.widget.TextView tvNewFanNum = rootView.findViewById(R.id.tv_new_fan_num);
            if (tvNewFanNum == null) {
                break missingId;
            }

            missingId = "tvNewGiftNum";
            android.widget.TextView tvNewGiftNum = rootView.findViewById(R.id.tv_new_gift_num);
            if (tvNewGiftNum == null) {
                break missingId;
            }

            missingId = "tvNewVisitNum";
            android.widget.TextView tvNewVisitNum = rootView.findViewById(R.id.tv_new_visit_num);
            if (tvNewVisitNum == null) {
                break missingId;
            }

            // tv_nickname follows the same rule as every other lookup: no default view is
            // substituted, and a missing id aborts the binding.
            missingId = "tvNickname";
            android.widget.TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
            if (tvNickname == null) {
                break missingId;
            }

            missingId = "tvStatistical";
            android.widget.TextView tvStatistical = rootView.findViewById(R.id.tv_statistical);
            if (tvStatistical == null) {
                break missingId;
            }

            missingId = "tvStatisticalGo";
            android.widget.TextView tvStatisticalGo = rootView.findViewById(R.id.tv_statistical_go);
            if (tvStatisticalGo == null) {
                break missingId;
            }

            missingId = "tvStore";
            android.widget.TextView tvStore = rootView.findViewById(R.id.tv_store);
            if (tvStore == null) {
                break missingId;
            }

            missingId = "tvStoreGo";
            android.widget.TextView tvStoreGo = rootView.findViewById(R.id.tv_store_go);
            if (tvStoreGo == null) {
                break missingId;
            }

            missingId = "tvTask";
            android.widget.TextView tvTask = rootView.findViewById(R.id.tv_task);
            if (tvTask == null) {
                break missingId;
            }

            missingId = "tvTaskGo";
            android.widget.TextView tvTaskGo = rootView.findViewById(R.id.tv_task_go);
            if (tvTaskGo == null) {
                break missingId;
            }

            // Each remaining text view is checked in turn; by this point every FrameLayout,
            // ImageView, LinearLayout and RelativeLayout, and the three library views, have
            // already been found.
            missingId = "tvUserId";
            android.widget.TextView tvUserId = rootView.findViewById(R.id.tv_user_id);
            if (tvUserId == null) {
                break missingId;
            }

            missingId = "tvVipHintOpen";
            android.widget.TextView tvVipHintOpen = rootView.findViewById(R.id.tv_vip_hint_open);
            if (tvVipHintOpen == null) {
                break missingId;
            }

            missingId = "tvVipHintOpenDes";
            android.widget.TextView tvVipHintOpenDes = rootView.findViewById(R.id.tv_vip_hint_open_des);
            if (tvVipHintOpenDes == null) {
                break missingId;
            }

            missingId = "tvVisitNum";
            android.widget.TextView tvVisitNum = rootView.findViewById(R.id.tv_visit_num);
            if (tvVisitNum == null) {
                break missingId;
            }

            // The last lookup. Because it is typed as plain View, only absence can make it fail
            // here, not a class mismatch.
            missingId = "vMinePhoto";
            android.view.View vMinePhoto = rootView.findViewById(R.id.v_mine_photo);
            if (vMinePhoto == null) {
                break missingId;
            }

            // Reached only when all ninety-one lookups returned non-null. The root is cast to
            // FrameLayout at this point, so a root of another class fails here with
            // ClassCastException even though every child view was found. Arguments are passed
            // positionally in field order.
            return new FragmentMineNewBinding((android.widget.FrameLayout) rootView, flBackpackGo, flCp, flDiamondGo,
                    flGoldGo, flIntegralGo, flInviteGo, flStatisticalGo, flStoreGo, flTaskGo, flTaskHang,
                    flTaskLayout, ivCallme, ivCallmeGo, ivCpMore, ivDiamond, ivGold, ivIcon, ivIntegral, ivInvite,
                    ivInviteGo, ivLight, ivLvList, ivLvListGo, ivMineLine, ivMinePhoto, ivVipHuizhang, ivVipView,
                    ivXieyi, ivXieyiGo, ivXunzhang, ivXunzhangGo, ll1, ll2, ll3, ll4, llEdit, llGift, llMineSweetGo,
                    llSweetChatMenuLayout, llVipLayout, rlAttent, rlCallme, rlDiamond, rlEditUserInfo, rlFan, rlGift,
                    rlGold, rlHead, rlIntegral, rlInvite, rlLvList, rlSetting, rlVisit, rlXunzhang, rvCp,
                    srlRefreshLayout, svgaHead, tvAttentNum, tvBackpack, tvBackpackGo, tvBtnOpenVip, tvDiamond,
                    tvDiamondGo, tvDiamondTitle, tvFanNum, tvFuzhi, tvGiftNum, tvGold, tvGoldGo, tvGoldTitle, tvGuizu,
                    tvIntegral, tvIntegralGo, tvIntegralTitle, tvInviteGo, tvNewAttentNum, tvNewFanNum, tvNewGiftNum,
                    tvNewVisitNum, tvNickname, tvStatistical, tvStatisticalGo, tvStore, tvStoreGo, tvTask, tvTaskGo,
                    tvUserId, tvVipHintOpen, tvVipHintOpenDes, tvVisitNum, vMinePhoto);
        }
        // Runs only after a break, so missingId always holds a field name here. For example, a
        // layout without tv_user_id produces "Missing required view with ID: tvUserId". The
        // message gives the field name, not the resource id name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
