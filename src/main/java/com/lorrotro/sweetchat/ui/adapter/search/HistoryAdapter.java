/*
 * Binds each saved search record to a history row that shows its search key. Tapping anywhere on
 * the row posts a SelectHistoryEvent carrying that record on the event bus. The delete area is
 * only registered as a child click, so the screen that owns the adapter handles removal through
 * its item-child-click listener.
 */
package com.lorrotro.sweetchat.ui.adapter.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.SelectHistoryEvent;
import com.lorrotro.sweetchat.model.SearchRecordModel;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class HistoryAdapter extends BaseMyQuickAdapter<SearchRecordModel, BaseViewHolder> {
    public HistoryAdapter(BaseActivity baseActivity, List<SearchRecordModel> historyModels) {
        super(baseActivity, R.layout.item_search_history, historyModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchRecordModel item) {
        TextView tv_history =helper.getView(R.id.tv_history);

        final RelativeLayout rl_delete = helper.getView(R.id.rl_delete);
        final RelativeLayout rl_all = helper.getView(com.oaks.halan.R.id.rl_all);
        tv_history.setText(item.getSearch_key());

        helper.addOnClickListener(R.id.rl_delete);
        // A new listener is set on every bind and replaces the one left by whatever item this
        // recycled row showed before, so the posted event always carries the current record.
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtil.post(new SelectHistoryEvent(item));
            }
        });
    }
}
