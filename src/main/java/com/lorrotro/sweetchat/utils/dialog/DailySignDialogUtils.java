/*
 * Builds and shows reward dialogs from one inflated layout that holds four fixed item slots. Both
 * show methods hide every slot, then fill and reveal one slot per list entry, using
 * getRewardImgUrl for the picture and setDescribe for the caption. While filling, they record
 * whether any entry has is_extra equal to "1" and whether any entry's reward type is neither 11
 * nor 12. Those two flags choose the left button's label and what its click does: post an event,
 * open HStoreMyActivity, or post DailySignStartRoomEvent and optionally finish the host activity.
 * List entries past the fourth are never shown.
 */
package com.lorrotro.sweetchat.utils.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.DialogDailySignPropsItemLayoutBinding;
import com.lorrotro.sweetchat.databinding.DialogDailySignPropsLayoutBinding;
import com.lorrotro.sweetchat.event.DailySignStartRoomEvent;
import com.lorrotro.sweetchat.event.HintBindingThreeIdEvent;
import com.lorrotro.sweetchat.model.HDailySignPropsModel;
import com.lorrotro.sweetchat.ui.activity.backpack.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkDailySignWarningDialog;
import com.lorrotro.sweetchat.ui.view.GifTextView;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class DailySignDialogUtils {

    //显示背包宝箱奖励弹框
    public static void showOpenBagSuccessDialog(BaseActivity mContext, List<HDailySignPropsModel> list, boolean finishPage) {
        DialogDailySignPropsLayoutBinding layoutBinding = DialogDailySignPropsLayoutBinding.inflate(mContext.getLayoutInflater());
        // The four item bindings go into an array so that the loop below can address slots by
        // index.
        DialogDailySignPropsItemLayoutBinding[] views = {layoutBinding.props1, layoutBinding.props2, layoutBinding.props3, layoutBinding.props4};
        boolean isStartBag = false;
        boolean hasExtra = false;
        // The loop always runs four times, whatever the list size; for example, a two-item list
        // fills slots 0 and 1 and leaves slots 2 and 3 GONE, and an empty list leaves every slot
        // hidden.
        for (int i = 0; i <4 ; i++) {
            // Each slot is hidden first, so a slot with no matching list entry stays hidden and
            // does not show stale content.
            views[i].getRoot().setVisibility(View.GONE);
            if (list.size()>i){
                GlideUtils.loadImage(mContext,getRewardImgUrl(list.get(i)),views[i].ivPhoto);
                setDescribe(list.get(i),views[i].gtvName,views[i].tvName);
                views[i].getRoot().setVisibility(View.VISIBLE);
                // is_extra is compared as the string "1" with the constant first, so a null value
                // counts as not extra.
                if ("1".equals(list.get(i).getIs_extra())) {
                    views[i].tvNoBingHint.setVisibility(View.VISIBLE);
                    views[i].getRoot().setAlpha(0.6f);
                    hasExtra = true;
                }
                // Any entry whose type is not 11 or 12 sets the flag; for example, types [11, 8]
                // set it, while [11, 12] leave it false.
                if (list.get(i).getReward_type() != 11 && list.get(i).getReward_type() != 12) {
                    isStartBag = true;
                }
            }
        }

        // The flag is copied into an effectively final local because the anonymous click listener
        // captures it.
        boolean finalIsStartBag = isStartBag;
        HOkDailySignWarningDialog mHOkDailySignWarningDialog = new HOkDailySignWarningDialog(mContext,mContext.getString(R.string.text_receive_rewards_online),layoutBinding.getRoot());
        // Only the label depends on hasExtra here; the click below branches on isStartBag and
        // finishPage alone.
        mHOkDailySignWarningDialog
                .setLeftBtnStr(mContext.getString(hasExtra? R.string.text_mashangbingding : R.string.to_use))
                .setRightBtnStr(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c))
                .setLeftCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (finalIsStartBag) {
                            mContext.launchActivity(HStoreMyActivity.class);
                        } else {
                            // With no qualifying entry, the click posts a DailySignStartRoomEvent
                            // and closes the host activity only when the caller passed finishPage.
                            EventUtil.post(new DailySignStartRoomEvent());
                            if (finishPage) {
                                mContext.finish();
                            }
                        }
                    }
                })
                .show();
    }

    //显示签到奖励弹框
    public static void showDailySignSuccessDialog(BaseActivity mContext, List<HDailySignPropsModel> list,
                                                  boolean isVerification,
                                                  String beginSignDays,
                                                  boolean finishPage) {
        DialogDailySignPropsLayoutBinding layoutBinding = DialogDailySignPropsLayoutBinding.inflate(mContext.getLayoutInflater());
        DialogDailySignPropsItemLayoutBinding[] views = {layoutBinding.props1, layoutBinding.props2, layoutBinding.props3, layoutBinding.props4};
        boolean isStartBag = false;
        boolean hasExtra = false;
        String taskType = "";
        String taskScence = "";

        // In verification mode, only extra entries become visible and hasExtra stays false; for
        // example, [extra, normal] shows slot 0 only. Otherwise, every entry is shown and extra
        // entries are dimmed.
        for (int i = 0; i <4 ; i++) {
            views[i].getRoot().setVisibility(View.GONE);
            if (list.size()>i){
                GlideUtils.loadImage(mContext,getRewardImgUrl(list.get(i)),views[i].ivPhoto);
                setDescribe(list.get(i),views[i].gtvName,views[i].tvName);
                //验证跳转
                if (isVerification) {
                    if ("1".equals(list.get(i).getIs_extra())) {
                        views[i].getRoot().setVisibility(View.VISIBLE);
                    }
                } else {
                    views[i].getRoot().setVisibility(View.VISIBLE);
                    if ("1".equals(list.get(i).getIs_extra())) {
                        hasExtra = true;
                        // If several entries are extra, the last one's task type and scene
                        // overwrite the earlier ones; with entries 1 and 3 extra, entry 3's values
                        // are posted.
                        taskType = list.get(i).getTask_type();
                        taskScence = list.get(i).getTask_scence();
                        views[i].tvNoBingHint.setVisibility(View.VISIBLE);
                        views[i].getRoot().setAlpha(0.6f);
                    }
                }
                // Entries hidden in verification mode still count toward this flag, because the
                // check runs for every filled index.
                if (list.get(i).getReward_type() != 11 && list.get(i).getReward_type() != 12) {
                    isStartBag = true;
                }
            }
        }

        // The message is chosen in priority order: verification first, then extra, then plain. The
        // two sign-in strings format beginSignDays into their text.
        if (isVerification) {
            layoutBinding.tvContent.setText(R.string.text_gongxininyanzhengchengg);
        } else if (hasExtra){
            layoutBinding.tvContent.setText(mContext.getString(R.string.text_gongxiwanchengqiandao_bingdangrenwu,beginSignDays));
        } else {
            layoutBinding.tvContent.setText(mContext.getString(R.string.text_gongxiwanchengqiandao,beginSignDays));
        }

        HOkDailySignWarningDialog mHOkDailySignWarningDialog = new HOkDailySignWarningDialog(mContext,
                mContext.getString(R.string.text_sign_reward),
                layoutBinding.getRoot());
        // This dialog can be dismissed with back or by tapping outside; showOpenBagSuccessDialog
        // sets neither option.
        mHOkDailySignWarningDialog.setCancelable(true);
        mHOkDailySignWarningDialog.setCanceledOnTouchOutside(true);

        String finalTaskType = taskType;
        String finalTaskScence = taskScence;
        boolean finalIsStartBag = isStartBag;
        boolean finalHasExtra = hasExtra;
        mHOkDailySignWarningDialog
                .setLeftBtnStr(mContext.getString(hasExtra? R.string.text_mashangbingding : R.string.to_use))
                .setRightBtnStr(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c))
                .setLeftCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click is chosen in priority order: extra entries post a
                        // HintBindingThreeIdEvent with the captured task type and scene, then the
                        // isStartBag case opens HStoreMyActivity, and otherwise the room event is
                        // posted.
                        if (finalHasExtra) {
                            EventUtil.post(new HintBindingThreeIdEvent(finalTaskType,finalTaskScence));
                        } else if (finalIsStartBag) {
                            mContext.launchActivity(HStoreMyActivity.class);
                        } else {
                            EventUtil.post(new DailySignStartRoomEvent());
                            if (finishPage) {
                                mContext.finish();
                            }
                        }
                    }
                })
                .show();
    }

    //填充奖励描述
    public static void setDescribe(HDailySignPropsModel signPropsModel, GifTextView textViewGift, TextView textView) {
        // Both views are hidden first and exactly one is revealed below, so a reused slot never
        // shows both captions.
        textViewGift.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        boolean isDefText = true;
        String text;
        // Types 11 and 12 build token text for GifTextView, such as "[:钻石]+50" for 50 of type 11.
        // Type 8 gives the localized name, then "x", then the count. Every other type also appends
        // the text_day_tian string.
        switch (signPropsModel.getReward_type()) {
            case 11:
                text = "[:钻石]+" + signPropsModel.getReward_num();
                isDefText = false;
                break;
            case 12:
                text = "[:金币]+" + signPropsModel.getReward_num();
                isDefText = false;
                break;
            case 8:
                // The name is picked from its three language variants by LanguageUtil, and the
                // count is appended with no space, for example a name followed by "x3".
                text = LanguageUtil.getLanguageString(signPropsModel.getReward_name_ar(), signPropsModel.getReward_name(), signPropsModel.getReward_name_en()) + "x" + signPropsModel.getReward_num();
                break;
            default:
                text = LanguageUtil.getLanguageString(signPropsModel.getReward_name_ar(), signPropsModel.getReward_name(), signPropsModel.getReward_name_en()) + "x" + signPropsModel.getReward_num() + textViewGift.getContext().getString(R.string.text_day_tian);
                break;
        }
        if (isDefText) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textViewGift.setVisibility(View.VISIBLE);
            // Token text goes through setSpanText with a fresh Handler rather than setText, so
            // that the GifTextView can render the bracketed tokens.
            textViewGift.setSpanText(new Handler(), text, false);
        }
    }

    /**
     * The image URL is picked from the three language variants in the same argument order as the
     * name.
     */
    public static String getRewardImgUrl(HDailySignPropsModel signPropsModel) {
        return LanguageUtil.getLanguageString(signPropsModel.getReward_img_ar(), signPropsModel.getReward_img(), signPropsModel.getReward_img_en());
    }

}
