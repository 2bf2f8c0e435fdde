/*
 * Holds direct references to the views of the dialog_shop_item_info layout so that callers skip
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated view straight to bind. bind finds every
 * required child by ID and wraps the three price rows in their own DialogShopItemPriceBinding
 * objects. Only then does it call the private constructor, so an instance exists only when every
 * view was found, and its references are final from then on.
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

public final class DialogShopItemInfoBinding implements ViewBinding {
  /**
   * The layout's top view is private and is reached only through getRoot, which returns it as a
   * RelativeLayout because bind casts the passed view to that type.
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
  public final ImageView ivVipPhotoView;

  @NonNull
  public final LinearLayout llBottomLayout;

  /**
   * This is not a view but a nested binding for one price row, so the row's text views are reached
   * through it, as in llGoodsPrice1.tvGoodsPrice; the other two rows are built the same way from
   * their own IDs.
   */
  @NonNull
  public final DialogShopItemPriceBinding llGoodsPrice1;

  @NonNull
  public final DialogShopItemPriceBinding llGoodsPrice2;

  @NonNull
  public final DialogShopItemPriceBinding llGoodsPrice3;

  @NonNull
  public final LinearLayout llVipHintLayout;

  @NonNull
  public final RelativeLayout rlShowGifLayout;

  @NonNull
  public final RelativeLayout rlTopLayout;

  /**
   * If the view with this ID is of another class, the implicit cast in bind throws
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final SVGAImageView svgaPhotoView;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView tvBtnOpenVip;

  @NonNull
  public final TextView tvBtnPay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipHintView;

  /**
   * The constructor is private, so instances come only from bind after every argument has been
   * checked. Many parameters share a type, so the argument order in bind must match this list
   * exactly; a swap there would compile and silently exchange references.
   */
  private DialogShopItemInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flAllFace, @NonNull ImageView ivBigImg,
      @NonNull ImageView ivBtnZengsong, @NonNull ImageView ivPhotoImg,
      @NonNull ImageView ivPhotoImgYinbo, @NonNull ImageView ivPlaySvga,
      @NonNull ImageView ivShopPhoto, @NonNull ImageView ivTopBottom,
      @NonNull ImageView ivVipPhotoView, @NonNull LinearLayout llBottomLayout,
      @NonNull DialogShopItemPriceBinding llGoodsPrice1,
      @NonNull DialogShopItemPriceBinding llGoodsPrice2,
      @NonNull DialogShopItemPriceBinding llGoodsPrice3,
      @NonNull LinearLayout llVipHintLayout, @NonNull RelativeLayout rlShowGifLayout,
      @NonNull RelativeLayout rlTopLayout, @NonNull SVGAImageView svgaPhotoView,
      @NonNull SVGAImageView svgaView, @NonNull TextView tvBtnOpenVip, @NonNull TextView tvBtnPay,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvVipHintView) {
    this.rootView = rootView;
    this.flAllFace = flAllFace;
    this.ivBigImg = ivBigImg;
    this.ivBtnZengsong = ivBtnZengsong;
    this.ivPhotoImg = ivPhotoImg;
    this.ivPhotoImgYinbo = ivPhotoImgYinbo;
    this.ivPlaySvga = ivPlaySvga;
    this.ivShopPhoto = ivShopPhoto;
    this.ivTopBottom = ivTopBottom;
    this.ivVipPhotoView = ivVipPhotoView;
    this.llBottomLayout = llBottomLayout;
    this.llGoodsPrice1 = llGoodsPrice1;
    this.llGoodsPrice2 = llGoodsPrice2;
    this.llGoodsPrice3 = llGoodsPrice3;
    this.llVipHintLayout = llVipHintLayout;
    this.rlShowGifLayout = rlShowGifLayout;
    this.rlTopLayout = rlTopLayout;
    this.svgaPhotoView = svgaPhotoView;
    this.svgaView = svgaView;
    this.tvBtnOpenVip = tvBtnOpenVip;
    this.tvBtnPay = tvBtnPay;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvVipHintView = tvVipHintView;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root's layout attributes have no parent
   * LayoutParams to resolve against.
   */
  @NonNull
  public static DialogShopItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater build LayoutParams suited to parent without
   * attaching. The separate addView then attaches, and root stays the inflated view rather than
   * the parent that inflate returns when it attaches. A true attachToParent needs a non-null
   * parent, because addView is called on it.
   */
  @NonNull
  public static DialogShopItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shop_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so views inside the included price
   * rows are found from here. rootView must be a RelativeLayout, or the final cast fails after
   * every lookup has passed.
   */
  @NonNull
  public static DialogShopItemInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    String missingId;
    // Each failed check jumps from this labeled block to the shared throw below with missingId
    // set; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.fl_all_face;
      RelativeLayout flAllFace = rootView.findViewById(id);
      if (flAllFace == null) {
        missingId = "flAllFace";
        break missingId;
      }

      id = R.id.iv_big_img;
      ImageView ivBigImg = rootView.findViewById(id);
      if (ivBigImg == null) {
        missingId = "ivBigImg";
        break missingId;
      }

      id = R.id.iv_btn_zengsong;
      ImageView ivBtnZengsong = rootView.findViewById(id);
      if (ivBtnZengsong == null) {
        missingId = "ivBtnZengsong";
        break missingId;
      }

      id = R.id.iv_photo_img;
      ImageView ivPhotoImg = rootView.findViewById(id);
      if (ivPhotoImg == null) {
        missingId = "ivPhotoImg";
        break missingId;
      }

      id = R.id.iv_photo_img_yinbo;
      ImageView ivPhotoImgYinbo = rootView.findViewById(id);
      if (ivPhotoImgYinbo == null) {
        missingId = "ivPhotoImgYinbo";
        break missingId;
      }

      id = R.id.iv_play_svga;
      ImageView ivPlaySvga = rootView.findViewById(id);
      if (ivPlaySvga == null) {
        missingId = "ivPlaySvga";
        break missingId;
      }

      id = R.id.iv_shop_photo;
      ImageView ivShopPhoto = rootView.findViewById(id);
      if (ivShopPhoto == null) {
        missingId = "ivShopPhoto";
        break missingId;
      }

      id = R.id.iv_top_bottom;
      ImageView ivTopBottom = rootView.findViewById(id);
      if (ivTopBottom == null) {
        missingId = "ivTopBottom";
        break missingId;
      }

      id = R.id.iv_vip_photo_view;
      ImageView ivVipPhotoView = rootView.findViewById(id);
      if (ivVipPhotoView == null) {
        missingId = "ivVipPhotoView";
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        missingId = "llBottomLayout";
        break missingId;
      }

      id = R.id.ll_goods_price_1;
      // This is looked up as a plain View because only its presence is checked here; the nested
      // bind then finds and type-checks its three text views.
      View llGoodsPrice1 = rootView.findViewById(id);
      if (llGoodsPrice1 == null) {
        missingId = "llGoodsPrice1";
        break missingId;
      }
      // If the row exists but lacks a child, the nested bind throws its own exception naming the
      // inner field, such as tvGoodsTime, so the message does not say which of the three rows
      // failed.
      DialogShopItemPriceBinding binding_llGoodsPrice1 = DialogShopItemPriceBinding.bind(llGoodsPrice1);

      id = R.id.ll_goods_price_2;
      View llGoodsPrice2 = rootView.findViewById(id);
      if (llGoodsPrice2 == null) {
        missingId = "llGoodsPrice2";
        break missingId;
      }
      DialogShopItemPriceBinding binding_llGoodsPrice2 = DialogShopItemPriceBinding.bind(llGoodsPrice2);

      id = R.id.ll_goods_price_3;
      View llGoodsPrice3 = rootView.findViewById(id);
      if (llGoodsPrice3 == null) {
        missingId = "llGoodsPrice3";
        break missingId;
      }
      DialogShopItemPriceBinding binding_llGoodsPrice3 = DialogShopItemPriceBinding.bind(llGoodsPrice3);

      id = R.id.ll_vip_hint_layout;
      LinearLayout llVipHintLayout = rootView.findViewById(id);
      if (llVipHintLayout == null) {
        missingId = "llVipHintLayout";
        break missingId;
      }

      id = R.id.rl_show_gif_layout;
      RelativeLayout rlShowGifLayout = rootView.findViewById(id);
      if (rlShowGifLayout == null) {
        missingId = "rlShowGifLayout";
        break missingId;
      }

      id = R.id.rl_top_layout;
      RelativeLayout rlTopLayout = rootView.findViewById(id);
      if (rlTopLayout == null) {
        missingId = "rlTopLayout";
        break missingId;
      }

      id = R.id.svga_photo_view;
      SVGAImageView svgaPhotoView = rootView.findViewById(id);
      if (svgaPhotoView == null) {
        missingId = "svgaPhotoView";
        break missingId;
      }

      id = R.id.svga_view;
      SVGAImageView svgaView = rootView.findViewById(id);
      if (svgaView == null) {
        missingId = "svgaView";
        break missingId;
      }

      id = R.id.tv_btn_open_vip;
      TextView tvBtnOpenVip = rootView.findViewById(id);
      if (tvBtnOpenVip == null) {
        missingId = "tvBtnOpenVip";
        break missingId;
      }

      id = R.id.tv_btn_pay;
      TextView tvBtnPay = rootView.findViewById(id);
      if (tvBtnPay == null) {
        missingId = "tvBtnPay";
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_vip_hint_view;
      TextView tvVipHintView = rootView.findViewById(id);
      if (tvVipHintView == null) {
        missingId = "tvVipHintView";
        break missingId;
      }

      // The cast succeeds only if the layout's root is a RelativeLayout, and the arguments follow
      // the constructor's parameter order.
      return new DialogShopItemInfoBinding((RelativeLayout) rootView, flAllFace, ivBigImg,
          ivBtnZengsong, ivPhotoImg, ivPhotoImgYinbo, ivPlaySvga, ivShopPhoto, ivTopBottom,
          ivVipPhotoView, llBottomLayout, binding_llGoodsPrice1, binding_llGoodsPrice2,
          binding_llGoodsPrice3, llVipHintLayout, rlShowGifLayout, rlTopLayout, svgaPhotoView,
          svgaView, tvBtnOpenVip, tvBtnPay, tvDesc, tvName, tvVipHintView);
    }
    // Only a break reaches this line, so missingId is always set here. The message carries the
    // Java field name, such as ivBigImg, not the resource name iv_big_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
