/*
 * Binds the activity_hcreate_activities layout to typed fields so callers reach its views without
 * repeated lookups. An instance comes either from inflate, which builds the view tree and then
 * hands its root to bind, or from bind on a tree that is already inflated. bind finds each
 * required id beneath the root and turns the two time-selector includes into nested
 * IncludeCreateActivitiesSelectTimeBinding objects. It then passes everything to the private
 * constructor, so an instance exists only when every lookup succeeded. All fields are final and
 * set once, so the object holds the view references fixed at bind time and nothing else.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

/**
 * Nothing in this class reads or changes the views it holds; it only stores references that other
 * code uses.
 */
public final class ActivityHcreateActivitiesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etItemIntroduce;

  @NonNull
  public final EditText etItemName;

  @NonNull
  public final EditText etItemRoomId;

  @NonNull
  public final ImageView ivItemHintViewIntroduce;

  @NonNull
  public final ImageView ivItemHintViewName;

  @NonNull
  public final ImageView ivItemHintViewPhoto;

  @NonNull
  public final ImageView ivItemHintViewRoomId;

  @NonNull
  public final ImageView ivItemHintViewTime;

  @NonNull
  public final ImageView ivItemPhoto;

  @NonNull
  public final LinearLayout llBtnCreateActivity;

  @NonNull
  public final LinearLayout rlItemPhotoSelectLayout;

  @NonNull
  public final RelativeLayout rlTitleView;

  /**
   * A nested binding rather than a plain View: the selector's inner views are reached through this
   * object's fields. It was bound from the include root found under the select_end_time id.
   */
  @NonNull
  public final IncludeCreateActivitiesSelectTimeBinding selectEndTime;

  /**
   * Same include type as selectEndTime but bound from the view with id select_start_time, so the
   * two objects hold separate view trees and changing one does not touch the other.
   */
  @NonNull
  public final IncludeCreateActivitiesSelectTimeBinding selectStartTime;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvBtnActivityManagement;

  @NonNull
  public final TextView tvBtnSelectActivityNumber;

  @NonNull
  public final TextView tvBtnSelectRoomTop;

  @NonNull
  public final TextView tvCreateDiamond;

  @NonNull
  public final TextView tvCreateDiamond2;

  @NonNull
  public final TextView tvItemHintViewIntroduce;

  @NonNull
  public final TextView tvItemHintViewName;

  @NonNull
  public final TextView tvItemHintViewPhoto;

  @NonNull
  public final TextView tvItemHintViewResubmit;

  @NonNull
  public final TextView tvItemHintViewRoomId;

  @NonNull
  public final TextView tvItemHintViewRoomTop;

  @NonNull
  public final TextView tvItemHintViewTiem;

  @NonNull
  public final TextView tvItemTitleIntroduce;

  @NonNull
  public final TextView tvItemTitleName;

  @NonNull
  public final TextView tvItemTitlePhoto;

  @NonNull
  public final TextView tvItemTitleRoomId;

  @NonNull
  public final TextView tvItemTitleTime;

  /**
   * Declared as an ImageView, so bind assigns the tv_related_add lookup to ImageView. A view of
   * another type under that id fails with ClassCastException in bind rather than with the
   * missing-view exception.
   */
  @NonNull
  public final ImageView tvRelatedAdd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipHint;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. Arguments are positional and many share the TextView type, so swapping two of them still
   * compiles but silently points fields at the wrong views.
   */
  private ActivityHcreateActivitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull EditText etItemIntroduce, @NonNull EditText etItemName,
      @NonNull EditText etItemRoomId, @NonNull ImageView ivItemHintViewIntroduce,
      @NonNull ImageView ivItemHintViewName, @NonNull ImageView ivItemHintViewPhoto,
      @NonNull ImageView ivItemHintViewRoomId, @NonNull ImageView ivItemHintViewTime,
      @NonNull ImageView ivItemPhoto, @NonNull LinearLayout llBtnCreateActivity,
      @NonNull LinearLayout rlItemPhotoSelectLayout, @NonNull RelativeLayout rlTitleView,
      @NonNull IncludeCreateActivitiesSelectTimeBinding selectEndTime,
      @NonNull IncludeCreateActivitiesSelectTimeBinding selectStartTime,
      @NonNull TextView tvBottomHint, @NonNull TextView tvBtnActivityManagement,
      @NonNull TextView tvBtnSelectActivityNumber, @NonNull TextView tvBtnSelectRoomTop,
      @NonNull TextView tvCreateDiamond, @NonNull TextView tvCreateDiamond2,
      @NonNull TextView tvItemHintViewIntroduce, @NonNull TextView tvItemHintViewName,
      @NonNull TextView tvItemHintViewPhoto, @NonNull TextView tvItemHintViewResubmit,
      @NonNull TextView tvItemHintViewRoomId, @NonNull TextView tvItemHintViewRoomTop,
      @NonNull TextView tvItemHintViewTiem, @NonNull TextView tvItemTitleIntroduce,
      @NonNull TextView tvItemTitleName, @NonNull TextView tvItemTitlePhoto,
      @NonNull TextView tvItemTitleRoomId, @NonNull TextView tvItemTitleTime,
      @NonNull ImageView tvRelatedAdd, @NonNull TextView tvTitle, @NonNull TextView tvVipHint,
      @NonNull View vBg, @NonNull View vTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etItemIntroduce = etItemIntroduce;
    this.etItemName = etItemName;
    this.etItemRoomId = etItemRoomId;
    this.ivItemHintViewIntroduce = ivItemHintViewIntroduce;
    this.ivItemHintViewName = ivItemHintViewName;
    this.ivItemHintViewPhoto = ivItemHintViewPhoto;
    this.ivItemHintViewRoomId = ivItemHintViewRoomId;
    this.ivItemHintViewTime = ivItemHintViewTime;
    this.ivItemPhoto = ivItemPhoto;
    this.llBtnCreateActivity = llBtnCreateActivity;
    this.rlItemPhotoSelectLayout = rlItemPhotoSelectLayout;
    this.rlTitleView = rlTitleView;
    this.selectEndTime = selectEndTime;
    this.selectStartTime = selectStartTime;
    this.tvBottomHint = tvBottomHint;
    this.tvBtnActivityManagement = tvBtnActivityManagement;
    this.tvBtnSelectActivityNumber = tvBtnSelectActivityNumber;
    this.tvBtnSelectRoomTop = tvBtnSelectRoomTop;
    this.tvCreateDiamond = tvCreateDiamond;
    this.tvCreateDiamond2 = tvCreateDiamond2;
    this.tvItemHintViewIntroduce = tvItemHintViewIntroduce;
    this.tvItemHintViewName = tvItemHintViewName;
    this.tvItemHintViewPhoto = tvItemHintViewPhoto;
    this.tvItemHintViewResubmit = tvItemHintViewResubmit;
    this.tvItemHintViewRoomId = tvItemHintViewRoomId;
    this.tvItemHintViewRoomTop = tvItemHintViewRoomTop;
    this.tvItemHintViewTiem = tvItemHintViewTiem;
    this.tvItemTitleIntroduce = tvItemTitleIntroduce;
    this.tvItemTitleName = tvItemTitleName;
    this.tvItemTitlePhoto = tvItemTitlePhoto;
    this.tvItemTitleRoomId = tvItemTitleRoomId;
    this.tvItemTitleTime = tvItemTitleTime;
    this.tvRelatedAdd = tvRelatedAdd;
    this.tvTitle = tvTitle;
    this.tvVipHint = tvVipHint;
    this.vBg = vBg;
    this.vTop = vTop;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built with no parent and no layout params
   * generated from one; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityHcreateActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and, when attachToParent is set, adds the root with
   * parent.addView afterwards. Passing parent still lets the inflater build layout params suited
   * to it. attachToParent true with a null parent throws NullPointerException at addView. Because
   * addView runs before bind, a bind failure leaves the root already added to parent.
   */
  @NonNull
  public static ActivityHcreateActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hcreate_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that holds these ids beneath rootView, not only one made by inflate, but
   * the final cast requires rootView itself to be a RelativeLayout.
   */
  @NonNull
  public static ActivityHcreateActivitiesBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    String missingView;
    // The missingId label lets each failed lookup break straight to the throw below. missingView
    // is assigned before each lookup, so after a break it names the view that was just checked.
    // Example: if et_item_name is absent, the block exits after the etItemName check, skipping
    // every later lookup, and the message ends in etItemName.
    missingId: {
      missingView = "btnBack";
      // findViewById searches rootView and its descendants and returns null when the id is absent,
      // which is the only failure tested here; a match of the wrong type fails instead with
      // ClassCastException at the assignment.
      ImageView btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingView = "etItemIntroduce";
      EditText etItemIntroduce = rootView.findViewById(R.id.et_item_introduce);
      if (etItemIntroduce == null) {
        break missingId;
      }

      missingView = "etItemName";
      EditText etItemName = rootView.findViewById(R.id.et_item_name);
      if (etItemName == null) {
        break missingId;
      }

      missingView = "etItemRoomId";
      EditText etItemRoomId = rootView.findViewById(R.id.et_item_room_id);
      if (etItemRoomId == null) {
        break missingId;
      }

      missingView = "ivItemHintViewIntroduce";
      ImageView ivItemHintViewIntroduce = rootView.findViewById(R.id.iv_item_hint_view_introduce);
      if (ivItemHintViewIntroduce == null) {
        break missingId;
      }

      missingView = "ivItemHintViewName";
      ImageView ivItemHintViewName = rootView.findViewById(R.id.iv_item_hint_view_name);
      if (ivItemHintViewName == null) {
        break missingId;
      }

      missingView = "ivItemHintViewPhoto";
      ImageView ivItemHintViewPhoto = rootView.findViewById(R.id.iv_item_hint_view_photo);
      if (ivItemHintViewPhoto == null) {
        break missingId;
      }

      missingView = "ivItemHintViewRoomId";
      ImageView ivItemHintViewRoomId = rootView.findViewById(R.id.iv_item_hint_view_room_id);
      if (ivItemHintViewRoomId == null) {
        break missingId;
      }

      missingView = "ivItemHintViewTime";
      ImageView ivItemHintViewTime = rootView.findViewById(R.id.iv_item_hint_view_time);
      if (ivItemHintViewTime == null) {
        break missingId;
      }

      missingView = "ivItemPhoto";
      ImageView ivItemPhoto = rootView.findViewById(R.id.iv_item_photo);
      if (ivItemPhoto == null) {
        break missingId;
      }

      missingView = "llBtnCreateActivity";
      LinearLayout llBtnCreateActivity = rootView.findViewById(R.id.ll_btn_create_activity);
      if (llBtnCreateActivity == null) {
        break missingId;
      }

      missingView = "rlItemPhotoSelectLayout";
      LinearLayout rlItemPhotoSelectLayout = rootView.findViewById(R.id.rl_item_photo_select_layout);
      if (rlItemPhotoSelectLayout == null) {
        break missingId;
      }

      missingView = "rlTitleView";
      RelativeLayout rlTitleView = rootView.findViewById(R.id.rl_title_view);
      if (rlTitleView == null) {
        break missingId;
      }

      missingView = "selectEndTime";
      // The include's root is fetched as a plain View first, so its presence is checked before it
      // is wrapped in a nested binding.
      View selectEndTime = rootView.findViewById(R.id.select_end_time);
      if (selectEndTime == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the later lookups, so it has
      // already happened even when a later view turns out to be missing.
      IncludeCreateActivitiesSelectTimeBinding binding_selectEndTime = IncludeCreateActivitiesSelectTimeBinding.bind(selectEndTime);

      missingView = "selectStartTime";
      View selectStartTime = rootView.findViewById(R.id.select_start_time);
      if (selectStartTime == null) {
        break missingId;
      }
      // Same pattern as the end selector. Lookup order only decides which name is reported when
      // several views are missing at once.
      IncludeCreateActivitiesSelectTimeBinding binding_selectStartTime = IncludeCreateActivitiesSelectTimeBinding.bind(selectStartTime);

      missingView = "tvBottomHint";
      TextView tvBottomHint = rootView.findViewById(R.id.tv_bottom_hint);
      if (tvBottomHint == null) {
        break missingId;
      }

      missingView = "tvBtnActivityManagement";
      TextView tvBtnActivityManagement = rootView.findViewById(R.id.tv_btn_activity_management);
      if (tvBtnActivityManagement == null) {
        break missingId;
      }

      missingView = "tvBtnSelectActivityNumber";
      TextView tvBtnSelectActivityNumber = rootView.findViewById(R.id.tv_btn_select_activity_number);
      if (tvBtnSelectActivityNumber == null) {
        break missingId;
      }

      missingView = "tvBtnSelectRoomTop";
      TextView tvBtnSelectRoomTop = rootView.findViewById(R.id.tv_btn_select_room_top);
      if (tvBtnSelectRoomTop == null) {
        break missingId;
      }

      missingView = "tvCreateDiamond";
      TextView tvCreateDiamond = rootView.findViewById(R.id.tv_create_diamond);
      if (tvCreateDiamond == null) {
        break missingId;
      }

      missingView = "tvCreateDiamond2";
      TextView tvCreateDiamond2 = rootView.findViewById(R.id.tv_create_diamond_2);
      if (tvCreateDiamond2 == null) {
        break missingId;
      }

      missingView = "tvItemHintViewIntroduce";
      TextView tvItemHintViewIntroduce = rootView.findViewById(R.id.tv_item_hint_view_introduce);
      if (tvItemHintViewIntroduce == null) {
        break missingId;
      }

      missingView = "tvItemHintViewName";
      TextView tvItemHintViewName = rootView.findViewById(R.id.tv_item_hint_view_name);
      if (tvItemHintViewName == null) {
        break missingId;
      }

      missingView = "tvItemHintViewPhoto";
      TextView tvItemHintViewPhoto = rootView.findViewById(R.id.tv_item_hint_view_photo);
      if (tvItemHintViewPhoto == null) {
        break missingId;
      }

      missingView = "tvItemHintViewResubmit";
      TextView tvItemHintViewResubmit = rootView.findViewById(R.id.tv_item_hint_view_resubmit);
      if (tvItemHintViewResubmit == null) {
        break missingId;
      }

      missingView = "tvItemHintViewRoomId";
      TextView tvItemHintViewRoomId = rootView.findViewById(R.id.tv_item_hint_view_room_id);
      if (tvItemHintViewRoomId == null) {
        break missingId;
      }

      missingView = "tvItemHintViewRoomTop";
      TextView tvItemHintViewRoomTop = rootView.findViewById(R.id.tv_item_hint_view_room_top);
      if (tvItemHintViewRoomTop == null) {
        break missingId;
      }

      missingView = "tvItemHintViewTiem";
      TextView tvItemHintViewTiem = rootView.findViewById(R.id.tv_item_hint_view_tiem);
      if (tvItemHintViewTiem == null) {
        break missingId;
      }

      missingView = "tvItemTitleIntroduce";
      TextView tvItemTitleIntroduce = rootView.findViewById(R.id.tv_item_title_introduce);
      if (tvItemTitleIntroduce == null) {
        break missingId;
      }

      missingView = "tvItemTitleName";
      TextView tvItemTitleName = rootView.findViewById(R.id.tv_item_title_name);
      if (tvItemTitleName == null) {
        break missingId;
      }

      missingView = "tvItemTitlePhoto";
      TextView tvItemTitlePhoto = rootView.findViewById(R.id.tv_item_title_photo);
      if (tvItemTitlePhoto == null) {
        break missingId;
      }

      missingView = "tvItemTitleRoomId";
      TextView tvItemTitleRoomId = rootView.findViewById(R.id.tv_item_title_room_id);
      if (tvItemTitleRoomId == null) {
        break missingId;
      }

      missingView = "tvItemTitleTime";
      TextView tvItemTitleTime = rootView.findViewById(R.id.tv_item_title_time);
      if (tvItemTitleTime == null) {
        break missingId;
      }

      missingView = "tvRelatedAdd";
      ImageView tvRelatedAdd = rootView.findViewById(R.id.tv_related_add);
      if (tvRelatedAdd == null) {
        break missingId;
      }

      missingView = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingView = "tvVipHint";
      TextView tvVipHint = rootView.findViewById(R.id.tv_vip_hint);
      if (tvVipHint == null) {
        break missingId;
      }

      missingView = "vBg";
      View vBg = rootView.findViewById(R.id.v_bg);
      if (vBg == null) {
        break missingId;
      }

      missingView = "vTop";
      View vTop = rootView.findViewById(R.id.v_top);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a RelativeLayout, even though all child views were found. The nested bindings, not
      // the raw include views, are what the constructor stores.
      return new ActivityHcreateActivitiesBinding((RelativeLayout) rootView, btnBack,
          etItemIntroduce, etItemName, etItemRoomId, ivItemHintViewIntroduce,
          ivItemHintViewName, ivItemHintViewPhoto, ivItemHintViewRoomId,
          ivItemHintViewTime, ivItemPhoto, llBtnCreateActivity, rlItemPhotoSelectLayout,
          rlTitleView, binding_selectEndTime, binding_selectStartTime, tvBottomHint,
          tvBtnActivityManagement, tvBtnSelectActivityNumber, tvBtnSelectRoomTop,
          tvCreateDiamond, tvCreateDiamond2, tvItemHintViewIntroduce, tvItemHintViewName,
          tvItemHintViewPhoto, tvItemHintViewResubmit, tvItemHintViewRoomId,
          tvItemHintViewRoomTop, tvItemHintViewTiem, tvItemTitleIntroduce, tvItemTitleName,
          tvItemTitlePhoto, tvItemTitleRoomId, tvItemTitleTime, tvRelatedAdd, tvTitle,
          tvVipHint, vBg, vTop);
    }
    // Reached only through a break. The message carries the field name, not the resource id name:
    // a missing tv_item_hint_view_tiem yields a message ending in tvItemHintViewTiem.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
