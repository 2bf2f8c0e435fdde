/*
 * Binds activity banner rows in two modes chosen by showType at construction. In both modes each
 * row shows a rounded photo, a title and a start–end date range. Mode 1 shows an official/user tag
 * plus a status tab. Any other mode shows management actions that go to an
 * HActivityCanterClickCallBack, selected by show_status. Tapping the photo opens the item's h5_url
 * as an in-app deep link, a room join, the box screen or a web page; the status-9 action reuses
 * that same photo tap.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.interfaces.HActivityCanterClickCallBack;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HActivityCenterAdapter extends BaseQuickAdapter<BannerModel,BaseViewHolder> {

    private BaseActivity mActivity;
    private HActivityCanterClickCallBack mCallBack ;
    /**
     * A value of 1 selects the tag-and-status display; any other value selects the management
     * display with callback-driven buttons.
     */
    private int mShowType = 1;
    /**
     * Built once per adapter from the system language, so a language change after construction
     * does not affect existing rows.
     */
    private SimpleDateFormat formatter ;

    public HActivityCenterAdapter(BaseActivity activity, int showType) {
        super(R.layout.item_activity_canter);
        mActivity = activity;
        mShowType = showType;
        // Chinese uses the pattern "MM月dd日"; every other language uses "MM/dd" with US locale,
        // giving for example "03/05".
        if ("zh".equals(UtilsHelper.getSystemLanguage()))  formatter = new SimpleDateFormat("MM月dd日");
        else formatter= new SimpleDateFormat("MM/dd", Locale.US);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerModel item) {
        ImageView ivPhoto = helper.getView(R.id.iv_activity_photo);
        // The corner radius is 8dp, converted to pixels for the current screen density.
        GlideUtils.loadRoundImage(mActivity,item.getBanner_url(),ivPhoto, SizeUtils.dp2px(8));
        addPhotoClick(ivPhoto,item);

        helper.setText(R.id.tv_activity_name,item.getTitle());
        long distanceDay = 0;
        long distanceHour = 0;
        try {
            // Timestamps are in seconds, so each is multiplied by 1000L to get milliseconds in
            // long arithmetic. For a start three hours ahead, distanceTime is 10,800,000 ms,
            // distanceDay is 180 (whole minutes) and distanceHour is 3.
            long distanceTime =(item.getStart_date_time()*1000L-System.currentTimeMillis());
            distanceDay = distanceTime/1000/60;
            distanceHour = distanceDay/60;
            formatter.format(distanceTime);
            // The row shows start and end dates joined by a dash, for example "03/05-03/07"
            // outside Chinese locales.
            helper.setText(R.id.tv_activity_time,formatter.format(new Date(item.getStart_date_time()*1000L))+"-"+formatter.format(new Date(item.getEnd_date_time()*1000L)));
        }catch (Exception e){
            e.printStackTrace();
        }
        // In mode 1, type 1 means official and any other type means user.
        if(mShowType == 1){
            if(item.getType() == 1){
                helper.setText(R.id.tv_activity_tab_left,R.string.official);
                helper.setBackgroundRes(R.id.tv_activity_tab_left,R.drawable.huodong_guanfang_bg);
            }else {
                helper.setText(R.id.tv_activity_tab_left,R.string.user);
                helper.setBackgroundRes(R.id.tv_activity_tab_left,R.drawable.huodong_yonghu_bg);
            }
            // Status 9 shows only the left tag. Status 8 shows an "about to start" tab. Every
            // other status is treated as ended.
            if (item.getShow_status() == 9) {
                helper.setGone(R.id.tv_activity_tab_left,true);
                helper.setGone(R.id.tv_activity_tab_right,false);
                helper.setGone(R.id.tv_activity_no_start,false);
            }else if(item.getShow_status() == 8) {
                helper.setBackgroundRes(R.id.tv_activity_tab_right,R.drawable.huodongkaishi_bg);
                helper.setText(R.id.tv_activity_tab_right,mActivity.getStrRes(R.string.Is_about_start));
                helper.setText(R.id.tv_activity_no_start,"");
                helper.setGone(R.id.tv_activity_tab_left,false);
                helper.setGone(R.id.tv_activity_tab_right,true);
                helper.setGone(R.id.tv_activity_no_start,true);
            } else {
                helper.setBackgroundRes(R.id.tv_activity_tab_right,R.drawable.huodong_chexiao);
                helper.setText(R.id.tv_activity_tab_right,R.string.text_has_ended);
                helper.setText(R.id.tv_activity_no_start,R.string.text_has_ended);
                helper.setGone(R.id.tv_activity_tab_left,false);
                helper.setGone(R.id.tv_activity_tab_right,true);
                helper.setGone(R.id.tv_activity_no_start,true);
            }
        }else {
            // An empty listener makes this text clickable, so taps on it are consumed instead of
            // reaching the row behind it.
            helper.getView(R.id.tv_activity_no_start).setOnClickListener(v -> {});
            helper.setGone(R.id.tv_activity_tab_left,false);
            helper.setGone(R.id.tv_activity_tab_right,true);
            helper.setGone(R.id.tv_activity_no_start,true);
            // This is the default button label; status 9 overwrites it with the room id text.
            helper.setText(R.id.tv_btn_next,mActivity.getStrRes(R.string.text_check_info));

            //1 待审核 8 即将开始 9 进行中 10 已结束
            switch (item.getShow_status()){
                // Status 1: the tab offers cancelling the audit, and the status text reads "in
                // review".
                case 1:
                    helper.setBackgroundRes(R.id.tv_activity_tab_right,R.drawable.huodong_chexiao);
                    helper.setText(R.id.tv_activity_tab_right,R.string.text_cancel_audit);
                    helper.setText(R.id.tv_activity_no_start,R.string.text_In_the_review);
                    break;
                case 8:
                    helper.setBackgroundRes(R.id.tv_activity_tab_right,R.drawable.huodong_bianji);
                    helper.setText(R.id.tv_activity_tab_right,R.string.bianji);
                    // The hours text is used once at least 60 minutes remain. For 45 minutes
                    // distanceHour is 0, so the minutes text shows "45".
                    if(distanceHour > 0){
                        helper.setText(R.id.tv_activity_no_start,mActivity.getString(R.string.text_we_have_hours_to_go,String.valueOf(distanceHour)));
                    }else {
                        helper.setText(R.id.tv_activity_no_start,mActivity.getString(R.string.text_we_have_minutes_to_go,String.valueOf(distanceDay)));
                    }
                    break;
                case 9:
                    helper.setBackgroundRes(R.id.tv_activity_tab_right,R.drawable.huodong_jinxing);
                    helper.setText(R.id.tv_activity_tab_right,R.string.text_activities_in_progress);
                    helper.setText(R.id.tv_activity_no_start,"");
                    helper.setGone(R.id.tv_activity_no_start,false);
                    // The button label is formatted with the activity's room id.
                    helper.setText(R.id.tv_btn_next,mContext.getString(R.string.text_room_id_btn,item.getRoom_id()));
                    break;
                case 10:
                    helper.setBackgroundRes(R.id.tv_activity_tab_right,R.drawable.huodong_zaicikaishi);
                    helper.setText(R.id.tv_activity_tab_right,R.string.text_activity_btn_again_start);
                    helper.setText(R.id.tv_activity_no_start,R.string.text_has_ended);
                    break;
                // Statuses 3 and 4 display exactly like status 10, and the click handler below
                // also sends them to startAgainClick.
                case 3:
                case 4:
                    helper.setBackgroundRes(R.id.tv_activity_tab_right,R.drawable.huodong_zaicikaishi);
                    helper.setText(R.id.tv_activity_tab_right,R.string.text_activity_btn_again_start);
                    helper.setText(R.id.tv_activity_no_start,R.string.text_has_ended);
                    break;
            }
            // The status is read when the tap happens. A status outside the handled cases does
            // nothing, and so does any tap while no callback is set.
            helper.getView(R.id.tv_activity_tab_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCallBack == null) return;
                    switch (item.getShow_status()){
                        case 1:
                            mCallBack.cancelAuditClick(item.getId());
                            break;
                        case 8:
                            mCallBack.editClick(item.getId());
                            break;
                        case 9:
                            // This routes the tab tap through the photo's click listener, so it
                            // opens the same h5_url target.
                            ivPhoto.performClick();
                            break;
                        case 3:
                        case 4:
                        case 10:
                            mCallBack.startAgainClick(item.getId());
                            break;
                    }
                }
            });
        }
    }

    /**
     * The whole handler sits inside a try block, so any exception while routing the URL is printed
     * and the tap is dropped. An empty URL does nothing.
     */
    private void addPhotoClick(View view,BannerModel item){
       view.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               try {
                   String url = item.getH5_url();
                   if(StringUtils.isEmpty(url)) return;
                   if(url.startsWith("wowo_dp://")){
                       if(url.startsWith("wowo_dp://room")){
                           try {
                              CMMKVUtils.enter("activity_id", item.getId());
                              String[] split = url.split("###");
                              RoomModel roomModel = new RoomModel();
                              roomModel.setRoom_id(split[1]);
                              // The join-room event is posted before HMainActivity is launched.
                              EventUtil.post(new ReadyJoinRoomEvent(mActivity, BaseJson.toJson(roomModel)));
                              mActivity.launchActivity(HMainActivity.class);
                           }catch (Exception e){
                               e.printStackTrace();
                           }
                       }
                       else if(url.contains("wowo_dp://egg")){
                           mActivity.launchActivity(HBoxActivity.class);
                       }else {
                           ChatUtils.startUpAppDeepLink(mActivity,url);
                       }
                   } else {
                       // Any non-deep-link URL opens in HToWebActivity with need_title set to
                       // false.
                       Intent intent = new Intent(mContext, HToWebActivity.class);
                       intent.putExtra("url",url);
                       intent.putExtra("need_title",false);
                       mActivity.launchActivity(intent);
                   }
               }catch (Exception e){
                   e.printStackTrace();
               }
           }
       });
    }

    /**
     * Until this is called, the right tab in the non-1 mode ignores taps.
     */
    public void setCallBack(HActivityCanterClickCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }
}
