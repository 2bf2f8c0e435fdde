package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.callback.UserPhotoCallBack;
import com.lorrotro.sweetchat.model.PhotoModel;

import java.util.Collections;

/**
 * The photo wall manager's grid: photos can be dragged into a new order (view type 0); the
 * trailing "add" cell (isAdd "1", view type 1) stays last. A photo reports its position to the
 * UserPhotoCallBack, the add cell asks to add a photo.
 */
public class UserPhotoDragAdapter extends BaseMyQuickAdapter<PhotoModel, BaseViewHolder> {

    private static final int TYPE_ADD = 1;

    private UserPhotoCallBack mCallBack;
    private boolean hasAdd;

    public UserPhotoDragAdapter(BaseActivity context) {
        super(context, R.layout.item_user_photo, null);
    }

    public void setCallBack(UserPhotoCallBack callBack) {
        mCallBack = callBack;
    }

    /** Whether the last item is the add cell. */
    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return "1".equals(getData().get(position).getIsAdd()) ? TYPE_ADD : 0;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PhotoModel item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        final boolean isAdd = "1".equals(item.getIsAdd());
        if (isAdd) {
            loadRoundImage(R.drawable.homepage_button_tianjia, ivPhoto, SizeUtils.dp2px(10));
        } else {
            loadRoundImage(item.getImg(), ivPhoto, SizeUtils.dp2px(10));
        }
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack == null) {
                    return;
                }
                if (isAdd) {
                    mCallBack.addPhoto();
                } else {
                    mCallBack.selectPosition(helper.getAdapterPosition());
                }
            }
        });
    }

    /** Moves the dragged photo to the target's place; the add cell never moves or takes a photo's place. */
    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        int photos = getData().size() - (hasAdd ? 1 : 0);
        if (from < 0 || to < 0 || from >= photos || to >= photos || from == to) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }

    /** A drag starts: the held photo is shown raised. */
    public void onItemSelect(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.1f);
        viewHolder.itemView.setScaleY(1.1f);
    }

    /** The drag ended: the photo drops back and the grid is redrawn in its new order. */
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1f);
        viewHolder.itemView.setScaleY(1f);
        notifyDataSetChanged();
    }
}
