/*
 * Connects the background-settings screen's layout views to its fields. ButterKnife calls bind
 * with a finder and a source, and bind looks up each required view by id and stores it in the
 * matching field of the target, casting it where the field is typed. The rv_list id comes from a
 * different package's R class than the others. unbind clears all eight fields so the target stops
 * holding the views.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSetRoomBgActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.chatroom.HSetRoomBgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_svae, "field 'tvSvae'");
    target.tvSvae = finder.castView(view, R.id.tv_svae, "field 'tvSvae'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // This id is read from com.oaks.halan.R rather than the app's own R, so it must exist in that
    // package's resources.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, and the order matches bind.
    target.vTop = null;
    target.vBg = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvSvae = null;
    target.rlTitle = null;
    target.rvList = null;
    target.tvMore = null;
  }
}
