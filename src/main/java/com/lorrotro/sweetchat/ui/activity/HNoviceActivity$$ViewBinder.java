/*
 * Binds the single required rl_all view of the novice screen into rlAll on bind and nulls it on
 * unbind; a layout without that id fails during bind.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.oaks.halan.R;

public class HNoviceActivity$$ViewBinder<T extends HNoviceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
          target.rlAll =  finder.castView((View) finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'"), R.id.rl_all, "field 'rlAll'");
    }

    @Override
    public void unbind(T target) {
          target.rlAll = null;
    }
}
