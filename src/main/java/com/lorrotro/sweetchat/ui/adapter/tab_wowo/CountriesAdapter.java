package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.callback.RoomCountryCallBack;
import com.lorrotro.sweetchat.model.tab_wowo.CountryModel;

import java.util.ArrayList;

/**
 * Country grid of the explore page and the country list: each row shows the country name, the
 * selected country (same locale) is highlighted, and a tap hands the country to the callback.
 */
public class CountriesAdapter extends BaseMyQuickAdapter<CountryModel, BaseViewHolder> {
    private BaseActivity mContext;
    private CountryModel mModel;
    private RoomCountryCallBack mCallBack;

    public CountriesAdapter(BaseActivity mContext) {
        super(mContext, R.layout.item_countries, new ArrayList<CountryModel>());
        this.mContext = mContext;
    }

    /** The selected country, or null for none. */
    public void setModel(CountryModel model) {
        mModel = model;
    }

    public void setCallBack(RoomCountryCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CountryModel item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        boolean selected = mModel != null && mModel.getLocale() != null && mModel.getLocale().equals(item.getLocale());
        tvName.setSelected(selected);
        tvName.setTextColor(mContext.getResources().getColor(selected ? R.color.colorDefault : R.color.universal_text));
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.selectCountry(item);
                }
            }
        });
    }
}
