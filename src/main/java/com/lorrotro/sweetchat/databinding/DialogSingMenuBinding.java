/*
 * Binds the views of the dialog_sing_menu layout: four image views, six text views and two plain
 * views. Callers get an instance through inflate, which inflates the layout and passes it to bind,
 * or by calling bind on an already inflated view. bind checks all twelve IDs in field order and
 * calls the private constructor only if each is present. A missing ID ends the checks with a
 * NullPointerException naming that field.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogSingMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSingHelp;

  @NonNull
  public final ImageView ivSingModelSai;

  @NonNull
  public final ImageView ivSingModelZi;

  @NonNull
  public final ImageView ivSingVoteWay;

  @NonNull
  public final TextView tvSingModelSai;

  @NonNull
  public final TextView tvSingModelZi;

  @NonNull
  public final TextView tvSingTitle;

  @NonNull
  public final TextView tvSingVoteLeft;

  @NonNull
  public final TextView tvSingVoteOpen;

  @NonNull
  public final TextView tvSingVoteWay;

  /**
   * This is held as a plain View, so bind checks only its presence and accepts any view class at
   * v_sing; only View methods are available through it.
   */
  @NonNull
  public final View vSing;

  /**
   * Like vSing, any view class with the ID v_sing_one satisfies bind.
   */
  @NonNull
  public final View vSingOne;

  /**
   * Parameters of the same type sit next to each other, so a reordered argument in bind would
   * compile and silently swap references. Only bind calls this constructor.
   */
  private DialogSingMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSingHelp,
      @NonNull ImageView ivSingModelSai, @NonNull ImageView ivSingModelZi,
      @NonNull ImageView ivSingVoteWay, @NonNull TextView tvSingModelSai,
      @NonNull TextView tvSingModelZi, @NonNull TextView tvSingTitle, @NonNull TextView tvSingVoteLeft,
      @NonNull TextView tvSingVoteOpen, @NonNull TextView tvSingVoteWay, @NonNull View vSing,
      @NonNull View vSingOne) {
    this.rootView = rootView;
    this.ivSingHelp = ivSingHelp;
    this.ivSingModelSai = ivSingModelSai;
    this.ivSingModelZi = ivSingModelZi;
    this.ivSingVoteWay = ivSingVoteWay;
    this.tvSingModelSai = tvSingModelSai;
    this.tvSingModelZi = tvSingModelZi;
    this.tvSingTitle = tvSingTitle;
    this.tvSingVoteLeft = tvSingVoteLeft;
    this.tvSingVoteOpen = tvSingVoteOpen;
    this.tvSingVoteWay = tvSingVoteWay;
    this.vSing = vSing;
    this.vSingOne = vSingOne;
  }

  /**
   * Returns the view that was given to bind, already cast to FrameLayout there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root LayoutParams from parent, and
   * addView then attaches it only on request. Either way, the binding wraps the inflated root. A
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static DialogSingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sing_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a FrameLayout, or the cast in the return throws ClassCastException
   * even though every lookup passed.
   */
  @NonNull
  public static DialogSingMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_sing_help;
      ImageView ivSingHelp = rootView.findViewById(id);
      if (ivSingHelp == null) {
        missingId = "ivSingHelp";
        break missingId;
      }

      id = R.id.iv_sing_model_sai;
      ImageView ivSingModelSai = rootView.findViewById(id);
      if (ivSingModelSai == null) {
        missingId = "ivSingModelSai";
        break missingId;
      }

      id = R.id.iv_sing_model_zi;
      ImageView ivSingModelZi = rootView.findViewById(id);
      if (ivSingModelZi == null) {
        missingId = "ivSingModelZi";
        break missingId;
      }

      id = R.id.iv_sing_vote_way;
      ImageView ivSingVoteWay = rootView.findViewById(id);
      if (ivSingVoteWay == null) {
        missingId = "ivSingVoteWay";
        break missingId;
      }

      id = R.id.tv_sing_model_sai;
      TextView tvSingModelSai = rootView.findViewById(id);
      if (tvSingModelSai == null) {
        missingId = "tvSingModelSai";
        break missingId;
      }

      id = R.id.tv_sing_model_zi;
      TextView tvSingModelZi = rootView.findViewById(id);
      if (tvSingModelZi == null) {
        missingId = "tvSingModelZi";
        break missingId;
      }

      id = R.id.tv_sing_title;
      TextView tvSingTitle = rootView.findViewById(id);
      if (tvSingTitle == null) {
        missingId = "tvSingTitle";
        break missingId;
      }

      id = R.id.tv_sing_vote_left;
      TextView tvSingVoteLeft = rootView.findViewById(id);
      if (tvSingVoteLeft == null) {
        missingId = "tvSingVoteLeft";
        break missingId;
      }

      id = R.id.tv_sing_vote_open;
      TextView tvSingVoteOpen = rootView.findViewById(id);
      if (tvSingVoteOpen == null) {
        missingId = "tvSingVoteOpen";
        break missingId;
      }

      id = R.id.tv_sing_vote_way;
      TextView tvSingVoteWay = rootView.findViewById(id);
      if (tvSingVoteWay == null) {
        missingId = "tvSingVoteWay";
        break missingId;
      }

      // Unlike the typed lookups above, this one cannot fail on class, only on absence.
      id = R.id.v_sing;
      View vSing = rootView.findViewById(id);
      if (vSing == null) {
        missingId = "vSing";
        break missingId;
      }

      id = R.id.v_sing_one;
      View vSingOne = rootView.findViewById(id);
      if (vSingOne == null) {
        missingId = "vSingOne";
        break missingId;
      }

      return new DialogSingMenuBinding((FrameLayout) rootView, ivSingHelp, ivSingModelSai,
          ivSingModelZi, ivSingVoteWay, tvSingModelSai, tvSingModelZi, tvSingTitle, tvSingVoteLeft,
          tvSingVoteOpen, tvSingVoteWay, vSing, vSingOne);
    }
    // The message names one field only: if both tv_sing_vote_way and v_sing are absent, it reports
    // tvSingVoteWay, because that check comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
