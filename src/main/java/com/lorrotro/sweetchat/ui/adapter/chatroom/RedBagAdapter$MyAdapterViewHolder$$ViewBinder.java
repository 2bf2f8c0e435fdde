/*
 * Fills the five view fields of RedBagAdapter.MyAdapterViewHolder by view id and nulls them again
 * on unbind. iv_icon and rl_all resolve through the imported com.oaks.halan.R, and the other three
 * through com.lorrotro.sweetchat.R.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oaks.halan.R;

public class RedBagAdapter$MyAdapterViewHolder$$ViewBinder<T extends RedBagAdapter.MyAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent from the
    // bound layout, so each id must exist there.
    target.ivIcon = finder.castView(finder.<View>findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvNickname = finder.castView(finder.<View>findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_nickname, "field 'tvNickname'"), com.lorrotro.sweetchat.R.id.tv_nickname, "field 'tvNickname'");
    target.tvDes = finder.castView(finder.<View>findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_des, "field 'tvDes'"), com.lorrotro.sweetchat.R.id.tv_des, "field 'tvDes'");
    target.btnGetRb = finder.castView(finder.<View>findRequiredView(source, com.lorrotro.sweetchat.R.id.btn_get_rb, "field 'btnGetRb'"), com.lorrotro.sweetchat.R.id.btn_get_rb, "field 'btnGetRb'");
    target.rlAll = finder.castView(finder.<View>findRequiredView(source, R.id.rl_all, "field 'rlAll'"), R.id.rl_all, "field 'rlAll'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the holder stop pointing at its views once unbound.
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvDes = null;
    target.btnGetRb = null;
    target.rlAll = null;
  }
}
