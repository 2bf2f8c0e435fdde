/*
 * A frame layout that shows a gift card: an image loaded from a URL, a tab label read from a JSON
 * spec, and tab and content backgrounds chosen by a numeric type. Construction inflates the
 * binding, adds its root and applies the default backgrounds. setType stores the type, sets or
 * hides the tab label from the spec, then reapplies the backgrounds. setImage loads the picture
 * into the card's image view.
 */
package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.ViewRoomRocketGiftLayoutBinding;
import com.lorrotro.sweetchat.model.ShopTipsModel;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class RoomRocketGiftView extends FrameLayout {

    ViewRoomRocketGiftLayoutBinding mBinding;

    public RoomRocketGiftView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RoomRocketGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoomRocketGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflated without a parent, then added as the only child with default layout parameters.
        mBinding = ViewRoomRocketGiftLayoutBinding.inflate(LayoutInflater.from(getContext()));
        this.addView(mBinding.getRoot());
        // type is still 0 here, so the default backgrounds apply.
        refreshUI();
    }

    /**
     * 刷新UI
     */
    private void refreshUI(){
        // Types 2 and 3 get their own tab and content backgrounds; any other value falls to the
        // default pair.
        switch (type){
            case 2://整蛊
                mBinding.tvTab.setBackgroundResource(R.drawable.zhenggui_anniu_bg);
                mBinding.rlContent.setBackgroundResource(R.drawable.zhengui_bg);
                break;
            case 3:
                mBinding.tvTab.setBackgroundResource(R.drawable.jipin_anniu_bg);
                mBinding.rlContent.setBackgroundResource(R.drawable.jipin_bg);
                break;
            default:
                mBinding.tvTab.setBackgroundResource(R.drawable.xiyou_biaoqian_bg);
                mBinding.rlContent.setBackgroundResource(R.drawable.xiyou_bg);
                break;
        }
    }

    private int type;
    /**
     * 设置样式以及规格
     */
    public void setType(int type,String standard){
        this.type = type;
        // A null or empty spec hides the tab but keeps its space, since INVISIBLE still takes part
        // in layout.
        if(TextUtils.isEmpty(standard)){
            mBinding.tvTab.setVisibility(INVISIBLE);
        }else{
            // If parsing or reading the model throws, the stack trace is printed and the tab keeps
            // its earlier text and visibility; the backgrounds are still refreshed below.
            try {
                ShopTipsModel shopTipsModel = GsonUtils.fromJson(standard,ShopTipsModel.class);
                // The three localized names go to LanguageUtil.getLanguageString, which returns
                // the text shown.
                mBinding.tvTab.setText(LanguageUtil.getLanguageString(shopTipsModel.getName_ar(),shopTipsModel.getName(),shopTipsModel.getName_en()));
                mBinding.tvTab.setVisibility(VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        refreshUI();
    }

    /**
     * 设置图片资源
     */
    public void setImage(Context context, String imageUrl){
        GlideUtils.loadImage(context, imageUrl,  mBinding.ivGiftPhoto);
    }
}
