/*
 * Binds the views of HPlayMusicDialog's inflated layout to its package-visible fields, and clears
 * them again. bind looks up each id in the given source, casts the view to the field's declared
 * type and assigns it. unbind nulls the same eighteen fields. The two methods must cover the same
 * set of fields, so adding a view field means editing both.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPlayMusicDialog$$ViewBinder<T extends HPlayMusicDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mp3_num, "field 'tvMp3Num'");
    target.tvMp3Num = finder.castView(view, R.id.tv_mp3_num, "field 'tvMp3Num'");
    view = finder.findRequiredView(source, R.id.iv_add_mp3, "field 'ivAddMp3'");
    target.ivAddMp3 = finder.castView(view, R.id.iv_add_mp3, "field 'ivAddMp3'");
    view = finder.findRequiredView(source, R.id.tv_add_mp3, "field 'tvAddMp3'");
    target.tvAddMp3 = finder.castView(view, R.id.tv_add_mp3, "field 'tvAddMp3'");
    view = finder.findRequiredView(source, R.id.ll_add_mp3, "field 'llAddMp3'");
    target.llAddMp3 = finder.castView(view, R.id.ll_add_mp3, "field 'llAddMp3'");
    // rvList is the only id taken from the com.oaks.halan R class rather than this app's R, so
    // that id must exist under that package for binding to succeed.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_none, "field 'tvNone'");
    target.tvNone = finder.castView(view, R.id.tv_none, "field 'tvNone'");
    view = finder.findRequiredView(source, R.id.iv_music_up, "field 'ivMusicUp'");
    target.ivMusicUp = finder.castView(view, R.id.iv_music_up, "field 'ivMusicUp'");
    view = finder.findRequiredView(source, R.id.rl_music_up, "field 'rlMusicUp'");
    target.rlMusicUp = finder.castView(view, R.id.rl_music_up, "field 'rlMusicUp'");
    view = finder.findRequiredView(source, R.id.cb_play, "field 'cbPlay'");
    target.cbPlay = finder.castView(view, R.id.cb_play, "field 'cbPlay'");
    view = finder.findRequiredView(source, R.id.iv_music_next, "field 'ivMusicNext'");
    target.ivMusicNext = finder.castView(view, R.id.iv_music_next, "field 'ivMusicNext'");
    view = finder.findRequiredView(source, R.id.rl_music_next, "field 'rlMusicNext'");
    target.rlMusicNext = finder.castView(view, R.id.rl_music_next, "field 'rlMusicNext'");
    view = finder.findRequiredView(source, R.id.rl_play, "field 'rlPlay'");
    target.rlPlay = finder.castView(view, R.id.rl_play, "field 'rlPlay'");
    view = finder.findRequiredView(source, R.id.ll_dialog, "field 'llDialog'");
    target.llDialog = finder.castView(view, R.id.ll_dialog, "field 'llDialog'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.iv_play_type, "field 'ivPlayType'");
    target.ivPlayType = finder.castView(view, R.id.iv_play_type, "field 'ivPlayType'");
    view = finder.findRequiredView(source, R.id.iv_sound_0, "field 'ivSound0'");
    target.ivSound0 = finder.castView(view, R.id.iv_sound_0, "field 'ivSound0'");
    view = finder.findRequiredView(source, R.id.sb_sound, "field 'sbSound'");
    target.sbSound = finder.castView(view, R.id.sb_sound, "field 'sbSound'");
    view = finder.findRequiredView(source, R.id.iv_sound_100, "field 'ivSound100'");
    target.ivSound100 = finder.castView(view, R.id.iv_sound_100, "field 'ivSound100'");
  }

  @Override
  public void unbind(T target) {
    target.tvMp3Num = null;
    target.ivAddMp3 = null;
    target.tvAddMp3 = null;
    target.llAddMp3 = null;
    target.rvList = null;
    target.tvNone = null;
    target.ivMusicUp = null;
    target.rlMusicUp = null;
    target.cbPlay = null;
    target.ivMusicNext = null;
    target.rlMusicNext = null;
    target.rlPlay = null;
    target.llDialog = null;
    target.rlBg = null;
    target.ivPlayType = null;
    target.ivSound0 = null;
    target.sbSound = null;
    target.ivSound100 = null;
  }
}
