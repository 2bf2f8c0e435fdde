/*
 * Binds the fragment_pay_coin layout. The inflate overloads create the view tree and pass its root
 * to bind, which finds six child views by id. bind then either wraps them with the RelativeLayout
 * root in a new instance or throws a NullPointerException naming the first missing child.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class FragmentPayCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view under btn_pay may be a TextView or any subclass of it, such as
   * a Button; any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final TextView tvPayLink;

  @NonNull
  public final TextView tvZuanshiNum;

  /**
   * Private; only bind creates instances, after confirming every view is non-null.
   */
  private FragmentPayCoinBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPay,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llWallet, @NonNull RecyclerView rvPay,
      @NonNull TextView tvPayLink, @NonNull TextView tvZuanshiNum) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.llBottom = llBottom;
    this.llWallet = llWallet;
    this.rvPay = rvPay;
    this.tvPayLink = tvPayLink;
    this.tvZuanshiNum = tvZuanshiNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root rather than the parent. A
    // given parent only supplies layout parameters, and a true attachToParent requires that parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_pay_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayCoinBinding bind(@NonNull View rootView) {
    // Looks up every required child in order and reports the first missing one by field name.
    int id;
    String missingId;
    // Lookups run in order, with missingId set before each one. If ll_wallet is absent, btnPay and
    // llBottom are found, the third lookup breaks, and the message ends with llWallet.
    missingId: {
      id = R.id.btn_pay;
      missingId = "btnPay";
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      missingId = "llWallet";
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.rv_pay;
      missingId = "rvPay";
      RecyclerView rvPay = rootView.findViewById(id);
      if (rvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_link;
      missingId = "tvPayLink";
      TextView tvPayLink = rootView.findViewById(id);
      if (tvPayLink == null) {
        break missingId;
      }

      id = R.id.tv_zuanshi_num;
      missingId = "tvZuanshiNum";
      TextView tvZuanshiNum = rootView.findViewById(id);
      if (tvZuanshiNum == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed. The root must itself be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new FragmentPayCoinBinding((RelativeLayout) rootView, btnPay, llBottom, llWallet,
          rvPay, tvPayLink, tvZuanshiNum);
    }
    // Reached only through a break, so missingId always names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
