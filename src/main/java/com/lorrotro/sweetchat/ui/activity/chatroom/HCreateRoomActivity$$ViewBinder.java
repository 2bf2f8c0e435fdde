/*
 * Binds twenty views from the layout into HCreateRoomActivity's fields by resource id, and unbind
 * sets the same twenty fields back to null. Each field is looked up with findRequiredView, which
 * in ButterKnife fails the bind when the id is missing. It is then cast to the field's declared
 * type with castView. The quoted field name is only the text used in that failure message.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Works on the activity or any subclass of it. It writes the activity's package-private view
 * fields directly, so it must stay in the same package as the activity.
 */
public class HCreateRoomActivity$$ViewBinder<T extends HCreateRoomActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups are made against source, which is the activity for an activity bind. The variable view
   * is reused for each lookup, so each pair of lines must stay together: the find comes first,
   * then the cast or the assignment.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.et_roomname, "field 'etRoomname'");
    target.etRoomname = finder.castView(view, R.id.et_roomname, "field 'etRoomname'");
    view = finder.findRequiredView(source, R.id.iv_fm, "field 'ivFm'");
    target.ivFm = finder.castView(view, R.id.iv_fm, "field 'ivFm'");
    view = finder.findRequiredView(source, R.id.rl_fm, "field 'rlFm'");
    target.rlFm = finder.castView(view, R.id.rl_fm, "field 'rlFm'");
    view = finder.findRequiredView(source, R.id.et_roomnotice, "field 'etRoomnotice'");
    target.etRoomnotice = finder.castView(view, R.id.et_roomnotice, "field 'etRoomnotice'");
    view = finder.findRequiredView(source, R.id.rv_theme, "field 'rvTheme'");
    target.rvTheme = finder.castView(view, R.id.rv_theme, "field 'rvTheme'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    target.tvNoticeTitle = finder.castView(view, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
    target.tvTheme = finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // vTop, vBg and both divider lines are declared as plain View, so the found view is assigned
    // without castView.
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.v_room_create_line, "field 'vRoomCreateLine'");
    target.vRoomCreateLine = view;
    view = finder.findRequiredView(source, R.id.tv_room_create_preside, "field 'tvRoomCreatePreside'");
    target.tvRoomCreatePreside = finder.castView(view, R.id.tv_room_create_preside, "field 'tvRoomCreatePreside'");
    view = finder.findRequiredView(source, R.id.v_room_create_line_one, "field 'vRoomCreateLineOne'");
    target.vRoomCreateLineOne = view;
    view = finder.findRequiredView(source, R.id.rl_room_create_mo, "field 'rlRoomCreateMo'");
    target.rlRoomCreateMo = finder.castView(view, R.id.rl_room_create_mo, "field 'rlRoomCreateMo'");
    view = finder.findRequiredView(source, R.id.tv_room_create_mo, "field 'tvRoomCreateMo'");
    target.tvRoomCreateMo = finder.castView(view, R.id.tv_room_create_mo, "field 'tvRoomCreateMo'");
    view = finder.findRequiredView(source, R.id.tv_room_type, "field 'tvRoomType'");
    target.tvRoomType = finder.castView(view, R.id.tv_room_type, "field 'tvRoomType'");
    view = finder.findRequiredView(source, R.id.rv_room_type, "field 'rvRoomType'");
    target.rvRoomType = finder.castView(view, R.id.rv_room_type, "field 'rvRoomType'");
  }

  /**
   * Nulls exactly the fields set in bind. A field added to bind should also be cleared here, so
   * the activity does not keep references to views that are gone.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.etRoomname = null;
    target.ivFm = null;
    target.rlFm = null;
    target.etRoomnotice = null;
    target.rvTheme = null;
    target.tvSave = null;
    target.tvNoticeTitle = null;
    target.tvTheme = null;
    target.vTop = null;
    target.vBg = null;
    target.vRoomCreateLine = null;
    target.tvRoomCreatePreside = null;
    target.vRoomCreateLineOne = null;
    target.rlRoomCreateMo = null;
    target.tvRoomCreateMo = null;
    target.tvRoomType = null;
    target.rvRoomType = null;
  }
}
