/*
 * Binds the views of the fragment_shop_diamond layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and end in bind, and bind
 * can also be called on a root that is already inflated. bind looks up each required id under the
 * root in a fixed order and fails on the first one that is absent. A binding it returns therefore
 * holds a non-null reference in every field. The instance keeps no other state.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding stays tied to the single view tree it was built from.
 */
public final class FragmentShopDiamondBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to ScrollView, so a layout whose root
   * is any other class throws ClassCastException at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The eight RelativeLayout fields from llBtnDaoju to llBtnZuojia share their suffixes with the
   * eight TextView fields below, and bind requires all sixteen views to be present.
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
  public final RelativeLayout llBtnYinbo;

  @NonNull
  public final RelativeLayout llBtnZuojia;

  /**
   * The two RecyclerViews are only located here; adapters and layout managers must be set by the
   * caller before they show anything.
   */
  @NonNull
  public final RecyclerView rvListHotGoods;

  @NonNull
  public final RecyclerView rvListNewGoods;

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
  public final TextView tvBtnYinbo;

  @NonNull
  public final TextView tvBtnZuojia;

  /**
   * Stores each reference as given, without checks. The non-null guarantee rests on bind, which is
   * the only caller.
   */
  private FragmentShopDiamondBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout llBtnDaoju, @NonNull RelativeLayout llBtnFangjianbg,
      @NonNull RelativeLayout llBtnInfobg, @NonNull RelativeLayout llBtnPiaoping,
      @NonNull RelativeLayout llBtnQipao, @NonNull RelativeLayout llBtnToushi,
      @NonNull RelativeLayout llBtnYinbo, @NonNull RelativeLayout llBtnZuojia,
      @NonNull RecyclerView rvListHotGoods, @NonNull RecyclerView rvListNewGoods,
      @NonNull TextView tvBtnDaoju, @NonNull TextView tvBtnFangjianbg, @NonNull TextView tvBtnInfobg,
      @NonNull TextView tvBtnPiaoping, @NonNull TextView tvBtnQipao, @NonNull TextView tvBtnToushi,
      @NonNull TextView tvBtnYinbo, @NonNull TextView tvBtnZuojia) {
    this.rootView = rootView;
    this.llBtnDaoju = llBtnDaoju;
    this.llBtnFangjianbg = llBtnFangjianbg;
    this.llBtnInfobg = llBtnInfobg;
    this.llBtnPiaoping = llBtnPiaoping;
    this.llBtnQipao = llBtnQipao;
    this.llBtnToushi = llBtnToushi;
    this.llBtnYinbo = llBtnYinbo;
    this.llBtnZuojia = llBtnZuojia;
    this.rvListHotGoods = rvListHotGoods;
    this.rvListNewGoods = rvListNewGoods;
    this.tvBtnDaoju = tvBtnDaoju;
    this.tvBtnFangjianbg = tvBtnFangjianbg;
    this.tvBtnInfobg = tvBtnInfobg;
    this.tvBtnPiaoping = tvBtnPiaoping;
    this.tvBtnQipao = tvBtnQipao;
    this.tvBtnToushi = tvBtnToushi;
    this.tvBtnYinbo = tvBtnYinbo;
    this.tvBtnZuojia = tvBtnZuojia;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater returns the layout root instead of the
    // parent. A non-null parent is still used to generate layout params for that root.
    View root = inflater.inflate(R.layout.fragment_shop_diamond, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root itself, so the same lookups happen whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentShopDiamondBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of the binding field that could not be bound.
    int id;
    String missingId;
    missingId: {
      // id and missingId are set before each lookup, so a break leaves both describing the view
      // that failed. Lookups run in the order shown, so if ll_btn_daoju and tv_btn_zuojia are both
      // absent, only llBtnDaoju is reported.
      id = R.id.ll_btn_daoju;
      missingId = "llBtnDaoju";
      // findViewById searches rootView and its descendants, and the result is cast to the local's
      // type. An id that sits on a view of another class therefore throws ClassCastException here
      // instead of taking the null branch.
      RelativeLayout llBtnDaoju = rootView.findViewById(id);
      if (llBtnDaoju == null) {
        break missingId;
      }

      id = R.id.ll_btn_fangjianbg;
      missingId = "llBtnFangjianbg";
      RelativeLayout llBtnFangjianbg = rootView.findViewById(id);
      if (llBtnFangjianbg == null) {
        break missingId;
      }

      id = R.id.ll_btn_infobg;
      missingId = "llBtnInfobg";
      RelativeLayout llBtnInfobg = rootView.findViewById(id);
      if (llBtnInfobg == null) {
        break missingId;
      }

      id = R.id.ll_btn_piaoping;
      missingId = "llBtnPiaoping";
      RelativeLayout llBtnPiaoping = rootView.findViewById(id);
      if (llBtnPiaoping == null) {
        break missingId;
      }

      id = R.id.ll_btn_qipao;
      missingId = "llBtnQipao";
      RelativeLayout llBtnQipao = rootView.findViewById(id);
      if (llBtnQipao == null) {
        break missingId;
      }

      id = R.id.ll_btn_toushi;
      missingId = "llBtnToushi";
      RelativeLayout llBtnToushi = rootView.findViewById(id);
      if (llBtnToushi == null) {
        break missingId;
      }

      id = R.id.ll_btn_yinbo;
      missingId = "llBtnYinbo";
      RelativeLayout llBtnYinbo = rootView.findViewById(id);
      if (llBtnYinbo == null) {
        break missingId;
      }

      id = R.id.ll_btn_zuojia;
      missingId = "llBtnZuojia";
      RelativeLayout llBtnZuojia = rootView.findViewById(id);
      if (llBtnZuojia == null) {
        break missingId;
      }

      id = R.id.rv_list_hot_goods;
      missingId = "rvListHotGoods";
      RecyclerView rvListHotGoods = rootView.findViewById(id);
      if (rvListHotGoods == null) {
        break missingId;
      }

      id = R.id.rv_list_new_goods;
      missingId = "rvListNewGoods";
      RecyclerView rvListNewGoods = rootView.findViewById(id);
      if (rvListNewGoods == null) {
        break missingId;
      }

      id = R.id.tv_btn_daoju;
      missingId = "tvBtnDaoju";
      TextView tvBtnDaoju = rootView.findViewById(id);
      if (tvBtnDaoju == null) {
        break missingId;
      }

      id = R.id.tv_btn_fangjianbg;
      missingId = "tvBtnFangjianbg";
      TextView tvBtnFangjianbg = rootView.findViewById(id);
      if (tvBtnFangjianbg == null) {
        break missingId;
      }

      id = R.id.tv_btn_infobg;
      missingId = "tvBtnInfobg";
      TextView tvBtnInfobg = rootView.findViewById(id);
      if (tvBtnInfobg == null) {
        break missingId;
      }

      id = R.id.tv_btn_piaoping;
      missingId = "tvBtnPiaoping";
      TextView tvBtnPiaoping = rootView.findViewById(id);
      if (tvBtnPiaoping == null) {
        break missingId;
      }

      id = R.id.tv_btn_qipao;
      missingId = "tvBtnQipao";
      TextView tvBtnQipao = rootView.findViewById(id);
      if (tvBtnQipao == null) {
        break missingId;
      }

      id = R.id.tv_btn_toushi;
      missingId = "tvBtnToushi";
      TextView tvBtnToushi = rootView.findViewById(id);
      if (tvBtnToushi == null) {
        break missingId;
      }

      id = R.id.tv_btn_yinbo;
      missingId = "tvBtnYinbo";
      TextView tvBtnYinbo = rootView.findViewById(id);
      if (tvBtnYinbo == null) {
        break missingId;
      }

      id = R.id.tv_btn_zuojia;
      missingId = "tvBtnZuojia";
      TextView tvBtnZuojia = rootView.findViewById(id);
      if (tvBtnZuojia == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The ScrollView cast of the root happens
      // here, after all children were found.
      return new FragmentShopDiamondBinding((ScrollView) rootView, llBtnDaoju, llBtnFangjianbg,
          llBtnInfobg, llBtnPiaoping, llBtnQipao, llBtnToushi, llBtnYinbo, llBtnZuojia,
          rvListHotGoods, rvListNewGoods, tvBtnDaoju, tvBtnFangjianbg, tvBtnInfobg, tvBtnPiaoping,
          tvBtnQipao, tvBtnToushi, tvBtnYinbo, tvBtnZuojia);
    }
    // Reached only through a break. The message carries the binding field name, not the resource
    // name: for example, "Missing required view with ID: rvListNewGoods" rather than
    // rv_list_new_goods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
