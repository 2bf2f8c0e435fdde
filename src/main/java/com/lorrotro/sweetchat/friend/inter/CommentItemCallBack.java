package com.lorrotro.sweetchat.friend.inter;

import android.view.View;

import com.lorrotro.sweetchat.friend.entity.CommentModel;

/**
 * What a comment row asks of its screen: open the commenter's page, report or delete the
 * comment, reply to it and like it. Positions are data positions (without the header).
 */
public interface CommentItemCallBack {

    void onEnterUserInfo(String wowoId);

    void onReport(String wowoId, int commentId, int position);

    void onComment(CommentModel item, int position, int type);

    void onAssist(View view, CommentModel item, int position);
}
