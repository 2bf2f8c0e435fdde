/*
 * Holds typed references to the views of the fragment_create_room layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only on request, and then hand the root to bind. bind finds the eight child views by id
 * and builds the binding only if every one of them exists. The fields are final and set once in
 * the private constructor, so a binding always reflects the view tree it was built from.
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

public final class FragmentCreateRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgRelatedRoom;

  @NonNull
  public final ImageView ivRelatedRoom;

  @NonNull
  public final RelativeLayout rlRelatedTop;

  @NonNull
  public final RelativeLayout rlRelatedTopNo;

  @NonNull
  public final ImageView tvRelatedAdd;

  @NonNull
  public final TextView tvRelatedRoomInfo;

  @NonNull
  public final TextView tvRelatedRoomName;

  @NonNull
  public final TextView tvRelatedRoomPeople;

  private FragmentCreateRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgRelatedRoom, @NonNull ImageView ivRelatedRoom,
      @NonNull RelativeLayout rlRelatedTop, @NonNull RelativeLayout rlRelatedTopNo,
      @NonNull ImageView tvRelatedAdd, @NonNull TextView tvRelatedRoomInfo,
      @NonNull TextView tvRelatedRoomName, @NonNull TextView tvRelatedRoomPeople) {
    this.rootView = rootView;
    this.bgRelatedRoom = bgRelatedRoom;
    this.ivRelatedRoom = ivRelatedRoom;
    this.rlRelatedTop = rlRelatedTop;
    this.rlRelatedTopNo = rlRelatedTopNo;
    this.tvRelatedAdd = tvRelatedAdd;
    this.tvRelatedRoomInfo = tvRelatedRoomInfo;
    this.tvRelatedRoomName = tvRelatedRoomName;
    this.tvRelatedRoomPeople = tvRelatedRoomPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no LayoutParams from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's own root rather than the
    // parent; a given parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_create_room, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoomBinding bind(@NonNull View rootView) {
    // Breaks out with missingId set to the first view that is not found.
    String missingId;
    missingId: {
      missingId = "bgRelatedRoom";
      ImageView bgRelatedRoom = rootView.findViewById(R.id.bg_related_room);
      if (bgRelatedRoom == null) {
        break missingId;
      }

      missingId = "ivRelatedRoom";
      ImageView ivRelatedRoom = rootView.findViewById(R.id.iv_related_room);
      if (ivRelatedRoom == null) {
        break missingId;
      }

      missingId = "rlRelatedTop";
      RelativeLayout rlRelatedTop = rootView.findViewById(R.id.rl_related_top);
      if (rlRelatedTop == null) {
        break missingId;
      }

      missingId = "rlRelatedTopNo";
      RelativeLayout rlRelatedTopNo = rootView.findViewById(R.id.rl_related_top_no);
      if (rlRelatedTopNo == null) {
        break missingId;
      }

      missingId = "tvRelatedAdd";
      // The result of findViewById is cast to ImageView on assignment, so the element with
      // tv_related_add must be an ImageView or a subclass, or this throws ClassCastException.
      ImageView tvRelatedAdd = rootView.findViewById(R.id.tv_related_add);
      if (tvRelatedAdd == null) {
        break missingId;
      }

      missingId = "tvRelatedRoomInfo";
      TextView tvRelatedRoomInfo = rootView.findViewById(R.id.tv_related_room_info);
      if (tvRelatedRoomInfo == null) {
        break missingId;
      }

      missingId = "tvRelatedRoomName";
      TextView tvRelatedRoomName = rootView.findViewById(R.id.tv_related_room_name);
      if (tvRelatedRoomName == null) {
        break missingId;
      }

      missingId = "tvRelatedRoomPeople";
      TextView tvRelatedRoomPeople = rootView.findViewById(R.id.tv_related_room_people);
      if (tvRelatedRoomPeople == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCreateRoomBinding((LinearLayout) rootView, bgRelatedRoom, ivRelatedRoom,
          rlRelatedTop, rlRelatedTopNo, tvRelatedAdd, tvRelatedRoomInfo, tvRelatedRoomName,
          tvRelatedRoomPeople);
    }
    // Reached only through a break. For example, if the first six views are found but
    // tv_related_room_name is absent, the message ends in tvRelatedRoomName and
    // tv_related_room_people is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
