/*
 * Vertical gift column. setData sizes a progress image to process over process_all of the measured
 * height and adds one avatar item per gift, placed from the top in proportion to how much of the
 * total is still left above that gift's threshold. An item shows the winner's icon,
 * circle-cropped, when a winner exists, and the gift's default image otherwise. Avatar taps are
 * debounced and forwarded to the GiftItemCallBack given to setCallBack. Like the horizontal bar,
 * it reads getMeasuredHeight, so data set before measuring puts every position at 0.
 */
package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lorrotro.sweetchat.databinding.ViewBoxProgressGiftLayoutBinding;
import com.lorrotro.sweetchat.databinding.ViewBoxProgressLayoutBinding;
import com.lorrotro.sweetchat.model.box.BoxGiftProgressItemMode;
import com.lorrotro.sweetchat.model.box.BoxGiftProgressMode;

public class BoxGiftProgressLayout extends RelativeLayout {

    private ViewBoxProgressLayoutBinding mBinding;
    private ViewBoxProgressGiftLayoutBinding[] giftLayoutBindings;
    private GiftItemCallBack mCallBack;
    private int[] viewTop;
    // Item view的高度
    private int mItemHeight;

    public BoxGiftProgressLayout(Context context) {
        super(context);
        initView();
    }

    public BoxGiftProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BoxGiftProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mBinding = ViewBoxProgressLayoutBinding.inflate(LayoutInflater.from(getContext()));
        addView(mBinding.getRoot());
        // Avatar item height, 32dp, used when choosing topMargin so that items stay inside the
        // column.
        mItemHeight = SizeUtils.dp2px(32);
    }

    public void setData(BoxGiftProgressMode dataBean) {
        mBinding.llContentLayout.removeAllViews();
        // Old items are removed first, so null data or a total of zero or below leaves the column
        // empty and returns before any division by the total.
        if (null == dataBean || null == dataBean.getProcess_gifts() || dataBean.getProcess_all() <= 0) {
            return;
        }
        int count = dataBean.getProcess_gifts().size();
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        viewTop = new int[count];
        giftLayoutBindings = new ViewBoxProgressGiftLayoutBinding[count];
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.ivProgress.getLayoutParams();
        // The fill height uses truncated integer math: a height of 400, process of 30 and
        // process_all of 100 give 120px.
        layoutParams.height = height * dataBean.getProcess() / dataBean.getProcess_all();

        mBinding.ivProgress.setLayoutParams(layoutParams);
        for (int i = 0; i < count; i++) {
            BoxGiftProgressItemMode finalItemMode = dataBean.getProcess_gifts().get(i);
            giftLayoutBindings[i] = ViewBoxProgressGiftLayoutBinding.inflate(LayoutInflater.from(getContext()));
            mBinding.llContentLayout.addView(giftLayoutBindings[i].getRoot());

            // Winner avatars are circle-cropped and disk-cached; without a winner, the default
            // gift image loads with no transform.
            if (null != finalItemMode.getWin_user()) {
                // 获奖用户头像
                Glide.with(getContext()).load(finalItemMode.getWin_user().getIcon_url())
                        .apply(new RequestOptions().transform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).
                        into(giftLayoutBindings[i].ivUserPhoto);
            } else {
                Glide.with(getContext()).load(finalItemMode.getGift_img_default())
                        .into(giftLayoutBindings[i].ivUserPhoto);
            }
            // The distance from the top is the share of the total remaining above the gift: a gift
            // at 25 of 100 in a 400px column gives 300.
            int topValue = dataBean.getProcess_all() - finalItemMode.getProcess_gift();
            // A gift at or above the total keeps its layout params untouched.
            if (topValue <= 0) {
                viewTop[i] = 0;
            } else {
                viewTop[i] = height * (dataBean.getProcess_all() - finalItemMode.getProcess_gift()) / dataBean.getProcess_all();

                RelativeLayout.LayoutParams itemLayoutParams = (RelativeLayout.LayoutParams) giftLayoutBindings[i].getRoot().getLayoutParams();
                // Items near the top start at their point, items with more than one item height
                // below them are centered on it, and the rest are pinned to the bottom. With 96px
                // items, 300 gives 252 and 320 gives 304.
                if (viewTop[i] != 0) {
                    if (viewTop[i] < mItemHeight) {
                        itemLayoutParams.topMargin = viewTop[i];
                    } else {
                        if (height - viewTop[i] > mItemHeight) {
                            itemLayoutParams.topMargin = viewTop[i] - mItemHeight / 2;
                        } else {
                            itemLayoutParams.topMargin = height - mItemHeight;
                        }
                    }
                } else {
                    itemLayoutParams.topMargin = viewTop[i];
                }
                giftLayoutBindings[i].getRoot().setLayoutParams(itemLayoutParams);
            }
            // Only the avatar image takes taps, and each tap carries that item's own model.
            giftLayoutBindings[i].ivUserPhoto.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    if (null != mCallBack) {
                        mCallBack.onItemCallBack(finalItemMode);
                    }
                }
            });
        }
    }

    public void setCallBack(GiftItemCallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface GiftItemCallBack {
        void onItemCallBack(BoxGiftProgressItemMode itemMode);
    }
}
