/*
 * Holds typed references to the root LinearLayout and fourteen child views of the
 * fragment_h_tab_square layout, so callers can reach them without repeating lookups. Both inflate
 * overloads build the view tree, optionally add it to a parent, and pass the root to bind. bind
 * finds each child by id and hands all of them to the private constructor, or throws a
 * NullPointerException naming the first child it cannot find. Every field is final and set once at
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHTabSquareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null by construction, because bind throws before calling the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final DanmuContainerView danmuContainerView;

  @NonNull
  public final EditText etInputView;

  @NonNull
  public final ImageView ivInputTypeSelect;

  @NonNull
  public final ImageView ivLabaImg;

  @NonNull
  public final ImageView ivLabaSelectHint;

  @NonNull
  public final ImageView ivSweetTitleBg;

  @NonNull
  public final LinearLayout llInputLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srlRefreshLayout;

  @NonNull
  public final RelativeLayout titleRelId;

  @NonNull
  public final TextView tvAudioInput;

  @NonNull
  public final TextView tvBtnSend;

  @NonNull
  public final TextView tvLabaSum;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate; the
   * constructor stores the given views without checking them.
   */
  private FragmentHTabSquareBinding(@NonNull LinearLayout rootView,
      @NonNull DanmuContainerView danmuContainerView, @NonNull EditText etInputView,
      @NonNull ImageView ivInputTypeSelect, @NonNull ImageView ivLabaImg,
      @NonNull ImageView ivLabaSelectHint, @NonNull ImageView ivSweetTitleBg,
      @NonNull LinearLayout llInputLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srlRefreshLayout,
      @NonNull RelativeLayout titleRelId, @NonNull TextView tvAudioInput,
      @NonNull TextView tvBtnSend, @NonNull TextView tvLabaSum) {
    this.rootView = rootView;
    this.danmuContainerView = danmuContainerView;
    this.etInputView = etInputView;
    this.ivInputTypeSelect = ivInputTypeSelect;
    this.ivLabaImg = ivLabaImg;
    this.ivLabaSelectHint = ivLabaSelectHint;
    this.ivSweetTitleBg = ivSweetTitleBg;
    this.llInputLayout = llInputLayout;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.srlRefreshLayout = srlRefreshLayout;
    this.titleRelId = titleRelId;
    this.tvAudioInput = tvAudioInput;
    this.tvBtnSend = tvBtnSend;
    this.tvLabaSum = tvLabaSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentHTabSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHTabSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout parameters for the
    // root. Attaching is done separately below so that bind always receives the inflated root, not
    // the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_h_tab_square, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHTabSquareBinding bind(@NonNull View rootView) {
    // Looks up every required child in order and reports the first missing one by field name.
    int id;
    String missingId;
    // Each lookup sets missingId before calling findViewById, so a break leaves it naming exactly
    // the absent view. For example, if et_input_view is missing, the block exits after the second
    // lookup, the message ends with etInputView, and the remaining twelve lookups are skipped.
    missingId: {
      id = R.id.danmuContainerView;
      missingId = "danmuContainerView";
      // findViewById searches the root and its descendants. If a view with this id exists but is
      // not a DanmuContainerView, the typed assignment throws ClassCastException before the null
      // check is reached.
      DanmuContainerView danmuContainerView = rootView.findViewById(id);
      if (danmuContainerView == null) {
        break missingId;
      }

      id = R.id.et_input_view;
      missingId = "etInputView";
      EditText etInputView = rootView.findViewById(id);
      if (etInputView == null) {
        break missingId;
      }

      id = R.id.iv_input_type_select;
      missingId = "ivInputTypeSelect";
      ImageView ivInputTypeSelect = rootView.findViewById(id);
      if (ivInputTypeSelect == null) {
        break missingId;
      }

      id = R.id.iv_laba_img;
      missingId = "ivLabaImg";
      ImageView ivLabaImg = rootView.findViewById(id);
      if (ivLabaImg == null) {
        break missingId;
      }

      id = R.id.iv_laba_select_hint;
      missingId = "ivLabaSelectHint";
      ImageView ivLabaSelectHint = rootView.findViewById(id);
      if (ivLabaSelectHint == null) {
        break missingId;
      }

      id = R.id.iv_sweet_title_bg;
      missingId = "ivSweetTitleBg";
      ImageView ivSweetTitleBg = rootView.findViewById(id);
      if (ivSweetTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_input_layout;
      missingId = "llInputLayout";
      LinearLayout llInputLayout = rootView.findViewById(id);
      if (llInputLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      missingId = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_refresh_layout;
      missingId = "srlRefreshLayout";
      SmartRefreshLayout srlRefreshLayout = rootView.findViewById(id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_rel_id;
      missingId = "titleRelId";
      RelativeLayout titleRelId = rootView.findViewById(id);
      if (titleRelId == null) {
        break missingId;
      }

      id = R.id.tv_audio_input;
      missingId = "tvAudioInput";
      TextView tvAudioInput = rootView.findViewById(id);
      if (tvAudioInput == null) {
        break missingId;
      }

      id = R.id.tv_btn_send;
      missingId = "tvBtnSend";
      TextView tvBtnSend = rootView.findViewById(id);
      if (tvBtnSend == null) {
        break missingId;
      }

      id = R.id.tv_laba_sum;
      missingId = "tvLabaSum";
      TextView tvLabaSum = rootView.findViewById(id);
      if (tvLabaSum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast requires the root itself to be a
      // LinearLayout; otherwise it throws ClassCastException even though every child was found.
      return new FragmentHTabSquareBinding((LinearLayout) rootView, danmuContainerView, etInputView,
          ivInputTypeSelect, ivLabaImg, ivLabaSelectHint, ivSweetTitleBg, llInputLayout,
          magicIndicator, recyclerView, srlRefreshLayout, titleRelId, tvAudioInput, tvBtnSend,
          tvLabaSum);
    }
    // Reached only through a break, so missingId always holds the field name of the first absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
