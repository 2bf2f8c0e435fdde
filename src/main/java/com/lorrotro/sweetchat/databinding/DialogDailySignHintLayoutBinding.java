/*
 * Binds the daily sign hint dialog: a root FrameLayout holding six day cards, four Sunday items, a
 * seventh-day area and a set of text buttons. Each card and Sunday item is an included subtree.
 * bind finds that subtree's root by ID and hands it to the matching item binding's bind, then
 * stores the nested binding rather than a raw view. Lookups run in a fixed order and stop at the
 * first failure, whether in this layout or inside a nested item. An instance does not change after
 * construction and gives callers typed access to every child of every card.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogDailySignHintLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the first day card. day1 through day6 share one item type, so the same field
   * names, such as tvName, exist on each and point into that card's own subtree.
   */
  @NonNull
  public final DialogDailySignItemOtherLayoutBinding day1;

  @NonNull
  public final DialogDailySignItemOtherLayoutBinding day2;

  @NonNull
  public final DialogDailySignItemOtherLayoutBinding day3;

  @NonNull
  public final DialogDailySignItemOtherLayoutBinding day4;

  @NonNull
  public final DialogDailySignItemOtherLayoutBinding day5;

  @NonNull
  public final DialogDailySignItemOtherLayoutBinding day6;

  @NonNull
  public final LinearLayout llTopDayLayout;

  @NonNull
  public final RelativeLayout rlBgLayout;

  @NonNull
  public final RelativeLayout rlSundayLayout7;

  /**
   * Nested binding for the first of four Sunday items, each with its own image and two name views.
   */
  @NonNull
  public final DialogDailySignItemSundayLayoutBinding sunday1;

  @NonNull
  public final DialogDailySignItemSundayLayoutBinding sunday2;

  @NonNull
  public final DialogDailySignItemSundayLayoutBinding sunday3;

  @NonNull
  public final DialogDailySignItemSundayLayoutBinding sunday4;

  @NonNull
  public final TextView tvBntBottom7;

  /**
   * Typed as an ImageView, unlike the TextView fields around it.
   */
  @NonNull
  public final ImageView tvBntClose;

  @NonNull
  public final TextView tvBntHint7;

  @NonNull
  public final TextView tvBtnDailySignHint;

  @NonNull
  public final TextView tvBtnFillCardView;

  @NonNull
  public final TextView tvBtnTop7;

  @NonNull
  public final TextView tvDateName7;

  @NonNull
  public final TextView tvNextDailySign;

  @NonNull
  public final TextView tvTitle;

  private DialogDailySignHintLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull DialogDailySignItemOtherLayoutBinding day1,
      @NonNull DialogDailySignItemOtherLayoutBinding day2,
      @NonNull DialogDailySignItemOtherLayoutBinding day3,
      @NonNull DialogDailySignItemOtherLayoutBinding day4,
      @NonNull DialogDailySignItemOtherLayoutBinding day5,
      @NonNull DialogDailySignItemOtherLayoutBinding day6,
      @NonNull LinearLayout llTopDayLayout, @NonNull RelativeLayout rlBgLayout,
      @NonNull RelativeLayout rlSundayLayout7,
      @NonNull DialogDailySignItemSundayLayoutBinding sunday1,
      @NonNull DialogDailySignItemSundayLayoutBinding sunday2,
      @NonNull DialogDailySignItemSundayLayoutBinding sunday3,
      @NonNull DialogDailySignItemSundayLayoutBinding sunday4, @NonNull TextView tvBntBottom7,
      @NonNull ImageView tvBntClose, @NonNull TextView tvBntHint7,
      @NonNull TextView tvBtnDailySignHint, @NonNull TextView tvBtnFillCardView,
      @NonNull TextView tvBtnTop7, @NonNull TextView tvDateName7, @NonNull TextView tvNextDailySign,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.llTopDayLayout = llTopDayLayout;
    this.rlBgLayout = rlBgLayout;
    this.rlSundayLayout7 = rlSundayLayout7;
    this.sunday1 = sunday1;
    this.sunday2 = sunday2;
    this.sunday3 = sunday3;
    this.sunday4 = sunday4;
    this.tvBntBottom7 = tvBntBottom7;
    this.tvBntClose = tvBntClose;
    this.tvBntHint7 = tvBntHint7;
    this.tvBtnDailySignHint = tvBtnDailySignHint;
    this.tvBtnFillCardView = tvBtnFillCardView;
    this.tvBtnTop7 = tvBtnTop7;
    this.tvDateName7 = tvDateName7;
    this.tvNextDailySign = tvNextDailySign;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailySignHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the inflated root and nothing
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailySignHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and is never attached here. attachToParent true
    // requires a non-null parent, since addView runs on it.
    View root = inflater.inflate(R.layout.dialog_daily_sign_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailySignHintLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the error names the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.day_1;
      missingId = "day1";
      // Found as a plain View because only its place in this tree matters here; the item binding
      // checks its children and root type.
      View day1 = rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }
      // The nested bind searches only within day1, so IDs repeated across the six cards resolve to
      // this card's own views. It throws its own exception before day2 is checked. For example, a
      // card lacking its banner fails with the message naming banner, not day1.
      DialogDailySignItemOtherLayoutBinding binding_day1 = DialogDailySignItemOtherLayoutBinding.bind(day1);

      id = R.id.day_2;
      missingId = "day2";
      View day2 = rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }
      DialogDailySignItemOtherLayoutBinding binding_day2 = DialogDailySignItemOtherLayoutBinding.bind(day2);

      id = R.id.day_3;
      missingId = "day3";
      View day3 = rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }
      DialogDailySignItemOtherLayoutBinding binding_day3 = DialogDailySignItemOtherLayoutBinding.bind(day3);

      id = R.id.day_4;
      missingId = "day4";
      View day4 = rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }
      DialogDailySignItemOtherLayoutBinding binding_day4 = DialogDailySignItemOtherLayoutBinding.bind(day4);

      id = R.id.day_5;
      missingId = "day5";
      View day5 = rootView.findViewById(id);
      if (day5 == null) {
        break missingId;
      }
      DialogDailySignItemOtherLayoutBinding binding_day5 = DialogDailySignItemOtherLayoutBinding.bind(day5);

      id = R.id.day_6;
      missingId = "day6";
      View day6 = rootView.findViewById(id);
      if (day6 == null) {
        break missingId;
      }
      DialogDailySignItemOtherLayoutBinding binding_day6 = DialogDailySignItemOtherLayoutBinding.bind(day6);

      // Plain views come after the nested items and are checked only once all six cards bind, so a
      // fault in a card hides any missing view below it.
      id = R.id.ll_top_day_layout;
      missingId = "llTopDayLayout";
      LinearLayout llTopDayLayout = rootView.findViewById(id);
      if (llTopDayLayout == null) {
        break missingId;
      }

      id = R.id.rl_bg_layout;
      missingId = "rlBgLayout";
      RelativeLayout rlBgLayout = rootView.findViewById(id);
      if (rlBgLayout == null) {
        break missingId;
      }

      // The seventh-day area is bound as a plain RelativeLayout rather than as an item binding.
      // The views with a 7 suffix are separate fields found from this root.
      id = R.id.rl_sunday_layout_7;
      missingId = "rlSundayLayout7";
      RelativeLayout rlSundayLayout7 = rootView.findViewById(id);
      if (rlSundayLayout7 == null) {
        break missingId;
      }

      id = R.id.sunday_1;
      missingId = "sunday1";
      View sunday1 = rootView.findViewById(id);
      if (sunday1 == null) {
        break missingId;
      }
      // Sunday items use their own item binding, whose bind casts the found view to LinearLayout,
      // unlike the RelativeLayout root of a day card.
      DialogDailySignItemSundayLayoutBinding binding_sunday1 = DialogDailySignItemSundayLayoutBinding.bind(sunday1);

      id = R.id.sunday_2;
      missingId = "sunday2";
      View sunday2 = rootView.findViewById(id);
      if (sunday2 == null) {
        break missingId;
      }
      DialogDailySignItemSundayLayoutBinding binding_sunday2 = DialogDailySignItemSundayLayoutBinding.bind(sunday2);

      id = R.id.sunday_3;
      missingId = "sunday3";
      View sunday3 = rootView.findViewById(id);
      if (sunday3 == null) {
        break missingId;
      }
      DialogDailySignItemSundayLayoutBinding binding_sunday3 = DialogDailySignItemSundayLayoutBinding.bind(sunday3);

      id = R.id.sunday_4;
      missingId = "sunday4";
      View sunday4 = rootView.findViewById(id);
      if (sunday4 == null) {
        break missingId;
      }
      DialogDailySignItemSundayLayoutBinding binding_sunday4 = DialogDailySignItemSundayLayoutBinding.bind(sunday4);

      id = R.id.tv_bnt_bottom_7;
      missingId = "tvBntBottom7";
      TextView tvBntBottom7 = rootView.findViewById(id);
      if (tvBntBottom7 == null) {
        break missingId;
      }

      // The generic findViewById result is cast to ImageView on assignment, so a view of another
      // type under this ID throws ClassCastException here rather than the missing-view error.
      id = R.id.tv_bnt_close;
      missingId = "tvBntClose";
      ImageView tvBntClose = rootView.findViewById(id);
      if (tvBntClose == null) {
        break missingId;
      }

      id = R.id.tv_bnt_hint_7;
      missingId = "tvBntHint7";
      TextView tvBntHint7 = rootView.findViewById(id);
      if (tvBntHint7 == null) {
        break missingId;
      }

      id = R.id.tv_btn_daily_sign_hint;
      missingId = "tvBtnDailySignHint";
      TextView tvBtnDailySignHint = rootView.findViewById(id);
      if (tvBtnDailySignHint == null) {
        break missingId;
      }

      id = R.id.tv_btn_fill_card_view;
      missingId = "tvBtnFillCardView";
      TextView tvBtnFillCardView = rootView.findViewById(id);
      if (tvBtnFillCardView == null) {
        break missingId;
      }

      id = R.id.tv_btn_top_7;
      missingId = "tvBtnTop7";
      TextView tvBtnTop7 = rootView.findViewById(id);
      if (tvBtnTop7 == null) {
        break missingId;
      }

      id = R.id.tv_date_name_7;
      missingId = "tvDateName7";
      TextView tvDateName7 = rootView.findViewById(id);
      if (tvDateName7 == null) {
        break missingId;
      }

      id = R.id.tv_next_daily_sign;
      missingId = "tvNextDailySign";
      TextView tvNextDailySign = rootView.findViewById(id);
      if (tvNextDailySign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty-two references are passed in the order the constructor declares them; the root
      // cast needs a FrameLayout.
      return new DialogDailySignHintLayoutBinding((FrameLayout) rootView, binding_day1, binding_day2,
          binding_day3, binding_day4, binding_day5, binding_day6, llTopDayLayout, rlBgLayout,
          rlSundayLayout7, binding_sunday1, binding_sunday2, binding_sunday3, binding_sunday4,
          tvBntBottom7, tvBntClose, tvBntHint7, tvBtnDailySignHint, tvBtnFillCardView, tvBtnTop7,
          tvDateName7, tvNextDailySign, tvTitle);
    }
    // Reached only through a break in this method. A failure inside a nested bind throws from that
    // call, so this message never names a day or Sunday field for a fault inside the item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
