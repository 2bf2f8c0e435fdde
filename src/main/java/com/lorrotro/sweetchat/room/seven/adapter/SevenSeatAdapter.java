/*
 * Renders the seat row: an avatar and a divider for each seat, and, in one refresh mode, each
 * seat's count plus a countdown on the seat whose turn it is. The host pushes round state through
 * the setters, which only store values, so rows show them on their next bind. A tap on an occupied
 * avatar goes to SevenSeatCallBack.closeTuo.
 */
package com.lorrotro.sweetchat.room.seven.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.SevenSeatCallBack;
import com.lorrotro.sweetchat.model.SevenSeatModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class SevenSeatAdapter extends BaseQuickAdapter<SevenSeatModel, BaseViewHolder> {
    private Context mContext;
    /**
     * Only the value 2 turns on the count and timer views in convert; every other value hides
     * them.
     */
    private int refreshType;//刷新类型
    /**
     * Matched against each seat's getWowo_id to pick the one row that shows the timer.
     */
    private String now_send_id;
    /**
     * When it is "1", the timer icon is drawn selected.
     */
    private String now_send_type;
    /**
     * Printed as it is in tv_time of the matching seat.
     */
    private int iTime;
    private SevenSeatCallBack callBack;
    public SevenSeatAdapter(Context context) {
        super(R.layout.item_seven_seat);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SevenSeatModel item) {
        View v_line = helper.getView(R.id.v_line);
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        ImageView iv_seven_time = helper.getView(R.id.iv_seven_time);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_num = helper.getView(R.id.tv_num);
        // Only the row at absolute position 1 hides its divider.
        if(helper.getAbsoluteAdapterPosition()==1){
            v_line.setVisibility(View.GONE);
        }else {
            v_line.setVisibility(View.VISIBLE);
        }
        if(refreshType==2){
            // seven_koupai is a format string that takes the count as text.
            tv_num.setText(mContext.getString(R.string.seven_koupai,""+item.getKou_num()));
            tv_num.setVisibility(View.VISIBLE);
            // A null now_send_id means no row shows a timer.
            if(now_send_id!=null&&now_send_id.equals(item.getWowo_id())){
                iv_seven_time.setSelected("1".equals(now_send_type));
                tv_time.setText(""+iTime);
                iv_seven_time.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
            }else {
                iv_seven_time.setVisibility(View.GONE);
                tv_time.setVisibility(View.GONE);
            }
        }else {
            tv_num.setVisibility(View.GONE);
            iv_seven_time.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
        }
        String head = item.getIcon_url();
        // For an occupied seat, loads the circular avatar and sets a click that reaches the
        // callback only if one is set. An empty icon URL shows chatroom_but_ic_empty_wheat and
        // removes the listener, so a recycled row stops responding to taps.
        if (!StringUtils.isEmpty(head)) {
            GlideUtils.loadCircleImage(mContext,head,iv_photo);
            iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack!=null){
                        callBack.closeTuo();
                    }
                }
            });
        }else {
            iv_photo.setImageResource(R.drawable.chatroom_but_ic_empty_wheat);
            iv_photo.setOnClickListener(null);
        }
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public void setNow_send_id(String now_send_id) {
        this.now_send_id = now_send_id;
    }

    public void setNow_send_type(String now_send_type) {
        this.now_send_type = now_send_type;
    }

    public void setiTime(int iTime) {
        this.iTime = iTime;
    }

    public void setCallBack(SevenSeatCallBack callBack) {
        this.callBack = callBack;
    }
}
