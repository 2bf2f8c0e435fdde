/*
 * Gives typed access to the dialog_room_rocket_ranking layout: a content container, a close
 * button, a title label, and the ranking area as a nested DialogRoomRocketRankingLayoutBinding.
 * inflate builds the layout and passes the root to bind. bind resolves each view, delegates the
 * ranking area to the nested binding's bind, and either returns the complete instance or throws a
 * NullPointerException naming the first missing field. Unlike the other dialog bindings, its root
 * is a LinearLayout.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogRoomRocketRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivBtnClose;

  /**
   * The same nested binding type used in DialogRoomRocketBinding. Here it is built from this
   * layout's own ranking_layout view, so the two instances never share views.
   */
  @NonNull
  public final DialogRoomRocketRankingLayoutBinding rankingLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogRoomRocketRankingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivBtnClose,
      @NonNull DialogRoomRocketRankingLayoutBinding rankingLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBtnClose = ivBtnClose;
    this.rankingLayout = rankingLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRocketRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRocketRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_room_rocket_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRocketRankingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.content_layout;
      missingName = "contentLayout";
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      missingName = "ivBtnClose";
      ImageView ivBtnClose = rootView.findViewById(id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.ranking_layout;
      missingName = "rankingLayout";
      // Kept as a plain View because the types inside the ranking area are resolved by the nested
      // binding.
      View rankingLayout = rootView.findViewById(id);
      if (rankingLayout == null) {
        break missingId;
      }
      // Runs before tv_title is checked, so an exception from the nested bind surfaces even when
      // tv_title is also missing.
      DialogRoomRocketRankingLayoutBinding binding_rankingLayout = DialogRoomRocketRankingLayoutBinding.bind(rankingLayout);

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A RelativeLayout root, as in the other dialog bindings,
      // would throw a ClassCastException here.
      return new DialogRoomRocketRankingBinding((LinearLayout) rootView, contentLayout, ivBtnClose,
          binding_rankingLayout, tvTitle);
    }
    // Only a break reaches this line, so missingName names the view that was null, for example
    // tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
