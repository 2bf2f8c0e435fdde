package com.lorrotro.sweetchat.friend.inter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrotro.sweetchat.friend.entity.FriendItemModel;

/**
 * What a dynamic row of the feed asks of its screen: enter the poster's room or page, report,
 * comment, like, play the voice clip and note that a video started playing.
 */
public interface DynamicItemCallBack {

    void onEnterRoom(String roomId);

    void onEnterUserInfo(String wowoId);

    void onReport(FriendItemModel item, int position);

    void onComment(FriendItemModel item, int position);

    void onAssist(FriendItemModel item, int position);

    void onPlaySound(View view, AnimationDrawable drawable, ImageView ivPlay, TextView tvSoundTime,
                     String url, long duration, int position);

    void onPlayVideo(FriendItemModel item, boolean play);
}
