/*
 * Binds rows of a music list: title and artist text coloured by play status, a delete area
 * registered for the base adapter's child-click handling, and a row tap posted as a
 * PlayMusicOnclickEvent carrying the row position.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.PlayMusicOnclickEvent;
import com.lorrotro.sweetchat.model.Mp3Model;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class PlayMp3Adapter extends BaseMyQuickAdapter<Mp3Model, BaseViewHolder> {


    public PlayMp3Adapter(BaseActivity mContext, List<Mp3Model> data) {
        super(mContext, R.layout.item_music, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Mp3Model item) {
        final TextView tv_mp3_title = (TextView) helper.getView(R.id.tv_mp3_title);
        final TextView tv_mp3_artist = (TextView) helper.getView(R.id.tv_mp3_artist);
        final RelativeLayout rl_delete = (RelativeLayout) helper.getView(R.id.rl_delete);
        final RelativeLayout rl_all = (RelativeLayout) helper.getView(com.oaks.halan.R.id.rl_all);

        tv_mp3_title.setText(item.getTitle());
        tv_mp3_artist.setText(item.getArtist());

        // Status 0 (stopped) uses the normal text colour and shows delete. Statuses 1 and 2
        // highlight both texts and hide delete with INVISIBLE, keeping its space. Other values set
        // neither.
        switch (item.getPlay_status()) {
            case 0://停止
                tv_mp3_title.setTextColor(mContext.getResources().getColor(R.color.universal_text));
                tv_mp3_artist.setTextColor(mContext.getResources().getColor(R.color.universal_text));
                rl_delete.setVisibility(View.VISIBLE);
                break;
            case 1://播放
            case 2://暂停
                tv_mp3_title.setTextColor(0xFF00FFF1);
                tv_mp3_artist.setTextColor(0xFF00FFF1);
                rl_delete.setVisibility(View.INVISIBLE);

                break;
        }

        // Routes taps on rl_delete to the adapter's child-click listener instead of handling them
        // here.
        helper.addOnClickListener(R.id.rl_delete);
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped, so it reflects the row's current place in the
                // list.
                EventUtil.post(new PlayMusicOnclickEvent(helper.getAdapterPosition()));

            }
        });

    }


}
