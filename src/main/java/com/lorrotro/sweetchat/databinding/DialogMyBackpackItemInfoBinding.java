/*
 * Holds typed references to every view of the dialog_my_backpack_item_info layout so callers can
 * reach them without repeated lookups. Callers either call an inflate overload, which inflates the
 * layout and passes the new root to bind, or call bind directly on an existing view tree. bind
 * resolves each view id under the root, wraps the three included price sections in
 * DialogShopItemPriceBinding objects, and hands everything to the private constructor. It throws
 * NullPointerException naming the first view it cannot find. The root must be a RelativeLayout,
 * and getRoot returns that same instance.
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

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Every field is assigned once in the private constructor, which only bind calls, so an instance
 * exists only when every looked-up view was found.
 */
public final class DialogMyBackpackItemInfoBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot so the ViewBinding contract
   * returns the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flAllFace;

  @NonNull
  public final ImageView ivBigImg;

  @NonNull
  public final ImageView ivBtnZengsong;

  @NonNull
  public final ImageView ivGivingUserPhoto;

  @NonNull
  public final ImageView ivPhotoImg;

  @NonNull
  public final ImageView ivPhotoImgYinbo;

  @NonNull
  public final ImageView ivPlaySvga;

  @NonNull
  public final ImageView ivShopPhoto;

  @NonNull
  public final ImageView ivTopBottom;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llConfirmButtonLayout;

  @NonNull
  public final LinearLayout llGivingButtonLayout;

  @NonNull
  public final LinearLayout llGivingErrorHintLayut;

  @NonNull
  public final LinearLayout llGivingUserInfoLayout;

  /**
   * The three price fields are nested bindings rather than raw views: bind finds each container by
   * id and passes it to DialogShopItemPriceBinding.bind, so callers reach that section's children
   * through these objects.
   */
  @NonNull
  public final DialogShopItemPriceBinding llGoodsPrice1;

  @NonNull
  public final DialogShopItemPriceBinding llGoodsPrice2;

  @NonNull
  public final DialogShopItemPriceBinding llGoodsPrice3;

  @NonNull
  public final RelativeLayout rlShowGifLayout;

  @NonNull
  public final RelativeLayout rlTopLayout;

  /**
   * SVGAImageView is the view class of the com.opensource.svgaplayer library; bind looks these up
   * with the same null check as the plain views.
   */
  @NonNull
  public final SVGAImageView svgaPhotoView;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnConfirm;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvBtnPay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGivingErrorHint;

  @NonNull
  public final TextView tvGivingUserName;

  @NonNull
  public final TextView tvName;

  private DialogMyBackpackItemInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flAllFace, @NonNull ImageView ivBigImg,
      @NonNull ImageView ivBtnZengsong, @NonNull ImageView ivGivingUserPhoto,
      @NonNull ImageView ivPhotoImg, @NonNull ImageView ivPhotoImgYinbo,
      @NonNull ImageView ivPlaySvga, @NonNull ImageView ivShopPhoto, @NonNull ImageView ivTopBottom,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llConfirmButtonLayout,
      @NonNull LinearLayout llGivingButtonLayout, @NonNull LinearLayout llGivingErrorHintLayut,
      @NonNull LinearLayout llGivingUserInfoLayout, @NonNull DialogShopItemPriceBinding llGoodsPrice1,
      @NonNull DialogShopItemPriceBinding llGoodsPrice2, @NonNull DialogShopItemPriceBinding llGoodsPrice3,
      @NonNull RelativeLayout rlShowGifLayout, @NonNull RelativeLayout rlTopLayout,
      @NonNull SVGAImageView svgaPhotoView, @NonNull SVGAImageView svgaView,
      @NonNull TextView tvBtnCancel, @NonNull TextView tvBtnConfirm, @NonNull TextView tvBtnOk,
      @NonNull TextView tvBtnPay, @NonNull TextView tvDesc, @NonNull TextView tvGivingErrorHint,
      @NonNull TextView tvGivingUserName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flAllFace = flAllFace;
    this.ivBigImg = ivBigImg;
    this.ivBtnZengsong = ivBtnZengsong;
    this.ivGivingUserPhoto = ivGivingUserPhoto;
    this.ivPhotoImg = ivPhotoImg;
    this.ivPhotoImgYinbo = ivPhotoImgYinbo;
    this.ivPlaySvga = ivPlaySvga;
    this.ivShopPhoto = ivShopPhoto;
    this.ivTopBottom = ivTopBottom;
    this.llBottomLayout = llBottomLayout;
    this.llConfirmButtonLayout = llConfirmButtonLayout;
    this.llGivingButtonLayout = llGivingButtonLayout;
    this.llGivingErrorHintLayut = llGivingErrorHintLayut;
    this.llGivingUserInfoLayout = llGivingUserInfoLayout;
    this.llGoodsPrice1 = llGoodsPrice1;
    this.llGoodsPrice2 = llGoodsPrice2;
    this.llGoodsPrice3 = llGoodsPrice3;
    this.rlShowGifLayout = rlShowGifLayout;
    this.rlTopLayout = rlTopLayout;
    this.svgaPhotoView = svgaPhotoView;
    this.svgaView = svgaView;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvBtnOk = tvBtnOk;
    this.tvBtnPay = tvBtnPay;
    this.tvDesc = tvDesc;
    this.tvGivingErrorHint = tvGivingErrorHint;
    this.tvGivingUserName = tvGivingUserName;
    this.tvName = tvName;
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument; adding it to a window or dialog
   * is the caller's job unless inflate attached it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogMyBackpackItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout using parent for layout params, then binds it; when attachToParent is true
   * the root is added to parent, so parent must be non-null in that case.
   */
  @NonNull
  public static DialogMyBackpackItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, which is the
    // view bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_my_backpack_item_info, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after its layout params were already generated
      // from parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree whose root is a RelativeLayout; findViewById searches
   * the root and all its descendants for each id.
   */
  @NonNull
  public static DialogMyBackpackItemInfoBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its field name.
    int id;
    // Holds the field name of the view currently being looked up, so the throw after the block can
    // report which one was absent.
    String missingId;
    // Any break leaves this labeled block and skips the return, so control falls through to the
    // throw below; the block cannot end normally because its last statement is a return.
    missingId: {
      id = R.id.fl_all_face;
      missingId = "flAllFace";
      RelativeLayout flAllFace = rootView.findViewById(id);
      if (flAllFace == null) {
        break missingId;
      }

      id = R.id.iv_big_img;
      missingId = "ivBigImg";
      ImageView ivBigImg = rootView.findViewById(id);
      if (ivBigImg == null) {
        break missingId;
      }

      id = R.id.iv_btn_zengsong;
      missingId = "ivBtnZengsong";
      ImageView ivBtnZengsong = rootView.findViewById(id);
      if (ivBtnZengsong == null) {
        break missingId;
      }

      id = R.id.iv_giving_user_photo;
      missingId = "ivGivingUserPhoto";
      ImageView ivGivingUserPhoto = rootView.findViewById(id);
      if (ivGivingUserPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_img;
      missingId = "ivPhotoImg";
      ImageView ivPhotoImg = rootView.findViewById(id);
      if (ivPhotoImg == null) {
        break missingId;
      }

      id = R.id.iv_photo_img_yinbo;
      missingId = "ivPhotoImgYinbo";
      ImageView ivPhotoImgYinbo = rootView.findViewById(id);
      if (ivPhotoImgYinbo == null) {
        break missingId;
      }

      id = R.id.iv_play_svga;
      missingId = "ivPlaySvga";
      ImageView ivPlaySvga = rootView.findViewById(id);
      if (ivPlaySvga == null) {
        break missingId;
      }

      id = R.id.iv_shop_photo;
      missingId = "ivShopPhoto";
      ImageView ivShopPhoto = rootView.findViewById(id);
      if (ivShopPhoto == null) {
        break missingId;
      }

      id = R.id.iv_top_bottom;
      missingId = "ivTopBottom";
      ImageView ivTopBottom = rootView.findViewById(id);
      if (ivTopBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      missingId = "llBottomLayout";
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_confirm_button_layout;
      missingId = "llConfirmButtonLayout";
      LinearLayout llConfirmButtonLayout = rootView.findViewById(id);
      if (llConfirmButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_giving_button_layout;
      missingId = "llGivingButtonLayout";
      LinearLayout llGivingButtonLayout = rootView.findViewById(id);
      if (llGivingButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_giving_error_hint_layut;
      missingId = "llGivingErrorHintLayut";
      LinearLayout llGivingErrorHintLayut = rootView.findViewById(id);
      if (llGivingErrorHintLayut == null) {
        break missingId;
      }

      id = R.id.ll_giving_user_info_layout;
      missingId = "llGivingUserInfoLayout";
      LinearLayout llGivingUserInfoLayout = rootView.findViewById(id);
      if (llGivingUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_goods_price_1;
      missingId = "llGoodsPrice1";
      // Fetched as a plain View because only its presence matters here; typed access to its
      // children comes from the nested binding built next.
      View llGoodsPrice1 = rootView.findViewById(id);
      if (llGoodsPrice1 == null) {
        break missingId;
      }
      // Built only after the null check, so the nested binding always receives a real view.
      DialogShopItemPriceBinding binding_llGoodsPrice1 = DialogShopItemPriceBinding.bind(llGoodsPrice1);

      id = R.id.ll_goods_price_2;
      missingId = "llGoodsPrice2";
      View llGoodsPrice2 = rootView.findViewById(id);
      if (llGoodsPrice2 == null) {
        break missingId;
      }
      DialogShopItemPriceBinding binding_llGoodsPrice2 = DialogShopItemPriceBinding.bind(llGoodsPrice2);

      id = R.id.ll_goods_price_3;
      missingId = "llGoodsPrice3";
      View llGoodsPrice3 = rootView.findViewById(id);
      if (llGoodsPrice3 == null) {
        break missingId;
      }
      DialogShopItemPriceBinding binding_llGoodsPrice3 = DialogShopItemPriceBinding.bind(llGoodsPrice3);

      id = R.id.rl_show_gif_layout;
      missingId = "rlShowGifLayout";
      RelativeLayout rlShowGifLayout = rootView.findViewById(id);
      if (rlShowGifLayout == null) {
        break missingId;
      }

      id = R.id.rl_top_layout;
      missingId = "rlTopLayout";
      RelativeLayout rlTopLayout = rootView.findViewById(id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.svga_photo_view;
      missingId = "svgaPhotoView";
      SVGAImageView svgaPhotoView = rootView.findViewById(id);
      if (svgaPhotoView == null) {
        break missingId;
      }

      id = R.id.svga_view;
      missingId = "svgaView";
      SVGAImageView svgaView = rootView.findViewById(id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      missingId = "tvBtnCancel";
      TextView tvBtnCancel = rootView.findViewById(id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      missingId = "tvBtnConfirm";
      TextView tvBtnConfirm = rootView.findViewById(id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_btn_ok;
      missingId = "tvBtnOk";
      TextView tvBtnOk = rootView.findViewById(id);
      if (tvBtnOk == null) {
        break missingId;
      }

      id = R.id.tv_btn_pay;
      missingId = "tvBtnPay";
      TextView tvBtnPay = rootView.findViewById(id);
      if (tvBtnPay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_giving_error_hint;
      missingId = "tvGivingErrorHint";
      TextView tvGivingErrorHint = rootView.findViewById(id);
      if (tvGivingErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_giving_user_name;
      missingId = "tvGivingUserName";
      TextView tvGivingUserName = rootView.findViewById(id);
      if (tvGivingUserName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogMyBackpackItemInfoBinding((RelativeLayout) rootView, flAllFace, ivBigImg,
          ivBtnZengsong, ivGivingUserPhoto, ivPhotoImg, ivPhotoImgYinbo, ivPlaySvga, ivShopPhoto,
          ivTopBottom, llBottomLayout, llConfirmButtonLayout, llGivingButtonLayout,
          llGivingErrorHintLayut, llGivingUserInfoLayout, binding_llGoodsPrice1,
          binding_llGoodsPrice2, binding_llGoodsPrice3, rlShowGifLayout, rlTopLayout, svgaPhotoView,
          svgaView, tvBtnCancel, tvBtnConfirm, tvBtnOk, tvBtnPay, tvDesc, tvGivingErrorHint,
          tvGivingUserName, tvName);
    }
    // Example: if every view before tvDesc is found but tvDesc is absent, the break at that check
    // leaves missingId as tvDesc and this throws with the message Missing required view with ID:
    // tvDesc. Views listed after the first missing one are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
