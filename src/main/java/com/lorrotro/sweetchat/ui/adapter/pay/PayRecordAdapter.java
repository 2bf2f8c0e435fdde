/*
 * Binds a PayRecordModel to the title, time and amount texts. The unit comes from the source_type
 * set on the adapter, not from the record itself.
 */
package com.lorrotro.sweetchat.ui.adapter.pay;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.pay.PayRecordModel;

import java.util.List;

/**
 * Rows of the diamond (source_type 1) or gold (source_type 2) record: title, time and the signed
 * amount with its unit.
 */
public class PayRecordAdapter extends BaseMyQuickAdapter<PayRecordModel, BaseViewHolder> {

    /**
     * Defaults to diamonds. Only the value 2 switches to the gold unit; every other value keeps
     * diamonds.
     */
    private int source_type = 1;

    public PayRecordAdapter(BaseActivity activity, List<PayRecordModel> list) {
        super(activity, R.layout.item_pay_record, list);
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayRecordModel item) {
        helper.setText(R.id.tv_record_title, item.getTitle());
        helper.setText(R.id.tv_record_time, item.getAdd_time());
        String unit = mContext.getString(source_type == 2 ? R.string.gold_title : R.string.tab_mine_fragment_diamond);
        // Positive amounts gain a plus sign, negatives keep their own minus and zero shows bare.
        // For example, 50 becomes "+50 " plus the unit and -20 becomes "-20 " plus the unit.
        helper.setText(R.id.tv_record_num, (item.getNum() > 0 ? "+" : "") + item.getNum() + " " + unit);
    }
}
