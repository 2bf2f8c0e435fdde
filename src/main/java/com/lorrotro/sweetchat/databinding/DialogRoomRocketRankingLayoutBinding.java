/*
 * Inflates the dialog_room_rocket_ranking_layout resource and keeps typed references to sixteen of
 * its views beside the RelativeLayout root. Both inflate overloads end in bind. bind looks up
 * every required view by ID in a fixed order. It builds the binding once all of them are found,
 * and otherwise throws an exception naming the first one it could not find. Every field is final
 * and set once in the private constructor, so an instance refers to exactly one inflated view
 * tree.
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

public final class DialogRoomRocketRankingLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is typed as RelativeLayout because bind casts the given root view
   * to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields come in three parallel sets whose suffixes 01, 02 and 03 match the _01,
   * _02 and _03 IDs. Each field is non-null after construction because bind rejects any missing
   * view before the constructor runs.
   */
  @NonNull
  public final TextView topId01;

  @NonNull
  public final TextView topId02;

  @NonNull
  public final TextView topId03;

  @NonNull
  public final TextView topLast01;

  @NonNull
  public final TextView topLast02;

  @NonNull
  public final TextView topLast03;

  @NonNull
  public final LinearLayout topLayout01;

  @NonNull
  public final LinearLayout topLayout02;

  @NonNull
  public final LinearLayout topLayout03;

  @NonNull
  public final TextView topName01;

  @NonNull
  public final TextView topName02;

  @NonNull
  public final TextView topName03;

  @NonNull
  public final ImageView topPhoto01;

  @NonNull
  public final ImageView topPhoto02;

  @NonNull
  public final ImageView topPhoto03;

  /**
   * The only view outside the three numbered sets. bind looks it up last, so a missing tv_top_hint
   * is reported only after all fifteen numbered views were found.
   */
  @NonNull
  public final TextView tvTopHint;

  /**
   * Private: instances come only from bind, which has already null-checked every argument, so the
   * constructor stores them without further checks.
   */
  private DialogRoomRocketRankingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView topId01, @NonNull TextView topId02, @NonNull TextView topId03,
      @NonNull TextView topLast01, @NonNull TextView topLast02, @NonNull TextView topLast03,
      @NonNull LinearLayout topLayout01, @NonNull LinearLayout topLayout02,
      @NonNull LinearLayout topLayout03, @NonNull TextView topName01, @NonNull TextView topName02,
      @NonNull TextView topName03, @NonNull ImageView topPhoto01, @NonNull ImageView topPhoto02,
      @NonNull ImageView topPhoto03, @NonNull TextView tvTopHint) {
    this.rootView = rootView;
    this.topId01 = topId01;
    this.topId02 = topId02;
    this.topId03 = topId03;
    this.topLast01 = topLast01;
    this.topLast02 = topLast02;
    this.topLast03 = topLast03;
    this.topLayout01 = topLayout01;
    this.topLayout02 = topLayout02;
    this.topLayout03 = topLayout03;
    this.topName01 = topName01;
    this.topName02 = topName02;
    this.topName03 = topName03;
    this.topPhoto01 = topPhoto01;
    this.topPhoto02 = topPhoto02;
    this.topPhoto03 = topPhoto03;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The view is inflated without parent layout params and is attached
   * nowhere; the caller decides where getRoot() goes.
   */
  @NonNull
  public static DialogRoomRocketRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent the inflater can build layout params from it even though attachToRoot
   * is false. attachToParent true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogRoomRocketRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root itself rather than
    // the parent, which is the view bind needs to cast.
    View root = inflater.inflate(R.layout.dialog_room_rocket_ranking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view and searches it and its descendants for each ID, stopping at
   * the first one absent. For example, if top_id_01 and top_id_02 are present but top_id_03 is
   * not, the block is left there, no later lookups run, and the message reads "Missing required
   * view with ID: topId03".
   */
  @NonNull
  public static DialogRoomRocketRankingLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the binding field name reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.top_id_01;
      missingId = "topId01";
      TextView topId01 = rootView.findViewById(id);
      if (topId01 == null) {
        break missingId;
      }

      id = R.id.top_id_02;
      missingId = "topId02";
      TextView topId02 = rootView.findViewById(id);
      if (topId02 == null) {
        break missingId;
      }

      id = R.id.top_id_03;
      missingId = "topId03";
      TextView topId03 = rootView.findViewById(id);
      if (topId03 == null) {
        break missingId;
      }

      id = R.id.top_last_01;
      missingId = "topLast01";
      TextView topLast01 = rootView.findViewById(id);
      if (topLast01 == null) {
        break missingId;
      }

      id = R.id.top_last_02;
      missingId = "topLast02";
      TextView topLast02 = rootView.findViewById(id);
      if (topLast02 == null) {
        break missingId;
      }

      id = R.id.top_last_03;
      missingId = "topLast03";
      TextView topLast03 = rootView.findViewById(id);
      if (topLast03 == null) {
        break missingId;
      }

      id = R.id.top_layout_01;
      missingId = "topLayout01";
      LinearLayout topLayout01 = rootView.findViewById(id);
      if (topLayout01 == null) {
        break missingId;
      }

      id = R.id.top_layout_02;
      missingId = "topLayout02";
      LinearLayout topLayout02 = rootView.findViewById(id);
      if (topLayout02 == null) {
        break missingId;
      }

      id = R.id.top_layout_03;
      missingId = "topLayout03";
      LinearLayout topLayout03 = rootView.findViewById(id);
      if (topLayout03 == null) {
        break missingId;
      }

      id = R.id.top_name_01;
      missingId = "topName01";
      TextView topName01 = rootView.findViewById(id);
      if (topName01 == null) {
        break missingId;
      }

      id = R.id.top_name_02;
      missingId = "topName02";
      TextView topName02 = rootView.findViewById(id);
      if (topName02 == null) {
        break missingId;
      }

      id = R.id.top_name_03;
      missingId = "topName03";
      TextView topName03 = rootView.findViewById(id);
      if (topName03 == null) {
        break missingId;
      }

      id = R.id.top_photo_01;
      missingId = "topPhoto01";
      ImageView topPhoto01 = rootView.findViewById(id);
      if (topPhoto01 == null) {
        break missingId;
      }

      id = R.id.top_photo_02;
      missingId = "topPhoto02";
      ImageView topPhoto02 = rootView.findViewById(id);
      if (topPhoto02 == null) {
        break missingId;
      }

      id = R.id.top_photo_03;
      missingId = "topPhoto03";
      ImageView topPhoto03 = rootView.findViewById(id);
      if (topPhoto03 == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      missingId = "tvTopHint";
      TextView tvTopHint = rootView.findViewById(id);
      if (tvTopHint == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, so bind must be given the root of this layout, not one
      // of its children.
      return new DialogRoomRocketRankingLayoutBinding((RelativeLayout) rootView, topId01, topId02,
          topId03, topLast01, topLast02, topLast03, topLayout01, topLayout02, topLayout03, topName01,
          topName02, topName03, topPhoto01, topPhoto02, topPhoto03, tvTopHint);
    }
    // Reached only through a break. The message carries the binding field name, not the resource
    // ID name or its integer, so map it back through the assignments above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
