/*
 * Renders one text per String item, using the type fixed at construction to choose how. Under type
 * "1" the item is followed by the minutes text. Under any other type the item is mapped to a
 * localized award name.
 */
package com.lorrotro.sweetchat.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

/**
 * Rows of the PK start pickers. Type "1" lists durations (minutes), type "2" lists the award
 * types (diamond, coin, diamond_gift, coin_gift), each shown with its name.
 */
public class PkStartTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Compared as a string. Any value other than "1", including null, uses the award-name branch.
     */
    private final String type;

    public PkStartTimeAdapter(String type) {
        super(R.layout.item_pk_start_time);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if ("1".equals(type)) {
            // The pk_mins resource text is appended directly after the item's text.
            helper.setText(R.id.tv_pk_select_time, MyCommonUtil.goS(item) + mContext.getString(R.string.pk_mins));
        } else {
            helper.setText(R.id.tv_pk_select_time, typeName(item));
        }
    }

    /**
     * Null yields an empty label. An unknown code is shown unchanged, so an unlisted award type
     * still displays its raw code.
     */
    private String typeName(String awardType) {
        if (awardType == null) {
            return "";
        }
        switch (awardType) {
            case "diamond":
                return mContext.getString(R.string.pk_zuanshi);
            case "coin":
                return mContext.getString(R.string.pk_jinbi);
            case "diamond_gift":
                return mContext.getString(R.string.pk_zuanli);
            case "coin_gift":
                return mContext.getString(R.string.pk_jinli);
            default:
                return awardType;
        }
    }
}
