package com.lorrotro.sweetchat.ui.activity.mine;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.NewVisitListAdapter;

/**
 * Who visited one's page (extra "wowo_id"), latest first, page by page; a row opens the
 * visitor's page.
 */
public class HVistListActivity extends HUserListActivity {

    // Set by HVistListActivity$$ViewBinder, with the list's views.
    ImageView btnBack;
    RelativeLayout rlTop;

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.social_visitors;
    }

    @Override
    protected BaseQuickAdapter<UserModel, ?> createAdapter() {
        return new NewVisitListAdapter(mContext, null);
    }

    @Override
    protected String getListUrl() {
        return InterfaceAddress.URL_GET_VISIT_LIST;
    }
}
