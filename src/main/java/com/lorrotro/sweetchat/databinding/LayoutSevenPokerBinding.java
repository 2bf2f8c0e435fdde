/*
 * Binds the views of the layout_seven_poker resource to 26 typed final fields: thirteen ImageViews
 * and thirteen plain Views, paired by a spelled-out number from one to thirteen in their names.
 * Callers reach it through either inflate method or by passing an inflated tree to bind. Both
 * paths end in bind, which looks up every field by id and throws if any is absent, so each
 * instance holds all 26 views. The root must be a FrameLayout and is returned unchanged by
 * getRoot.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

/**
 * The constructor is private, so bind is the only way to create an instance.
 */
public final class LayoutSevenPokerBinding implements ViewBinding {
  /**
   * The root passed to bind; it is not one of the 26 looked-up fields and is exposed only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are ordered alphabetically by name, not by number, so Eight comes first and Two last in
   * each group. The constructor and bind follow the same order.
   */
  @NonNull
  public final ImageView ivSevenPokerEight;

  @NonNull
  public final ImageView ivSevenPokerEleven;

  @NonNull
  public final ImageView ivSevenPokerFive;

  @NonNull
  public final ImageView ivSevenPokerFour;

  @NonNull
  public final ImageView ivSevenPokerNine;

  @NonNull
  public final ImageView ivSevenPokerOne;

  @NonNull
  public final ImageView ivSevenPokerSeven;

  @NonNull
  public final ImageView ivSevenPokerSix;

  @NonNull
  public final ImageView ivSevenPokerTen;

  @NonNull
  public final ImageView ivSevenPokerThirteen;

  @NonNull
  public final ImageView ivSevenPokerThree;

  @NonNull
  public final ImageView ivSevenPokerTwelve;

  @NonNull
  public final ImageView ivSevenPokerTwo;

  /**
   * These thirteen fields are typed as View, so a view with the matching id passes whatever its
   * class; only the ImageView fields carry a type check.
   */
  @NonNull
  public final View vSevenPokerEight;

  @NonNull
  public final View vSevenPokerEleven;

  @NonNull
  public final View vSevenPokerFive;

  @NonNull
  public final View vSevenPokerFour;

  @NonNull
  public final View vSevenPokerNine;

  @NonNull
  public final View vSevenPokerOne;

  @NonNull
  public final View vSevenPokerSeven;

  @NonNull
  public final View vSevenPokerSix;

  @NonNull
  public final View vSevenPokerTen;

  @NonNull
  public final View vSevenPokerThirteen;

  @NonNull
  public final View vSevenPokerThree;

  @NonNull
  public final View vSevenPokerTwelve;

  @NonNull
  public final View vSevenPokerTwo;

