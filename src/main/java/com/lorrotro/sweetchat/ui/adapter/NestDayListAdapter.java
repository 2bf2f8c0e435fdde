/*
 * Binds the nest-day list. Each row shows its title and either a date with a day count, or only an
 * add icon when either value is missing. Tapping a row whose type is not "1" opens
 * HNestDayEditActivity in edit mode. The item's fields and the adapter's ukey are passed as
 * extras, with request code 887.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.NestDayListModel;
import com.lorrotro.sweetchat.ui.activity.HNestDayEditActivity;

public class NestDayListAdapter extends BaseQuickAdapter<NestDayListModel, BaseViewHolder> {
    private BaseActivity mActivity;
    /**
     * Set from outside through setUkey and passed unchanged to the edit screen; it stays null
     * until setUkey is called.
     */
    private String ukey;

    public NestDayListAdapter(BaseActivity activity) {
        super(R.layout.item_nest_day_list);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NestDayListModel item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvDay = helper.getView(R.id.tv_day);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        // The row container id comes from com.oaks.halan.R, while the other ids come from the
        // sweetchat R class.
        RelativeLayout rlAll = helper.getView(com.oaks.halan.R.id.rl_all);

        //填充数据
        helper.setText(R.id.tv_title, "" + item.getTitle());
        String date = item.getDate();
        String days = item.getDays();
        // Date and days must both be non-empty for the values to show. If either is empty or null,
        // all three text views are hidden and only the add icon remains.
        if (StringUtils.isEmpty(date) || StringUtils.isEmpty(days)) {
            tvTime.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
            tvDay.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            tvTime.setText(date);
            tvNum.setText(days);
            ivAdd.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            tvDay.setVisibility(View.VISIBLE);
        }
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 类型为 1 的条目不可编辑
                if (!("1".equals(item.getType()))) {
                    // edit_type 1 marks an edit; the item's id, title, date and remind type are
                    // sent so the editor can prefill them.
                    Intent intent = new Intent(mActivity, HNestDayEditActivity.class);
                    intent.putExtra("edit_type", 1);//1 编辑
                    intent.putExtra("id", item.getId());
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("date", item.getDate());
                    intent.putExtra("remind", item.getRemind_type());
                    intent.putExtra("ukey", ukey);
                    // The editor's result returns to mActivity under request code 887. This
                    // adapter does not handle it.
                    mActivity.launchActivityForResult(intent, 887);
                }
            }
        });
    }

    /**
     * Affects rows tapped after the call, since the listener reads the field at click time.
     */
    public void setUkey(String ukey) {
        this.ukey = ukey;
    }
}
