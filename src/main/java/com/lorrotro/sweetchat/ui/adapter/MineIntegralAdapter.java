/*
 * Binds each MineIntegralModel to a single text cell and sends that cell's taps to whichever
 * MindIntegralCallBack was set last. The cell shows the option's points and diamond counts through
 * a formatted string resource. The list starts empty, and rows arrive through the base adapter's
 * data methods.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.callback.MindIntegralCallBack;
import com.lorrotro.sweetchat.model.MineIntegralModel;

import java.util.ArrayList;

/**
 * The points exchange options ("100 points for 10 diamonds"); a tap hands the option to the callback.
 */
public class MineIntegralAdapter extends BaseMyQuickAdapter<MineIntegralModel, BaseViewHolder> {

    /**
     * May be null. A tap that comes before setCallBack is called is ignored.
     */
    private MindIntegralCallBack callBack;

    public MineIntegralAdapter(BaseActivity activity) {
        // Starts with its own empty list, so there is data to work on before any rows are
        // supplied.
        super(activity, R.layout.item_mine_integral, new ArrayList<MineIntegralModel>());
    }

    public void setCallBack(MindIntegralCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineIntegralModel item) {
        // Both counts become strings before formatting. For example, 100 points and 10 diamonds
        // are filled in as "100" and "10".
        helper.setText(R.id.tv_exchange, mContext.getString(R.string.points_exchange_item,
                String.valueOf(item.getPoints_num()), String.valueOf(item.getDiamond_num())));
        // A new listener is set on each bind, so a recycled cell reports the item it now shows.
        helper.getView(R.id.tv_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check happens at tap time, so a callback set after binding still receives
                // the tap.
                if (callBack != null) {
                    callBack.onClick(item);
                }
            }
        });
    }
}
