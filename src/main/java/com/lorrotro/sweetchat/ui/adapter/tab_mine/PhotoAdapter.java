/*
 * Shows photo slots as rounded images with 10 dp corners. Tapping a slot that has an image posts
 * LookPhotoNewEvent to open a viewer. Tapping an empty slot shows the add button's action by
 * posting UpdatePhotoEvent. Both paths report through EventUtil, not a listener, so the event
 * subscribers decide what happens.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.LookPhotoNewEvent;
import com.lorrotro.sweetchat.event.UpdatePhotoEvent;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseMyQuickAdapter<PhotoModel, BaseViewHolder> {

    public PhotoAdapter(BaseActivity context, List<PhotoModel> data) {
        super(context, R.layout.adapter_photo, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PhotoModel item) {
        ImageView bt_img = helper.getView(R.id.iv_photo);
        // A non-empty img marks a real photo; an empty or null img marks a placeholder slot.
        if (!StringUtils.isEmpty(item.getImg())) {
            loadRoundImage(item.getImg(), bt_img, SizeUtils.dp2px(10));
            bt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // 处理点击事件，过滤空照片
                    LogUtil.e("test","点击事件！！");
                    // The viewer receives only the slots that have images, serialized as JSON.
                    // Example: for slots [a, b, empty], tapping b sends position 1 with the list
                    // [a, b].
                    List<PhotoModel> data=new ArrayList<>();
                    for (int i = 0; i <getData().size() ; i++) {
                        if (!StringUtils.isEmpty(getData().get(i).getImg())){
                            data.add(getData().get(i));
                        }
                    }

                    // getAdapterPosition is read at click time, so it gives the row's current
                    // position, not the one it had when bound.
                    EventUtil.post(new LookPhotoNewEvent(helper.getAdapterPosition(), BaseJson.toJson(data)));
                }
            });
        }else {
            // Placeholder slots show the add-button drawable in the same rounded style.
            loadRoundImage(R.drawable.homepage_button_tianjia, bt_img, SizeUtils.dp2px(10));
            bt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.e("test","点击事件！！");
                    EventUtil.post(new UpdatePhotoEvent());
                }
            });
        }

    }

}
