/*
 * Shows the mailbox as a two-tab pager, with received messages on the first tab and sent messages
 * on the second, inside the layout supplied by EmailBaseActivity. Every resume and every
 * pull-to-refresh posts one request for the inbox summary. onParseCallback turns the reply into an
 * ApiObjResponse of EmailMessageDataModel, and onSuccessCallback hands it out. Unreplied and
 * replied lists go to the received fragment, the sent list goes to the sent fragment, and two
 * notice flags toggle the hint dots on the tab buttons. The page-change listener keeps the tab
 * buttons' selected state in step with the pager.
 */
package com.lorrotro.sweetchat.ui.activity.email;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityEmailManagementBinding;
import com.lorrotro.sweetchat.model.email.EmailMessageDataModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GuardDialogAdapter;
import com.lorrotro.sweetchat.ui.fragment.email.EmailReceivedListFragment;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Des: 邮箱管理
 */
public class EmailManagementActivity extends EmailBaseActivity{

    /**
     * Inflated in initView and added into the base layout. initListener, initValue and the
     * callbacks all use it, so initView must run before them.
     */
    private ActivityEmailManagementBinding mManagementBinding;

    /**
     * Both tabs use the same fragment class, told apart by the boolean passed to newInstance: true
     * for received, false for sent.
     */
    private EmailReceivedListFragment mReceivedList;
    private EmailReceivedListFragment mSendList;

    /**
     * Read from the "page" intent extra, with -1 when it is absent. Any value above zero opens the
     * sent tab, so 1 and 2 both do, while 0 and -1 stay on received.
     */
    private int page = -1;

    @Override
    public void initParam() {
        super.initParam();
        page = getIntent().getIntExtra("page", -1);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.tvTitle.setText(R.string.text_my_email_box);
        mBinding.llBtnJumpEmailManagement.setVisibility(View.GONE);

        mManagementBinding = ActivityEmailManagementBinding.inflate(getLayoutInflater());
        addView(mManagementBinding.getRoot());

        List<BaseFragment> list = new ArrayList<>();
        list.add(mReceivedList = EmailReceivedListFragment.newInstance(true,null));
        list.add(mSendList = EmailReceivedListFragment.newInstance(false, null));
        // List order fixes the tab index: received at 0 and sent at 1. onPageSelected, the tab
        // buttons and initValue all rely on that.
        GuardDialogAdapter viewPagerAdapter = new GuardDialogAdapter(getSupportFragmentManager(), list);
        mManagementBinding.viewPager.setAdapter(viewPagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while off-screen, so the sent
        // fragment can take its data while the received tab is showing.
        mManagementBinding.viewPager.setOffscreenPageLimit(2);
        // Matches the pager's starting item 0, and onPageSelected takes over from here.
        mManagementBinding.ivBtnReceive.setSelected(true);

        mManagementBinding.srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Keeps the content still while the refresh header animates over it.
        mManagementBinding.srlRefreshLayout.setEnableHeaderTranslationContent(false);
    }

    @Override
    public void initListener() {
        super.initListener();

        mManagementBinding.srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh only re-fetches the summary, and the spinner is stopped in the success
                // or failure callback.
                getMessageData();
            }
        });

        mManagementBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // For positions 0 and 1, exactly one tab button ends up selected.
                mManagementBinding.ivBtnReceive.setSelected(position==0);
                mManagementBinding.ivBtnSend.setSelected(position==1);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mManagementBinding.ivBtnReceive.setOnClickListener(v -> mManagementBinding.viewPager.setCurrentItem(0));

        mManagementBinding.ivBtnSend.setOnClickListener(v -> mManagementBinding.viewPager.setCurrentItem(1));
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {
        super.initValue();

        // Any positive value, for example 2, still selects index 1, the sent tab.
        if (page>0){
            mManagementBinding.viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        showLoadingDialog(false);
        // Fetching here means counts and hints are reloaded each time the user comes back to this
        // screen, not only once.
        getMessageData();
    }

    @Override
    public Object onParseCallback(int identify, String response) throws IOException {
        switch (identify) {
            case InterfaceAddress.I_EMAIL_MESSAGE_DATA:
                return JSON.parseObject(response, new TypeReference<ApiObjResponse<EmailMessageDataModel>>(){});

            default:
                return super.onParseCallback(identify, response);
        }
    }

    @Override
    public void onSuccessCallback(int identify, Object response) {
        // The dialog and spinner are cleared first for every request id, even when the id belongs
        // to the base class or the code below throws.
        closeLoadingDialog();
        mManagementBinding.srlRefreshLayout.finishRefresh();

        try {
            switch (identify) {
                case InterfaceAddress.I_EMAIL_MESSAGE_DATA:
                    ApiObjResponse<EmailMessageDataModel> dataModel = (ApiObjResponse<EmailMessageDataModel>) response;
                    // A failed reply or one with no result leaves the previous hints and lists as
                    // they were.
                    if (dataModel != null && dataModel.isSuccessed() && dataModel.getResult()!=null){

                        // Only the value 1 shows the dot, and any other value, including 0, hides
                        // it.
                        if (dataModel.getResult().getInbox_notice()==1){
                            mManagementBinding.ivReceivedHint.setVisibility(View.VISIBLE);
                        }else{
                            mManagementBinding.ivReceivedHint.setVisibility(View.GONE);
                        }

                        if (dataModel.getResult().getReply_notice()==1){
                            mManagementBinding.ivSendHint.setVisibility(View.VISIBLE);
                        }else{
                            mManagementBinding.ivSendHint.setVisibility(View.GONE);
                        }

                        // The received tab gets both the unreplied and the replied mail, and the
                        // sent tab gets only the sent list.
                        mReceivedList.setDataUnreply(dataModel.getResult().getUnreply());
                        mReceivedList.setDataReply(dataModel.getResult().getReplyed());
                        mSendList.setDataSend(dataModel.getResult().getSend());
                    }
                    break;

                default:
                    super.onSuccessCallback(identify, response);
                    break;
            }
        } catch (Exception e) {
            // Any exception in this block, such as a failed cast, is only logged, so the screen
            // keeps its earlier data.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailureCallback(int identify, int statusCode, Exception e) {
        // Mirrors onSuccessCallback, so the dialog and spinner stop on failure too.
        closeLoadingDialog();
        mManagementBinding.srlRefreshLayout.finishRefresh();

        super.onFailureCallback(identify, statusCode, e);
    }

    private void getMessageData() {
        String url = "https://api.app.example/api/message/inbox";
        // Sends only the base parameters, with no paging. I_EMAIL_MESSAGE_DATA is the id both
        // callbacks switch on.
        startHttp("POST", url, getBaseParams(), InterfaceAddress.I_EMAIL_MESSAGE_DATA);
    }
}