  /**
   * Takes the views in the same alphabetical order as the fields. Swapped arguments would still
   * compile, since each group shares one type, so edits must keep the order exactly.
   */
  private LayoutSevenPokerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSevenPokerEight,
      @NonNull ImageView ivSevenPokerEleven, @NonNull ImageView ivSevenPokerFive,
      @NonNull ImageView ivSevenPokerFour, @NonNull ImageView ivSevenPokerNine,
      @NonNull ImageView ivSevenPokerOne, @NonNull ImageView ivSevenPokerSeven,
      @NonNull ImageView ivSevenPokerSix, @NonNull ImageView ivSevenPokerTen,
      @NonNull ImageView ivSevenPokerThirteen, @NonNull ImageView ivSevenPokerThree,
      @NonNull ImageView ivSevenPokerTwelve, @NonNull ImageView ivSevenPokerTwo,
      @NonNull View vSevenPokerEight, @NonNull View vSevenPokerEleven, @NonNull View vSevenPokerFive,
      @NonNull View vSevenPokerFour, @NonNull View vSevenPokerNine, @NonNull View vSevenPokerOne,
      @NonNull View vSevenPokerSeven, @NonNull View vSevenPokerSix, @NonNull View vSevenPokerTen,
      @NonNull View vSevenPokerThirteen, @NonNull View vSevenPokerThree,
      @NonNull View vSevenPokerTwelve, @NonNull View vSevenPokerTwo) {
    this.rootView = rootView;
    this.ivSevenPokerEight = ivSevenPokerEight;
    this.ivSevenPokerEleven = ivSevenPokerEleven;
    this.ivSevenPokerFive = ivSevenPokerFive;
    this.ivSevenPokerFour = ivSevenPokerFour;
    this.ivSevenPokerNine = ivSevenPokerNine;
    this.ivSevenPokerOne = ivSevenPokerOne;
    this.ivSevenPokerSeven = ivSevenPokerSeven;
    this.ivSevenPokerSix = ivSevenPokerSix;
    this.ivSevenPokerTen = ivSevenPokerTen;
    this.ivSevenPokerThirteen = ivSevenPokerThirteen;
    this.ivSevenPokerThree = ivSevenPokerThree;
    this.ivSevenPokerTwelve = ivSevenPokerTwelve;
    this.ivSevenPokerTwo = ivSevenPokerTwo;
    this.vSevenPokerEight = vSevenPokerEight;
    this.vSevenPokerEleven = vSevenPokerEleven;
    this.vSevenPokerFive = vSevenPokerFive;
    this.vSevenPokerFour = vSevenPokerFour;
    this.vSevenPokerNine = vSevenPokerNine;
    this.vSevenPokerOne = vSevenPokerOne;
    this.vSevenPokerSeven = vSevenPokerSeven;
    this.vSevenPokerSix = vSevenPokerSix;
    this.vSevenPokerTen = vSevenPokerTen;
    this.vSevenPokerThirteen = vSevenPokerThirteen;
    this.vSevenPokerThree = vSevenPokerThree;
    this.vSevenPokerTwelve = vSevenPokerTwelve;
    this.vSevenPokerTwo = vSevenPokerTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root given to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static LayoutSevenPokerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the caller must add
    // getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutSevenPokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach true it would return the parent
    // instead of this FrameLayout root. Passing parent still lets the root's layout parameters be
    // generated by that parent.
    View root = inflater.inflate(R.layout.layout_seven_poker, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a failed bind leaves the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from layout_seven_poker. findViewById checks the root itself
   * and then its descendants, and the first null result ends the bind with an exception.
   */
  @NonNull
  public static LayoutSevenPokerBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is not found
    String missingId;
    // Breaking out of this block is the only way to reach the throw; full success returns from
    // inside it.
    missingId: {
      // Lookups run in field order, so when several views are missing only the earliest is
      // reported; for example, ivSevenPokerFive is reported ahead of vSevenPokerOne.
      id = R.id.iv_seven_poker_eight;
      // Assigning to ImageView casts the generic result, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      ImageView ivSevenPokerEight = rootView.findViewById(id);
      if (ivSevenPokerEight == null) {
        missingId = "ivSevenPokerEight";
        break missingId;
      }

      id = R.id.iv_seven_poker_eleven;
      ImageView ivSevenPokerEleven = rootView.findViewById(id);
      if (ivSevenPokerEleven == null) {
        missingId = "ivSevenPokerEleven";
        break missingId;
      }

      id = R.id.iv_seven_poker_five;
      ImageView ivSevenPokerFive = rootView.findViewById(id);
      if (ivSevenPokerFive == null) {
        missingId = "ivSevenPokerFive";
        break missingId;
      }

      id = R.id.iv_seven_poker_four;
      ImageView ivSevenPokerFour = rootView.findViewById(id);
      if (ivSevenPokerFour == null) {
        missingId = "ivSevenPokerFour";
        break missingId;
      }

      id = R.id.iv_seven_poker_nine;
      ImageView ivSevenPokerNine = rootView.findViewById(id);
      if (ivSevenPokerNine == null) {
        missingId = "ivSevenPokerNine";
        break missingId;
      }

      id = R.id.iv_seven_poker_one;
      ImageView ivSevenPokerOne = rootView.findViewById(id);
      if (ivSevenPokerOne == null) {
        missingId = "ivSevenPokerOne";
        break missingId;
      }

      id = R.id.iv_seven_poker_seven;
      ImageView ivSevenPokerSeven = rootView.findViewById(id);
      if (ivSevenPokerSeven == null) {
        missingId = "ivSevenPokerSeven";
        break missingId;
      }

      id = R.id.iv_seven_poker_six;
      ImageView ivSevenPokerSix = rootView.findViewById(id);
      if (ivSevenPokerSix == null) {
        missingId = "ivSevenPokerSix";
        break missingId;
      }

      id = R.id.iv_seven_poker_ten;
      ImageView ivSevenPokerTen = rootView.findViewById(id);
      if (ivSevenPokerTen == null) {
        missingId = "ivSevenPokerTen";
        break missingId;
      }

      id = R.id.iv_seven_poker_thirteen;
      ImageView ivSevenPokerThirteen = rootView.findViewById(id);
      if (ivSevenPokerThirteen == null) {
        missingId = "ivSevenPokerThirteen";
        break missingId;
      }

      id = R.id.iv_seven_poker_three;
      ImageView ivSevenPokerThree = rootView.findViewById(id);
      if (ivSevenPokerThree == null) {
        missingId = "ivSevenPokerThree";
        break missingId;
      }

      id = R.id.iv_seven_poker_twelve;
      ImageView ivSevenPokerTwelve = rootView.findViewById(id);
      if (ivSevenPokerTwelve == null) {
        missingId = "ivSevenPokerTwelve";
        break missingId;
      }

      id = R.id.iv_seven_poker_two;
      ImageView ivSevenPokerTwo = rootView.findViewById(id);
      if (ivSevenPokerTwo == null) {
        missingId = "ivSevenPokerTwo";
        break missingId;
      }

      id = R.id.v_seven_poker_eight;
      // A plain View assignment needs no narrowing cast, so only a null result fails here and in
      // the View lookups that follow.
      View vSevenPokerEight = rootView.findViewById(id);
      if (vSevenPokerEight == null) {
        missingId = "vSevenPokerEight";
        break missingId;
      }

      id = R.id.v_seven_poker_eleven;
      View vSevenPokerEleven = rootView.findViewById(id);
      if (vSevenPokerEleven == null) {
        missingId = "vSevenPokerEleven";
        break missingId;
      }

      id = R.id.v_seven_poker_five;
      View vSevenPokerFive = rootView.findViewById(id);
      if (vSevenPokerFive == null) {
        missingId = "vSevenPokerFive";
        break missingId;
      }

      id = R.id.v_seven_poker_four;
      View vSevenPokerFour = rootView.findViewById(id);
      if (vSevenPokerFour == null) {
        missingId = "vSevenPokerFour";
        break missingId;
      }

      id = R.id.v_seven_poker_nine;
      View vSevenPokerNine = rootView.findViewById(id);
      if (vSevenPokerNine == null) {
        missingId = "vSevenPokerNine";
        break missingId;
      }

      id = R.id.v_seven_poker_one;
      View vSevenPokerOne = rootView.findViewById(id);
      if (vSevenPokerOne == null) {
        missingId = "vSevenPokerOne";
        break missingId;
      }

      id = R.id.v_seven_poker_seven;
      View vSevenPokerSeven = rootView.findViewById(id);
      if (vSevenPokerSeven == null) {
        missingId = "vSevenPokerSeven";
        break missingId;
      }

      id = R.id.v_seven_poker_six;
      View vSevenPokerSix = rootView.findViewById(id);
      if (vSevenPokerSix == null) {
        missingId = "vSevenPokerSix";
        break missingId;
      }

      id = R.id.v_seven_poker_ten;
      View vSevenPokerTen = rootView.findViewById(id);
      if (vSevenPokerTen == null) {
        missingId = "vSevenPokerTen";
        break missingId;
      }

      id = R.id.v_seven_poker_thirteen;
      View vSevenPokerThirteen = rootView.findViewById(id);
      if (vSevenPokerThirteen == null) {
        missingId = "vSevenPokerThirteen";
        break missingId;
      }

      id = R.id.v_seven_poker_three;
      View vSevenPokerThree = rootView.findViewById(id);
      if (vSevenPokerThree == null) {
        missingId = "vSevenPokerThree";
        break missingId;
      }

      id = R.id.v_seven_poker_twelve;
      View vSevenPokerTwelve = rootView.findViewById(id);
      if (vSevenPokerTwelve == null) {
        missingId = "vSevenPokerTwelve";
        break missingId;
      }

      // Final lookup; past this check all 26 views exist.
      id = R.id.v_seven_poker_two;
      View vSevenPokerTwo = rootView.findViewById(id);
      if (vSevenPokerTwo == null) {
        missingId = "vSevenPokerTwo";
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups, so a missing child is reported
      // ahead of a wrong root type.
      return new LayoutSevenPokerBinding((FrameLayout) rootView, ivSevenPokerEight,
          ivSevenPokerEleven, ivSevenPokerFive, ivSevenPokerFour, ivSevenPokerNine, ivSevenPokerOne,
          ivSevenPokerSeven, ivSevenPokerSix, ivSevenPokerTen, ivSevenPokerThirteen,
          ivSevenPokerThree, ivSevenPokerTwelve, ivSevenPokerTwo, vSevenPokerEight, vSevenPokerEleven,
          vSevenPokerFive, vSevenPokerFour, vSevenPokerNine, vSevenPokerOne, vSevenPokerSeven,
          vSevenPokerSix, vSevenPokerTen, vSevenPokerThirteen, vSevenPokerThree, vSevenPokerTwelve,
          vSevenPokerTwo);
    }
    // Names the field of the first missing view, for example "Missing required view with ID:
    // vSevenPokerTwo" when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
