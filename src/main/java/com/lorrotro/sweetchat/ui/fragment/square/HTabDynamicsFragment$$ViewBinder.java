/*
 * Fills HTabDynamicsFragment's five view fields from its inflated layout when the fragment is
 * bound, and clears the same five fields on unbind.
 */
package com.lorrotro.sweetchat.ui.fragment.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HTabDynamicsFragment$$ViewBinder<T extends HTabDynamicsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair looks a view up by id and fails with an error naming the field if the id is
    // absent, then casts it to the field's type, which fails with that same description on a
    // mismatch.
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.iv_sweet_title_bg, "field 'ivSweetTitleBg'");
    target.ivSweetTitleBg = (ImageView) finder.castView(view, R.id.iv_sweet_title_bg, "field 'ivSweetTitleBg'");
    view = finder.findRequiredView(source, R.id.msg_vp_id, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.msg_vp_id, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_btn_fabu, "field 'ivBtnFabu'");
    target.ivBtnFabu = (ImageView) finder.castView(view, R.id.iv_btn_fabu, "field 'ivBtnFabu'");
    view = finder.findRequiredView(source, R.id.title_rel_id, "field 'titleRelId'");
    target.titleRelId = (RelativeLayout) finder.castView(view, R.id.title_rel_id, "field 'titleRelId'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old view tree, so any code that
    // reads them after unbind sees null.
    target.magicIndicator = null;
    target.ivSweetTitleBg = null;
    target.mViewPager = null;
    target.ivBtnFabu = null;
    target.titleRelId = null;
  }
}
