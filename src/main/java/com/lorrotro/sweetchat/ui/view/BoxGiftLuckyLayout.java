/*
 * Horizontal progress bar with a row of tappable gift markers. setData sizes the fill to process
 * over process_all of the measured width and inflates one marker per gift at its threshold along
 * the bar, choosing the icon from the gift's click_btn state. Marker taps are debounced and passed
 * to the LuckItemCallBack given to setCallBack; the callback is read at tap time, so it can be set
 * before or after setData. setData reads getMeasuredWidth, so it needs a finished measure pass;
 * before that the width is 0 and every position falls to the start.
 */
package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.ItemBoxLuckLayoutBinding;
import com.lorrotro.sweetchat.databinding.ViewBoxLuckyLayoutBinding;
import com.lorrotro.sweetchat.model.box.BoxLuckyItemMode;
import com.lorrotro.sweetchat.model.box.BoxLuckyMode;
import com.lorrotro.sweetchat.utils.LogUtil;

public class BoxGiftLuckyLayout extends RelativeLayout {

    private ViewBoxLuckyLayoutBinding mBinding;
    private ItemBoxLuckLayoutBinding[] itemBoxLuckLayoutBinding;
    private LuckItemCallBack mCallBack;
    private int[] mMarginStart;
    private int mItemWidth;

    public BoxGiftLuckyLayout(Context context) {
        super(context);
        initView();
    }

    public BoxGiftLuckyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BoxGiftLuckyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mBinding = ViewBoxLuckyLayoutBinding.inflate(LayoutInflater.from(getContext()));
        addView(mBinding.getRoot());
        // Marker width used only for the edge placement in setData: 20dp, which is 60px at a
        // density of 3.
        mItemWidth = SizeUtils.dp2px(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取要设置大小的容器的layoutParams
        ViewGroup.LayoutParams layoutParams = mBinding.getRoot().getLayoutParams();
        // 修改内部子容器的宽与父容器等宽 (set before measuring, so this pass uses it)
        layoutParams.width = MeasureSpec.getSize(widthMeasureSpec);
        // 获取父容器的（赋值）
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtil.d("onMeasure  widthMeasureSpec = " + widthMeasureSpec + "  heightMeasureSpec = " + heightMeasureSpec);
    }

    public void setData(BoxLuckyMode boxLuckyMode) {
        // Old markers are cleared first, so null data or a total of zero or below (returned here,
        // before any division by it) leaves an empty row.
        mBinding.llContentLayout.removeAllViews();
        if (null == boxLuckyMode || null == boxLuckyMode.getProcess_gifts() || boxLuckyMode.getProcess_all() <= 0) {
            return;
        }
        int count = boxLuckyMode.getProcess_gifts().size();
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        mMarginStart = new int[count];
        itemBoxLuckLayoutBinding = new ItemBoxLuckLayoutBinding[count];
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.ivProgress.getLayoutParams();
        // The fill width is proportional and truncated: a width of 300, process of 40 and
        // process_all of 100 give 120px.
        layoutParams.width = width * boxLuckyMode.getProcess() / boxLuckyMode.getProcess_all();

        mBinding.ivProgress.setLayoutParams(layoutParams);
        mBinding.tvLuckLeft.setText(String.valueOf(boxLuckyMode.getProcess()));
        mBinding.tvLuckRight.setText("/" + boxLuckyMode.getProcess_all());
        for (int i = 0; i < count; i++) {
            BoxLuckyItemMode finalItemMode = boxLuckyMode.getProcess_gifts().get(i);
            itemBoxLuckLayoutBinding[i] = ItemBoxLuckLayoutBinding.inflate(LayoutInflater.from(getContext()));
            mBinding.llContentLayout.addView(itemBoxLuckLayoutBinding[i].getRoot());
            // A click_btn of 0, 2, or 1 or 3 picks one of three icons; any other value leaves the
            // icon the item layout was inflated with.
            if (finalItemMode.getClick_btn() == 0) {
                itemBoxLuckLayoutBinding[i].ivBtnLuck.setImageResource(R.drawable.icon_box_luck_0);
            } else if (finalItemMode.getClick_btn() == 1 || finalItemMode.getClick_btn() == 3) {
                itemBoxLuckLayoutBinding[i].ivBtnLuck.setImageResource(R.drawable.icon_box_luck_1);
            } else if (finalItemMode.getClick_btn() == 2) {
                itemBoxLuckLayoutBinding[i].ivBtnLuck.setImageResource(R.drawable.icon_box_luck_2);
            }
            // A threshold at or beyond process_all pins the marker's point to the right end;
            // otherwise a gift at 50 of 100 on a 300px bar lands at 150.
            if ((boxLuckyMode.getProcess_all() - finalItemMode.getProcess_gift()) <= 0) {
                mMarginStart[i] = width;
            } else {
                // 小于进度size，为实际
                mMarginStart[i] = finalItemMode.getProcess_gift() * width / boxLuckyMode.getProcess_all();
            }

            RelativeLayout.LayoutParams itemLayoutParams = (RelativeLayout.LayoutParams) itemBoxLuckLayoutBinding[i].getRoot().getLayoutParams();
            // Three placements keep the marker inside the bar. Within half a marker of the left
            // edge it starts at its point, within half a marker of the right edge it ends at its
            // point, and otherwise it is centered on it. With 60px markers, 150 gives 120 and 300
            // gives 240.
            if (mMarginStart[i] < (mItemWidth / 2)) {
                itemLayoutParams.setMarginStart(mMarginStart[i]);
            } else if (width - mMarginStart[i] < (mItemWidth / 2)) {
                itemLayoutParams.setMarginStart(mMarginStart[i] - mItemWidth);
            } else {
                itemLayoutParams.setMarginStart(mMarginStart[i] - mItemWidth / 2);
            }

            itemBoxLuckLayoutBinding[i].getRoot().setLayoutParams(itemLayoutParams);

            // Each listener captures its own item model, so a tap reports the gift that marker was
            // built for.
            itemBoxLuckLayoutBinding[i].ivBtnLuck.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    if (null != mCallBack) {
                        mCallBack.onItemCallBack(finalItemMode);
                    }
                }
            });

        }
    }

    public void setCallBack(LuckItemCallBack callBack) {
        // Stored only: changing it does not require calling setData again.
        this.mCallBack = callBack;
    }

    public interface LuckItemCallBack {
        void onItemCallBack(BoxLuckyItemMode itemMode);
    }
}
