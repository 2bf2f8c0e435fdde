/*
 * Binds the dialog_seven_result layout: a FrameLayout root with two LinearLayouts, a
 * RelativeLayout, a RecyclerView and three TextViews. inflate produces the tree, and bind
 * validates it in declaration order before the private constructor stores the references. Two of
 * the IDs come from com.oaks.halan.R instead of the app's R class, so this binding depends on both
 * resource classes agreeing with the inflated layout.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogSevenResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Looked up with an ID from com.oaks.halan.R. DialogSevenStartBinding uses the same ID, so
   * renaming it there affects both bindings.
   */
  @NonNull
  public final RelativeLayout rlAll;

  /**
   * Also resolved through com.oaks.halan.R, unlike rvGoldNum in DialogSevenStartBinding, which
   * uses the app's R class.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTop;

  private DialogSevenResultBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlAll, @NonNull RecyclerView rvList,
      @NonNull TextView tvAgain, @NonNull TextView tvClose, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.rlAll = rlAll;
    this.rvList = rvList;
    this.tvAgain = tvAgain;
    this.tvClose = tvClose;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSevenResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that the returned view is the layout root that bind casts.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogSevenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_seven_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The mixed R classes only change which integer is searched for. The reported name is still the
   * field name, for example rvList when that view is missing, and lookups stop at the first miss.
   */
  @NonNull
  public static DialogSevenResultBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the binding field name reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_bottom;
      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      missingId = "llTop";
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // This ID and the next are taken from com.oaks.halan.R. A view that carries only an app R ID
      // of the same name matches only if both R classes hold the same value.
      id = com.oaks.halan.R.id.rl_all;
      missingId = "rlAll";
      RelativeLayout rlAll = rootView.findViewById(id);
      if (rlAll == null) {
        break missingId;
      }

      id = com.oaks.halan.R.id.rv_list;
      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_again;
      missingId = "tvAgain";
      TextView tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_close;
      missingId = "tvClose";
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_top;
      missingId = "tvTop";
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException after all seven
      // children were found.
      return new DialogSevenResultBinding((FrameLayout) rootView, llBottom, llTop, rlAll, rvList,
          tvAgain, tvClose, tvTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
