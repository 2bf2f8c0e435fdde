/*
 * Binds the fragment_gold layout, rooted at a RelativeLayout, to seven typed views: an EditText, a
 * RecyclerView, three text views and two LinearLayout containers. Both inflate overloads go
 * through the three-argument form, which inflates unattached, attaches on request and calls bind.
 * bind looks up the seven ids one by one. It returns a fully populated binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class FragmentGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so a Button element under btn_pay also fits, since Button extends TextView.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final EditText etGold;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final TextView tvGoldInfo;

  @NonNull
  public final TextView tvZuanshiNum;

  private FragmentGoldBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPay,
      @NonNull EditText etGold, @NonNull LinearLayout llBottom, @NonNull LinearLayout llWallet,
      @NonNull RecyclerView rvPay, @NonNull TextView tvGoldInfo, @NonNull TextView tvZuanshiNum) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etGold = etGold;
    this.llBottom = llBottom;
    this.llWallet = llWallet;
    this.rvPay = rvPay;
    this.tvGoldInfo = tvGoldInfo;
    this.tvZuanshiNum = tvZuanshiNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the RelativeLayout itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_gold, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldBinding bind(@NonNull View rootView) {
    // Breaks out with missingId set to the first view that is not found.
    String missingId;
    missingId: {
      missingId = "btnPay";
      TextView btnPay = rootView.findViewById(R.id.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      missingId = "etGold";
      // The result of findViewById is cast to EditText on assignment, so et_gold must name an
      // EditText or a subclass, or this throws ClassCastException.
      EditText etGold = rootView.findViewById(R.id.et_gold);
      if (etGold == null) {
        break missingId;
      }

      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingId = "llWallet";
      LinearLayout llWallet = rootView.findViewById(R.id.ll_wallet);
      if (llWallet == null) {
        break missingId;
      }

      missingId = "rvPay";
      RecyclerView rvPay = rootView.findViewById(R.id.rv_pay);
      if (rvPay == null) {
        break missingId;
      }

      missingId = "tvGoldInfo";
      TextView tvGoldInfo = rootView.findViewById(R.id.tv_gold_info);
      if (tvGoldInfo == null) {
        break missingId;
      }

      missingId = "tvZuanshiNum";
      TextView tvZuanshiNum = rootView.findViewById(R.id.tv_zuanshi_num);
      if (tvZuanshiNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentGoldBinding((RelativeLayout) rootView, btnPay, etGold, llBottom, llWallet,
          rvPay, tvGoldInfo, tvZuanshiNum);
    }
    // For example, if the other six views are found but tv_zuanshi_num is missing, the message
    // ends in tvZuanshiNum.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
