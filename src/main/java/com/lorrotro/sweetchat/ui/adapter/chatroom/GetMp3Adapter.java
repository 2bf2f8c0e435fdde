package com.lorrotro.sweetchat.ui.adapter.chatroom;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.Mp3Model;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.util.List;

/**
 * Songs found on the phone that are not in the room's playlist yet: title, artist and an add
 * button whose taps go to the child click listener.
 */
public class GetMp3Adapter extends BaseMyQuickAdapter<Mp3Model, BaseViewHolder> {

    public GetMp3Adapter(BaseActivity context, List<Mp3Model> data) {
        super(context, R.layout.item_get_music, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mp3Model item) {
        helper.setText(R.id.tv_mp3_title, MyCommonUtil.goS(item.getTitle()));
        helper.setText(R.id.tv_mp3_artist, MyCommonUtil.goS(item.getArtist()));
        helper.addOnClickListener(R.id.rl_add);
    }
}
