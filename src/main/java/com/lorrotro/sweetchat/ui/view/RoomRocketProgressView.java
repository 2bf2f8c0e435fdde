/*
 * Shows a two-part progress bar: a filled image and a remaining image share a row by layout
 * weight, and a style code picks the drawable pair for the bar and its background. setType stores
 * the code and reapplies the drawables, while setProgress only changes the two weights, so the two
 * calls can come in any order.
 */
package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.ViewRoomRocketProgressLayoutBinding;

public class RoomRocketProgressView extends FrameLayout {
    ViewRoomRocketProgressLayoutBinding mBinding;

    /**
     * Style code read by refreshUI; it starts at 0, so the view shows the default drawables until
     * setType is called.
     */
    private int type;

    public RoomRocketProgressView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RoomRocketProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoomRocketProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflated with no parent, so the layout root's own layout attributes are not applied;
        // addView then attaches it with this FrameLayout's default params.
        mBinding = ViewRoomRocketProgressLayoutBinding.inflate(LayoutInflater.from(getContext()));
        addView(mBinding.getRoot());
        refreshUI();
    }

    private void refreshUI(){
        // Only 2 and 3 have their own pair; 0, negatives and any other code fall to the default
        // pair.
        switch (type){
            case 2:
                mBinding.ivProgress.setImageResource(R.drawable.zhenggui_jindu_tiao);
                mBinding.rlContent.setBackgroundResource(R.drawable.zhenggui_jindutiao_bg);
                break;
            case 3:
                mBinding.ivProgress.setImageResource(R.drawable.jipin_jindu_tiao);
                mBinding.rlContent.setBackgroundResource(R.drawable.jipin_jindutiao_bg);
                break;
            default:
                mBinding.ivProgress.setImageResource(R.drawable.zhenxi_jindu_tiao);
                mBinding.rlContent.setBackgroundResource(R.drawable.zhenxi_jindutiao_bg);
                break;
        }
    }

    public void setProgress(int value, int totalValue){
        setProgress(value, totalValue, 0);
    }

    /**
     * Weights are relative, so only their ratio matters: value 30, totalValue 100, nowPeed 10
     * gives the filled part 20 and the remaining part 70, a 20:70 split of the row. Both images
     * must sit directly in a LinearLayout, or the casts throw ClassCastException.
     */
    public void setProgress(int value, int totalValue, int nowPeed){
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mBinding.ivProgress.getLayoutParams();
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mBinding.ivProgressSurplus.getLayoutParams();
        lp1.weight = value - nowPeed;
        lp2.weight = totalValue - value;
        // Setting the params back makes each view request a new layout, which applies the changed
        // weights.
        mBinding.ivProgress.setLayoutParams(lp1);
        mBinding.ivProgressSurplus.setLayoutParams(lp2);
    }

    public void setType(int type) {
        this.type = type;
        refreshUI();
    }
}
