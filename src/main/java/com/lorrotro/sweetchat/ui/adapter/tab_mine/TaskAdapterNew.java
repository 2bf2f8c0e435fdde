/*
 * Binds each task row: the task name with its progress appended in a smaller grey style, a
 * new-user or daily badge, the reward text and an action button whose text, look and click
 * behavior follow the task status. For a task still to do, the click dispatches on the task type,
 * mostly by posting an event through EventUtil or by launching an activity. A claimable task
 * instead posts a claim event carrying its type. Statuses 0 and 1 also report a tracking point
 * through the host activity's goPoint every time the row is bound.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.ShowDintingListEvent;
import com.lorrotro.sweetchat.event.mine.GetTaskMoneyEvent;
import com.lorrotro.sweetchat.event.mine.MainPageChangeEvent;
import com.lorrotro.sweetchat.event.mine.TASK_TYPE_LOOK_GZH_Event;
import com.lorrotro.sweetchat.event.mine.TASK_TYPE_SEND_MSG_Event;
import com.lorrotro.sweetchat.event.mine.TASK_TYPE_SHARE_Event;
import com.lorrotro.sweetchat.friend.activity.HShareDynamicsActivity;
import com.lorrotro.sweetchat.model.tab_mine.TaskModel;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HBindPhoneActivity;
import com.lorrotro.sweetchat.ui.view.GifTextView;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class TaskAdapterNew extends BaseMyQuickAdapter<TaskModel, BaseViewHolder> {

    /**
     * Host activity, used for string and color lookups and for goPoint; it is kept as the concrete
     * BaseActivity type so goPoint can be called.
     */
    private BaseActivity mContext;

    public TaskAdapterNew(BaseActivity mContext, List<TaskModel> list) {
        super(mContext, R.layout.item_task_new, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskModel item) {

//获取控件
        TextView taskName = helper.getView(R.id.tv_task_name);
        TextView tvType = helper.getView(R.id.tv_task_type);
        GifTextView giveMoney = helper.getView(R.id.gtv_give_money);
        TextView tv_btn = helper.getView(R.id.tv_btn);
        String task_name = item.getTask_name();
        String task_process = item.getTask_process();
        // With an empty task name the text is not set at all; with a name but no progress the
        // plain name is shown.
        if (!StringUtils.isEmpty(task_name)) {
            if (!StringUtils.isEmpty(task_process)) {
                SpannableString styledText = new SpannableString(task_name + "  " + task_process);
                // Example: name "Sign in" (7 chars) and progress "1/3" give "Sign in  1/3"; sIndex
                // = 7 + 2 = 9 skips the two-space separator and eIndex = 3 + 9 = 12 is the
                // string's end, so only "1/3" is styled.
                int sIndex = task_name.length() + 2;
                int eIndex = task_process.length() + sIndex;
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#C0C0C0")), sIndex, eIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // AbsoluteSizeSpan(34) without the dip flag is 34 pixels and is not scaled by
                // screen density.
                styledText.setSpan(new AbsoluteSizeSpan(34), sIndex, eIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                taskName.setText(styledText);
            } else {
                taskName.setText(task_name);
            }
        }
        // Use type 1 selects the new-task label and background; any other value gets the
        // daily-task label and background.
        tvType.setText(item.getTask_use_type() ==1 ?mContext.getString(R.string.text_new_task):mContext.getString(R.string.text_daily_task));
        tvType.setBackgroundResource(item.getTask_use_type() ==1 ? R.drawable.xinshou_bg:R.drawable.richang_bg);

        // Any exception from setSpanText is only logged, so the button below is still bound.
        try {
            giveMoney.setSpanText(new Handler(), item.getMoney_desc(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Background and color are reset before the status switch because status 2 replaces both,
        // and a recycled view would otherwise keep the completed look.
        tv_btn.setBackgroundResource(R.drawable.bg_btn_task);
        tv_btn.setTextColor(ContextCompat.getColorStateList(mContext, R.color.c_btn_task));
        // Status 0 gives the unselected "go" button, 1 the selected "get" button, and 2 a disabled
        // complete button; any other status gets only the reset background and color.
        switch (item.getTask_status()) {
            case 0:
                tv_btn.setText(R.string.task_center_go);
                tv_btn.setEnabled(true);
                tv_btn.setSelected(false);
                tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types 1, 3, 4, 6, 7, 13–16 and 11 all post MainPageChangeEvent(0), type
                        // 9 posts index 1, and type 10 posts index 2 and then also opens
                        // HShareDynamicsActivity.
                        switch (item.getTask_type()) {
                            case 0:
                                launchActivity(HBindPhoneActivity.class);
                                break;
                            case 1:
                            case 3:
                            case 4:
                            case 6:
                            case 7:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            case 2:
                                //看公众号
                                EventUtil.post(new TASK_TYPE_LOOK_GZH_Event());
                                break;
                            case 5:
                                EventUtil.post(new TASK_TYPE_SEND_MSG_Event());
                                break;
                            case 8:
                                //分享app给朋友
                                EventUtil.post(new TASK_TYPE_SHARE_Event(item.getShare_url(), item.getShare_title(), item.getShare_desc(), item.getShare_icon()));
                                break;
                            case 9:
                                EventUtil.post(new MainPageChangeEvent(1));
                                break;
                            case 10:
                                //发神聊
                                EventUtil.post(new MainPageChangeEvent(2));
                                launchActivity(HShareDynamicsActivity.class);
                                break;
                            case 11:
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            case 12:
                                //跳转叮听
                                EventUtil.post(new ShowDintingListEvent());
                                break;
                            // Any unlisted type opens the task's own URL in HToWebActivity with
                            // need_title false; nothing happens when that URL is empty.
                            default:
                                try {
                                    if (!StringUtils.isEmpty(item.getTask_url())) {
                                        Intent intent = new Intent(mContext, HToWebActivity.class);
                                        intent.putExtra("url", item.getTask_url());
                                        intent.putExtra("need_title", false);
                                        launchActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }
                    }
                });
                try {
                    // The key embeds the task name, e.g. task "Invite" gives
                    // "own_task_Invite_sucess"; an exception from goPoint is logged and binding
                    // continues.
                    mContext.goPoint("own_task_" + task_name + "_sucess");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                tv_btn.setText(R.string.task_center_get);
                tv_btn.setEnabled(true);
                tv_btn.setSelected(true);
                //领取
                tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type is turned into a string by concatenation, e.g. type 5 is sent
                        // as "5".
                        EventUtil.post(new GetTaskMoneyEvent(item.getTask_type() + ""));
                    }
                });
                try {
                    mContext.goPoint("own_task_" + task_name + "_lingqu");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                tv_btn.setText(R.string.task_center_complete);
                // A disabled view does not deliver clicks, so a listener left on this recycled
                // button by an earlier binding does not fire.
                tv_btn.setEnabled(false);
                tv_btn.setBackgroundResource(R.drawable.bg_btn_task_complete);
                tv_btn.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_daily_sign_hint_normal));
                break;
        }
    }
}
