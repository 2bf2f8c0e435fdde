/*
 * Renders the task-center sign-in days, each with a zero-padded day index, a banner of reward
 * images and controls chosen by sign status. setDailySignModel has to be called before binding,
 * because every row reads the notification status and the make-up card data from that model
 * without a null check. Clicks on the sign, make-up and notification-hint controls go to a
 * TaskSignCallBack, and a make-up passes the day to sign. A position field, carried from one
 * binding to the next, decides which waiting day shows the enable-notifications hint.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.TaskSignCallBack;
import com.lorrotro.sweetchat.model.HDailySignItemModel;
import com.lorrotro.sweetchat.model.HDailySignListModel;
import com.lorrotro.sweetchat.model.HDailySignPropsModel;
import com.lorrotro.sweetchat.ui.view.GifTextView;
import com.lorrotro.sweetchat.utils.dialog.DailySignDialogUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.youth.mybanner.Banner;
import com.youth.mybanner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心-签到的适配器
 */
public class TaskCenterSignAdapter extends BaseQuickAdapter<HDailySignItemModel, BaseViewHolder> {

    private BaseActivity mActivity;
    private TaskSignCallBack mCallBack;
    private HDailySignListModel mDailySignModel;

    // 引导开启通知btn的position
    private int mHintBtnPosition = -1;

    public TaskCenterSignAdapter(BaseActivity mActivity) {
        super(R.layout.item_task_center_photo_new);
        this.mActivity = mActivity;
    }

    public void setDailySignModel(HDailySignListModel mDailySignModel) {
        this.mDailySignModel = mDailySignModel;
        // The hint position is cleared with new data, so it is rebuilt from the days bound
        // afterwards.
        mHintBtnPosition = -1;
    }

    public void setCallBack(TaskSignCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, HDailySignItemModel item) {
        initView(helper, item);
    }

    private void initView(BaseViewHolder helper, final HDailySignItemModel item) {
        RelativeLayout rl_content = (RelativeLayout) helper.getView(R.id.rl_content);
        TextView tv_date_name = helper.getView(R.id.tv_date_name);
        TextView tv_btn_top = helper.getView(R.id.tv_btn_top);
        TextView tv_btn_bottom = helper.getView(R.id.tv_btn_bottom);
        TextView tv_btn_bottom_hint = helper.getView(R.id.tv_btn_bottom_hint);
        LinearLayout ll_fill_layout = helper.getView(R.id.ll_fill_layout);
        ImageView iv_fill_photo = helper.getView(R.id.iv_fill_photo);
        GifTextView tv_fill_name = helper.getView(R.id.tv_fill_name);
        rl_content.setAlpha(1);
        // A zero is always prefixed, e.g. index 3 shows "03".
        tv_date_name.setText("0" + item.getWeek_day_index());
        // Only status 1 counts as today for the card background and date color.
        setView(helper, item, item.getSign_status() == 1);
        tv_btn_top.setVisibility(View.GONE);
        tv_btn_bottom.setVisibility(View.GONE);
        tv_btn_bottom_hint.setVisibility(View.GONE);
        ll_fill_layout.setVisibility(View.GONE);
        iv_fill_photo.setVisibility(View.GONE);
        tv_fill_name.setVisibility(View.GONE);

        // While notifications are not on, each bound day with status 1 or 2 moves the hint to the
        // next row. Example: row 1 with status 2 sets position 2, so row 2 with status 3 shows the
        // hint. The result follows the order in which rows are bound.
        if (mDailySignModel.getNotify_status() != 1 && (item.getSign_status() == 1 || item.getSign_status() == 2)) {
            mHintBtnPosition = helper.getLayoutPosition() + 1;
        }

        switch (item.getSign_status()) {
            case 1: {
                // 可领取
                tv_btn_bottom.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                tv_btn_top.setVisibility(View.VISIBLE);
            }
            break;
            case 3: {
                // 等待开启通知,如果是当前就展示,不是当前就不展示
                if (mHintBtnPosition == helper.getLayoutPosition()) {
                    tv_btn_bottom_hint.setVisibility(View.VISIBLE);
                }
            }
            break;
            case 11: {
                // 可补签
                ll_fill_layout.setVisibility(View.VISIBLE);
            }
            break;
            case 12: {
                rl_content.setAlpha(0.5F);
            }
            break;
        }

        // With make-up cards in stock, the card image shows the cost; otherwise the diamond price
        // is shown as span text, e.g. 20 gives "[:钻石]x20".
        if (mDailySignModel.getResignin_card_num() > 0) {
            GlideUtils.loadImage(mContext, mDailySignModel.getResignin_card_img(), iv_fill_photo);
            iv_fill_photo.setVisibility(View.VISIBLE);
        } else {
            String text = "[:钻石]x" + mDailySignModel.getResignin_need_diamond();
            tv_fill_name.setSpanText(new Handler(), text, false);
            tv_fill_name.setVisibility(View.VISIBLE);
        }

        // 提示开启通知
        tv_btn_bottom_hint.setOnClickListener((View v) -> {
            if (mCallBack != null) {
                mCallBack.onShowOpenNotify();
            }
        });

        // "签到"点击事件
        tv_btn_bottom.setOnClickListener((View v) -> {
            // A null day here stands for an ordinary sign-in of the tapped item.
            if (mCallBack != null) {
                mCallBack.onDailySign(null, item);
            }
        });

        // "补签"点击事件
        ll_fill_layout.setOnClickListener((View v) -> {
            if (mCallBack != null) {
                String sign_day = null;
                // Only status 11 sends its day, turned into a string from the item's sign_day;
                // other statuses send null.
                if (item.getSign_status() == 11) {
                    // 如果是补签,给出需要签到的日期
                    sign_day = String.valueOf(item.getSign_day());
                }
                mCallBack.onDailySign(sign_day, item);
            }
        });
    }

    /**
     * Styles the card and banner and fills the banner; isToday picks the highlighted backgrounds
     * and date color.
     */
    private void setView(BaseViewHolder helper, HDailySignItemModel item, boolean isToday) {
        RelativeLayout rl_content = (RelativeLayout) helper.getView(R.id.rl_content);
        TextView tv_date_name = helper.getView(R.id.tv_date_name);
        Banner mBanner = (Banner) helper.getView(R.id.banner);
        if (isToday) {
            rl_content.setBackgroundResource(R.drawable.kelingqu_bg);
            mBanner.setBackgroundResource(R.drawable.daily_sign_item_img_bg_receive);
            tv_date_name.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color_task_daily_sign_date_name_today));
        } else {
            rl_content.setBackgroundResource(R.drawable.bg_task_item_layout_bg);
            mBanner.setBackgroundResource(R.drawable.bg_task_item_layout_bg);
            tv_date_name.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color_task_daily_sign_date_name_other));
        }

        // 不显示指示器
        mBanner.setBannerStyle(0);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The loader checks the activity first because the banner can request images after
                // the activity is destroyed.
                if (!BaseActivity.isDestroy(mActivity)) {
                    mActivity.loadImage(path.toString(), imageView);
                }
            }
        });

        // One banner image per reward entry, with the URL resolved by DailySignDialogUtils; the
        // banner is updated and restarted on each bind.
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < item.getReward_list().size(); i++) {
            imgList.add(DailySignDialogUtils.getRewardImgUrl(item.getReward_list().get(i)));
        }

        mBanner.update(imgList);
        mBanner.start();
    }
}
