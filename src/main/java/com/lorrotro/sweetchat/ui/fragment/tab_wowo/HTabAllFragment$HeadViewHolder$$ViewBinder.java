/*
 * ButterKnife binder for the home tab header. bind looks up each header view by id in the source
 * view, casts it to its field type and stores it in the HeadViewHolder; unbind sets the same
 * fields back to null. The HeadViewHolder constructor calls bind once, and unbind only undoes what
 * bind set.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.youth.mybanner.Banner;

public class HTabAllFragment$HeadViewHolder$$ViewBinder<T extends HTabAllFragment.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView throws when the id is absent from the inflated
   * header, and castView throws when the view does not match the field's type; the quoted field
   * name appears in that error. The lookups run in sequence, so the first missing view stops the
   * rest.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_rank_rq, "field 'ivRankRq'");
    target.ivRankRq = finder.castView(view, R.id.iv_rank_rq, "field 'ivRankRq'");
    view = finder.findRequiredView(source, R.id.rl_rank_rq, "field 'rlRankRq'");
    target.rlRankRq = finder.castView(view, R.id.rl_rank_rq, "field 'rlRankRq'");
    view = finder.findRequiredView(source, R.id.iv_rank_cp, "field 'ivRankCp'");
    target.ivRankCp = finder.castView(view, R.id.iv_rank_cp, "field 'ivRankCp'");
    view = finder.findRequiredView(source, R.id.rl_rank_cp, "field 'rlRankCp'");
    target.rlRankCp = finder.castView(view, R.id.rl_rank_cp, "field 'rlRankCp'");
    view = finder.findRequiredView(source, R.id.iv_rank_gx, "field 'ivRankGx'");
    target.ivRankGx = finder.castView(view, R.id.iv_rank_gx, "field 'ivRankGx'");
    view = finder.findRequiredView(source, R.id.rl_rank_gx, "field 'rlRankGx'");
    target.rlRankGx = finder.castView(view, R.id.rl_rank_gx, "field 'rlRankGx'");
    view = finder.findRequiredView(source, R.id.tv_popular_more, "field 'tvPopularMore'");
    target.tvPopularMore = finder.castView(view, R.id.tv_popular_more, "field 'tvPopularMore'");
    // rvPopular and rvNew become the horizontal room lists set up in the fragment's initAdapter;
    // llPopularMore and llNewMore are the rows the fragment hides together with them when a
    // section has nothing to show.
    view = finder.findRequiredView(source, R.id.rv_popular, "field 'rvPopular'");
    target.rvPopular = finder.castView(view, R.id.rv_popular, "field 'rvPopular'");
    view = finder.findRequiredView(source, R.id.tv_new_more, "field 'tvNewMore'");
    target.tvNewMore = finder.castView(view, R.id.tv_new_more, "field 'tvNewMore'");
    view = finder.findRequiredView(source, R.id.rv_new, "field 'rvNew'");
    target.rvNew = finder.castView(view, R.id.rv_new, "field 'rvNew'");
    view = finder.findRequiredView(source, R.id.ll_popular_more, "field 'llPopularMore'");
    target.llPopularMore = finder.castView(view, R.id.ll_popular_more, "field 'llPopularMore'");
    view = finder.findRequiredView(source, R.id.ll_new_more, "field 'llNewMore'");
    target.llNewMore = finder.castView(view, R.id.ll_new_more, "field 'llNewMore'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.rl_rank_game, "field 'rlRankGame'");
    target.rlRankGame = finder.castView(view, R.id.rl_rank_game, "field 'rlRankGame'");
    view = finder.findRequiredView(source, R.id.ll_tab_all_top, "field 'llTabAllTop'");
    target.llTabAllTop = finder.castView(view, R.id.ll_tab_all_top, "field 'llTabAllTop'");
  }

  /**
   * Clears every field that bind sets, so the holder no longer references header views; any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.ivRankRq = null;
    target.rlRankRq = null;
    target.ivRankCp = null;
    target.rlRankCp = null;
    target.ivRankGx = null;
    target.rlRankGx = null;
    target.tvPopularMore = null;
    target.rvPopular = null;
    target.tvNewMore = null;
    target.rvNew = null;
    target.llPopularMore = null;
    target.llNewMore = null;
    target.tvRecommend = null;
    target.rlRankGame = null;
    target.llTabAllTop = null;
  }
}
