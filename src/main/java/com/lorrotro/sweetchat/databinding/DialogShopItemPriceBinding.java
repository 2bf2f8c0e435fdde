/*
 * Binds the three text views of one dialog_shop_item_price row. It either inflates the layout
 * itself or wraps a row already present in a larger layout, as DialogShopItemInfoBinding does
 * three times. bind checks the three IDs in order and throws at the first absent one, so a built
 * instance has every field set.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogShopItemPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTime;

  @NonNull
  public final TextView tvMyBackpackTime;

  private DialogShopItemPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTime,
      @NonNull TextView tvMyBackpackTime) {
    this.rootView = rootView;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTime = tvGoodsTime;
    this.tvMyBackpackTime = tvMyBackpackTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated without attaching, so the value returned is the row itself. A true
   * attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static DialogShopItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shop_item_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a LinearLayout, or the cast at the end throws ClassCastException after
   * all lookups have succeeded.
   */
  @NonNull
  public static DialogShopItemPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        missingId = "tvGoodsPrice";
        break missingId;
      }

      id = R.id.tv_goods_time;
      TextView tvGoodsTime = rootView.findViewById(id);
      if (tvGoodsTime == null) {
        missingId = "tvGoodsTime";
        break missingId;
      }

      id = R.id.tv_my_backpack_time;
      TextView tvMyBackpackTime = rootView.findViewById(id);
      if (tvMyBackpackTime == null) {
        missingId = "tvMyBackpackTime";
        break missingId;
      }

      return new DialogShopItemPriceBinding((LinearLayout) rootView, tvGoodsPrice, tvGoodsTime,
          tvMyBackpackTime);
    }
    // The message names the first missing field; for example, it reports tvGoodsTime when
    // tv_goods_price exists but tv_goods_time does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
