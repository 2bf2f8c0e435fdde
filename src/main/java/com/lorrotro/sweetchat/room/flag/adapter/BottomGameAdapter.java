/*
 * Binds each BottomGameModel to one row of the item_userdialog_btn layout. The game key picks the
 * label string, the activity loads the icon from the model's image name, and a click on the row
 * sends the game key, lhj_id and open_url to the callback. The callback field is read when the
 * click happens, so setCallBack may be called before or after rows are bound.
 */
package com.lorrotro.sweetchat.room.flag.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.BottomGameCallBack;
import com.lorrotro.sweetchat.model.BottomGameModel;

public class BottomGameAdapter extends BaseQuickAdapter<BottomGameModel, BaseViewHolder> {
    /**
     * Host activity; used here to load each row's icon.
     */
    private BaseActivity mActivity;
    private BottomGameCallBack callBack;
    public BottomGameAdapter(BaseActivity activity) {
        super(R.layout.item_userdialog_btn);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, BottomGameModel item) {
        try {
            // A key with no case leaves the label with the text the reused holder already had. A
            // null key makes the switch throw, and the catch skips the icon and the click listener
            // for that row.
            switch (item.getGame()) {
                case "saima":
                    holder.setText(R.id.tv_btn,R.string.text_saima);
                    break;
                case "wakuang":
                    holder.setText(R.id.tv_btn,R.string.text_wakuang);
                    break;
                case "dice":
                    holder.setText(R.id.tv_btn,R.string.game_dice_title);
                    break;
                case "TurnNew1_9":
                    holder.setText(R.id.tv_btn,R.string.game_bottom_rotate);
                    break;
                case "InsertFlag":
                    holder.setText(R.id.tv_btn,R.string.game_bottom_flag);
                    break;
                case "TurnNew":
                    holder.setText(R.id.tv_btn,R.string.game_turn_title);
                    break;
                case "ten":
                    holder.setText(R.id.tv_btn,R.string.game_ten_title);
                    break;
                case "Lucky777":
                holder.setText(R.id.tv_btn,R.string.game_lucky);
                    break;
                case "card":
                    holder.setText(R.id.tv_btn,R.string.seven_poker);
                    break;
                case "poker":
                    holder.setText(R.id.tv_btn,R.string.seven_poker);
                    break;
                case "ferris":
                    holder.setText(R.id.tv_btn, R.string.ferris_wheel);
                    break;
                case "pk":
                    holder.setText(R.id.tv_btn, R.string.pk);
            }
            mActivity.loadImage(item.getImgName(), (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
            // Each bind sets a new listener over the old one, so a recycled row never reports the
            // item it showed before.
            holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.select(item.getGame(),item.getLhj_id(),item.getOpen_url());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallBack(BottomGameCallBack callBack) {
        this.callBack = callBack;
    }
}
