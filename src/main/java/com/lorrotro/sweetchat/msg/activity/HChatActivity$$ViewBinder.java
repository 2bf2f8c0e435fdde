/*
 * Connects HChatActivity's view fields to the views in its layout and wires the back button's
 * click to finishActivity. bind looks up each view by resource id in source, casts it to the
 * field's declared type and assigns it directly, which requires those fields to be non-private;
 * unbind clears the same fields. bind must run after the layout holding these ids is in place, and
 * a field added here belongs in both methods.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrotro.sweetchat.R;

public class HChatActivity$$ViewBinder<T extends HChatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception naming the quoted field when the id is absent
        // from source, and castView fails likewise when the view's type does not match the field,
        // so a missing or retyped layout view stops binding here.
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rcv_msg_list, "field 'mRecyclerView'"), R.id.rcv_msg_list, "field 'mRecyclerView'");
        target.mInputLayout = finder.castView((View) finder.findRequiredView(source, R.id.input_layout, "field 'mInputLayout'"), R.id.input_layout, "field 'mInputLayout'");
        target.mAddFriendTipsRel = finder.castView((View) finder.findRequiredView(source, R.id.msg_chat_add_friend_rel_id, "field 'mAddFriendTipsRel'"), R.id.msg_chat_add_friend_rel_id, "field 'mAddFriendTipsRel'");
        target.mAddFriendTv = finder.castView((View) finder.findRequiredView(source, R.id.msg_chat_add_friend_btn_id, "field 'mAddFriendTv'"), R.id.msg_chat_add_friend_btn_id, "field 'mAddFriendTv'");
        target.mEmojiRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.emoji_rv_id, "field 'mEmojiRecyclerView'"), R.id.emoji_rv_id, "field 'mEmojiRecyclerView'");
        target.mEmojiCloseBottomTv = finder.castView((View) finder.findRequiredView(source, R.id.emoji_close_bottom_linear_id, "field 'mEmojiCloseBottomTv'"), R.id.emoji_close_bottom_linear_id, "field 'mEmojiCloseBottomTv'");
        target.mEmojiBottomLinear = finder.castView((View) finder.findRequiredView(source, R.id.emoji_bottom_linear_id, "field 'mEmojiBottomLinear'"), R.id.emoji_bottom_linear_id, "field 'mEmojiBottomLinear'");
        target.ivChatBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_chat_bg, "field 'ivChatBg'"), R.id.iv_chat_bg, "field 'ivChatBg'");
        target.svBgTemp = finder.castView((View) finder.findRequiredView(source, R.id.sv_bg_temp, "field 'svBgTemp'"), R.id.sv_bg_temp, "field 'svBgTemp'");
        // The back button's view is looked up once and used both for the ivBackBtn field and for
        // the click listener, so the description string names both.
        View view = (View) finder.findRequiredView(source, R.id.iv_back_btn, "field 'ivBackBtn' and method 'finishActivity'");
        target.ivBackBtn = (RelativeLayout) finder.castView(view, R.id.iv_back_btn, "field 'ivBackBtn'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap calls finishActivity once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishActivity();
            }
        });
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.msgChatAddFriendTipsId = finder.castView((View) finder.findRequiredView(source, R.id.msg_chat_add_friend_tips_id, "field 'msgChatAddFriendTipsId'"), R.id.msg_chat_add_friend_tips_id, "field 'msgChatAddFriendTipsId'");
        target.svgaGift = finder.castView((View) finder.findRequiredView(source, R.id.svga_gift, "field 'svgaGift'"), R.id.svga_gift, "field 'svgaGift'");
        target.svTemp = finder.castView((View) finder.findRequiredView(source, R.id.sv_temp, "field 'svTemp'"), R.id.sv_temp, "field 'svTemp'");
        target.rlMore = finder.castView((View) finder.findRequiredView(source, R.id.rl_more, "field 'rlMore'"), R.id.rl_more, "field 'rlMore'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mInputLayout = null;
        target.mAddFriendTipsRel = null;
        target.mAddFriendTv = null;
        target.mEmojiRecyclerView = null;
        target.mEmojiCloseBottomTv = null;
        target.mEmojiBottomLinear = null;
        target.ivChatBg = null;
        target.svBgTemp = null;
        target.ivBackBtn = null;
        target.tvTitle = null;
        target.msgChatAddFriendTipsId = null;
        target.svgaGift = null;
        target.svTemp = null;
        target.rlMore = null;
    }
}
