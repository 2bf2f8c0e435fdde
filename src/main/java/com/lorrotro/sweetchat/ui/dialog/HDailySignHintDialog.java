/*
 * Shows the daily sign-in dialog: six day cards plus a larger seventh card, each built from one
 * entry of the sign-in list model passed to the constructor. The dialog also has controls to sign
 * in, re-sign a missed day, turn sign-in reminders on or off, and view re-sign card info. Every
 * server call goes through startHttp with a request code. The callback built in initNetCallback
 * parses each reply by that code, then either stores the result or replaces the model and rebuilds
 * every view by running initView again. The EventBus subscription lasts from onCreate until
 * dismiss.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogDailySignCardLayoutBinding;
import com.lorrotro.sweetchat.databinding.DialogDailySignHintLayoutBinding;
import com.lorrotro.sweetchat.databinding.DialogDailySignItemOtherLayoutBinding;
import com.lorrotro.sweetchat.databinding.DialogDailySignItemSundayLayoutBinding;
import com.lorrotro.sweetchat.event.HintBindingThreeIdSuccessEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.HDailySignCardInfoModel;
import com.lorrotro.sweetchat.model.HDailySignItemModel;
import com.lorrotro.sweetchat.model.HDailySignListModel;
import com.lorrotro.sweetchat.model.HDailySignPropsModel;
import com.lorrotro.sweetchat.model.HDailySignResultsModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.dialog.DailySignDialogUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.youth.mybanner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HDailySignHintDialog extends BaseDialog {
    private DialogDailySignHintLayoutBinding mBinding;

    public HDailySignHintDialog(BaseActivity context,HDailySignListModel mDailySignModel) {
        super(context);
        this.mDailySignModel=mDailySignModel;
    }

    /**
     * Set by the constructor, then replaced by the result of each list refresh before initView
     * runs again.
     */
    private HDailySignListModel mDailySignModel;
    /**
     * Seven day labels, looked up by an item's week_day_index minus one, so that index must be
     * between 1 and 7.
     */
    private String[] mDateRes;

    /**
     * The six ordinary day cards, filled from sign_detail entries 0 to 5.
     */
    private DialogDailySignItemOtherLayoutBinding[] mOtherBinding;
    /**
     * Rewards from the last successful sign-in. They are reused by the EventBus handler and stay
     * null until a sign-in succeeds.
     */
    private List<HDailySignPropsModel> reward_list;
    /**
     * Stays null until the card-info request succeeds. Until then, the card button does nothing.
     */
    private HDailySignCardInfoModel mHDailySignCardInfoModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogDailySignHintLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // This registration is paired with the unregister in dismiss, so events are received only
        // while the dialog is live.
        EventUtil.register(this);
        // initView reads the model from the constructor, so no list request is needed at creation.
        // initValue only fetches the card info.
        initView(mBinding);
        initValue();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventUtil.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            Window window = getWindow();
            if (window == null) {
                return;
            }
            // If the window or its attributes are missing, the default size is kept and the method
            // returns early.
            WindowManager.LayoutParams params = window.getAttributes();
            if (params == null) {
                return;
            }
            // Wrap-content size with centre gravity replaces the window's default dialog size, so
            // the dialog fits its layout.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView(DialogDailySignHintLayoutBinding binding) {
        binding.tvNextDailySign.setText(mContext.getString(R.string.text_mingrilingqujianlgi_hint,mDailySignModel.getTommorrow_reward()));
        binding.tvBtnFillCardView.setText(mContext.getString(R.string.text_buqianka_number, mDailySignModel.getResignin_card_num()));
        // The selected state of the toggle stands for reminders being on (notify_status 1).
        // showOpenNotify and the toggle reply read it back as the current state.
        binding.tvBtnDailySignHint.setSelected(mDailySignModel.getNotify_status()==1);
        binding.tvBntClose.setOnClickListener(v -> dismiss());
        binding.tvBtnDailySignHint.setOnClickListener(v -> showOpenNotify());
        binding.tvBtnFillCardView.setOnClickListener(v -> showDailySignCardInfoDialog());
        mDateRes = new String[]{getStrRes(R.string.xingqiyi_5ce438210f58d2e52ba8fccd3d99cb67),
                getStrRes(R.string.text_xingqier),
                getStrRes(R.string.text_xingqisan),
                getStrRes(R.string.text_xingqisi),
                getStrRes(R.string.xingqiwu_450ea3af464ff9f8a08600c0c1f7b82c),
                getStrRes(R.string.xingqiliu_1ae72f6826c2717962d123e8088116c2),
                getStrRes(R.string.xingqiri_67b19578d0752ceb5bfc7abb46587f82)};
        // sign_detail needs at least seven entries: indexes 0 to 5 feed these cards and index 6
        // feeds the seventh card.
        mOtherBinding = new DialogDailySignItemOtherLayoutBinding[]{binding.day1, binding.day2, binding.day3, binding.day4, binding.day5, binding.day6};
        int todayPosition = -1;
        for (int i = 0; i < mOtherBinding.length; i++) {
            // Alpha and every button visibility are reset first because initView runs again after
            // each refresh, and a status 12 item may have been dimmed earlier.
            mOtherBinding[i].getRoot().setAlpha(1);
            mOtherBinding[i].tvDateName.setText(mDateRes[mDailySignModel.getSign_detail().get(i).getWeek_day_index() - 1]);
            setView(mOtherBinding[i], mDailySignModel.getSign_detail().get(i), mDailySignModel.getSign_detail().get(i).getSign_status()==1);
            mOtherBinding[i].llFillLayout.setVisibility(View.GONE);
            mOtherBinding[i].tvBtnTop.setVisibility(View.GONE);
            mOtherBinding[i].tvBtnBottom.setVisibility(View.GONE);
            mOtherBinding[i].tvBtnBottomHint.setVisibility(View.GONE);

            // todayPosition marks the item just after the last item with status 1 or 2, and only
            // while reminders are off. Example: index 2 has status 1, so todayPosition becomes 3,
            // and if index 3 has status 3 its hint button shows. When reminders are on,
            // todayPosition stays -1 and no hint appears.
            if (mDailySignModel.getNotify_status()!=1&&(mDailySignModel.getSign_detail().get(i).getSign_status() == 1 ||
                    mDailySignModel.getSign_detail().get(i).getSign_status() == 2)) {
                todayPosition = i + 1;
            }
            // Status 1 shows the bottom button, 2 the top button, 3 the hint (only right after a
            // status 1 or 2 item), 11 the re-sign layout, and 12 dims the card. Any other value
            // leaves all of them hidden.
            switch (mDailySignModel.getSign_detail().get(i).getSign_status()) {
                case 1:
                    mOtherBinding[i].tvBtnBottom.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mOtherBinding[i].tvBtnTop.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (todayPosition == i) {
                        mOtherBinding[i].tvBtnBottomHint.setVisibility(View.VISIBLE);
                    }
                    break;
                case 11:
                    mOtherBinding[i].llFillLayout.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    mOtherBinding[i].getRoot().setAlpha(0.5f);
                    break;
            }
        }
        // The seventh entry drives a separate, larger card. It follows the same rules for statuses
        // 1 to 3, but has no handling for 11 or 12.
        HDailySignItemModel model = mDailySignModel.getSign_detail().get(6);
        mBinding.tvDateName7.setText(mDateRes[model.getWeek_day_index() - 1]);
        DialogDailySignItemSundayLayoutBinding[] sundayLayoutBindings = new DialogDailySignItemSundayLayoutBinding[]{binding.sunday1, binding.sunday2, binding.sunday3, binding.sunday4};
        // At most four reward slots are filled, and rewards beyond four are ignored. Unused slots
        // are made INVISIBLE rather than GONE, so they keep their space. This card's reward_list
        // must not be null.
        for (int i = 0; i < 4; i++) {
            sundayLayoutBindings[i].getRoot().setVisibility(View.INVISIBLE);
            if (model.getReward_list().size() > i) {
                sundayLayoutBindings[i].getRoot().setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, DailySignDialogUtils.getRewardImgUrl(model.getReward_list().get(i)), sundayLayoutBindings[i].ivPhoto);
                DailySignDialogUtils.setDescribe(model.getReward_list().get(i), sundayLayoutBindings[i].gtvName, sundayLayoutBindings[i].tvName);
            }
        }
        mBinding.tvBntHint7.setVisibility(View.GONE);
        mBinding.tvBtnTop7.setVisibility(View.GONE);
        mBinding.tvBntBottom7.setVisibility(View.GONE);
        switch (model.getSign_status()) {
            case 1:
                mBinding.tvBntBottom7.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBinding.tvBtnTop7.setVisibility(View.VISIBLE);
                break;
            case 3:
                // A value of 6 means the item at index 5 had status 1 or 2 while reminders were
                // off.
                if (todayPosition == 6) {
                    mBinding.tvBntHint7.setVisibility(View.VISIBLE);
                }
                break;
        }
        mBinding.tvBntHint7.setOnClickListener(v -> showOpenNotify());
        // The day is sent only when the status is 11 (re-sign). Otherwise the null day makes
        // goDailySign do a regular sign-in.
        mBinding.tvBntBottom7.setOnClickListener(v -> goDailySign(model.getSign_status()==11? String.valueOf(model.getSign_day()):null));
    }

    private void initValue() {
         getSingCardInfo();
     }

     /**
      * select is true only for status 1. It switches the text to its selected state and the card
      * to the highlighted background.
      */
     private void setView(DialogDailySignItemOtherLayoutBinding otherLayoutBinding, HDailySignItemModel data,boolean select){
         otherLayoutBinding.tvDateName.setSelected(select);
         otherLayoutBinding.tvName.setSelected(select);
         otherLayoutBinding.tvDescribe.setSelected(select);
         if (select){
             otherLayoutBinding.getRoot().setBackgroundResource(R.drawable.lingqu_bg);
         }else{
             otherLayoutBinding.getRoot().setBackgroundResource(R.drawable.daily_sign_item_bg_default);
         }

         otherLayoutBinding.banner.setBannerStyle(0);
         // The loader skips loading when isDestroy reports that the host activity is gone.
         otherLayoutBinding.banner.setImageLoader(new ImageLoader() {
             @Override
             public void displayImage(Context context, Object path, ImageView imageView) {
                 if (!BaseActivity.isDestroy(mContext)) {
                     mContext.loadImage(path.toString(), imageView);
                 }
             }
         });
         // If data or its reward list is null, the banner, texts and click listeners are left
         // unset. A non-null but empty list fails at get(0).
         if (data != null && data.getReward_list() != null) {
             List<String> images = new ArrayList<>();
             for (int i = 0; i < data.getReward_list().size(); i++) {
                 images.add(DailySignDialogUtils.getRewardImgUrl(data.getReward_list().get(i)));
             }
             // LanguageUtil picks one of the three language variants of the reward type name,
             // starting with the first reward.
             otherLayoutBinding.tvName.setText(LanguageUtil.getLanguageString(data.getReward_list().get(0).getReward_type_name_ar(),data.getReward_list().get(0).getReward_type_name(), data.getReward_list().get(0).getReward_type_name_en()));
             DailySignDialogUtils.setDescribe(data.getReward_list().get(0), otherLayoutBinding.gtvDescribe, otherLayoutBinding.tvDescribe);
             otherLayoutBinding.banner.setImages(images);
             otherLayoutBinding.banner.start();
             otherLayoutBinding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                 @Override
                 public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                 }

                 @Override
                 public void onPageSelected(int position) {
                     otherLayoutBinding.tvName.setText(LanguageUtil.getLanguageString(data.getReward_list().get(position).getReward_type_name_ar(),data.getReward_list().get(position).getReward_type_name(), data.getReward_list().get(position).getReward_type_name_en()));
                     DailySignDialogUtils.setDescribe(data.getReward_list().get(position), otherLayoutBinding.gtvDescribe, otherLayoutBinding.tvDescribe);
                 }

                 @Override
                 public void onPageScrollStateChanged(int state) {

                 }
             });
             otherLayoutBinding.tvFillPhoto.setVisibility(View.GONE);
             otherLayoutBinding.tvFillName.setVisibility(View.GONE);
             // The re-sign cost shows the card image when the user holds at least one card, and
             // the needed diamond count otherwise.
             if (mDailySignModel.getResignin_card_num() > 0) {
                 GlideUtils.loadImage(mContext, mDailySignModel.getResignin_card_img(), otherLayoutBinding.tvFillPhoto);
                 otherLayoutBinding.tvFillPhoto.setVisibility(View.VISIBLE);
             } else {
                 otherLayoutBinding.tvFillName.setSpanText(new Handler(),"[:钻石]x" + mDailySignModel.getResignin_need_diamond(), false);
                 otherLayoutBinding.tvFillName.setVisibility(View.VISIBLE);
             }
             otherLayoutBinding.tvBtnBottomHint.setOnClickListener(v -> showOpenNotify());
             otherLayoutBinding.tvBtnBottom.setOnClickListener(v -> goDailySign(null));

             // The card's own sign_day is sent only for status 11, which calls the re-sign
             // endpoint. Any other status does a regular sign-in.
             otherLayoutBinding.llFillLayout.setOnClickListener(v -> goDailySign(data.getSign_status()==11?String.valueOf(data.getSign_day()):null));
         }
     }

    /**
     * Title, text and button label depend on the current toggle state. Confirming sends the
     * opposite state to the server.
     */
    private void showOpenNotify() {
        String title = mContext.getString(R.string.text_open_push);
        String describe = mContext.getString(R.string.text_open_push_describe);
        String btnStr = mContext.getString(R.string.poker_open);
        if (mBinding.tvBtnDailySignHint.isSelected()) {
            title = mContext.getString(R.string.text_close_push);
            describe = mContext.getString(R.string.text_close_push_describe);
            btnStr = mContext.getString(R.string.yes);
        }
        new HOkDailySignWarningDialog(mContext, title, describe)
                .setLeftBtnStr(btnStr).setRightBtnStr(getStrRes(R.string.cancel))
                .setLeftCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When reminders are on (selected), this sends false, so goOpenNotify
                        // posts status "2". When they are off, it posts "1".
                        goOpenNotify(!mBinding.tvBtnDailySignHint.isSelected());
                    }
                }).show();
    }

    private void showDailySignCardInfoDialog() {
        // card info arrives asynchronously and may not be loaded yet
        if (mHDailySignCardInfoModel == null) {
            return;
        }
        DialogDailySignCardLayoutBinding binding = DialogDailySignCardLayoutBinding.inflate(mContext.getLayoutInflater());
        GlideUtils.loadImage(mContext,mHDailySignCardInfoModel.getImg(), binding.ivPhoto);
        binding.tvContent.setText(LanguageUtil.getLanguageString(mHDailySignCardInfoModel.getText_ar(),mHDailySignCardInfoModel.getText(), mHDailySignCardInfoModel.getText_en()));
        new HOkDailySignWarningDialog(mContext, mContext.getStrRes(R.string.text_buqianka), binding.getRoot())
                .showCloseBtn().hiddenBottomBtnLayout().show();
        }

    @Override
    public void initNetCallback() {
        // The request codes passed to startHttp in this class are matched here and in
        // onParseCallback, which decides the type each success branch casts to.
        mCallback = new NetAndParseCallback() {

            @Override
            public void onSuccessCallback(int requestCode, Object baseResponse) {
                switch (requestCode) {
                    case InterfaceAddress.I_DAILY_SIGN_DATA_LIST: {
                        ApiObjResponse<HDailySignListModel> response = (ApiObjResponse<HDailySignListModel>) baseResponse;
                        // A null response is ignored. A failed response shows the server message.
                        if (response != null) {
                            if (response.isSuccessed()) {
                                mDailySignModel = response.getResult();
                                initView(mBinding);
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                    break;
                    case InterfaceAddress.I_DAILY_SIGN_OPEN_NOTIFY: {
                        ApiStringResponse response = (ApiStringResponse) baseResponse;
                        if (response!=null){
                            if (response.isSuccessed()) {
                                // The toggle flips first and notify_status is derived from the new
                                // state. Example: reminders on, flip to off, notify_status becomes
                                // 2. initView then runs again, because hint visibility depends on
                                // notify_status.
                                mBinding.tvBtnDailySignHint.setSelected(!mBinding.tvBtnDailySignHint.isSelected());
                                mDailySignModel.setNotify_status(!mBinding.tvBtnDailySignHint.isSelected() ? 2 : 1);
                                initView(mBinding);
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                    break;
                    case InterfaceAddress.I_DAILY_SIGN_DO:{
                        ApiObjResponse<HDailySignResultsModel> response = (ApiObjResponse<HDailySignResultsModel>) baseResponse;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                // The result is assumed non-null on success. The rewards are kept
                                // for the EventBus handler.
                                reward_list=response.getResult().getReward_list();
                                DailySignDialogUtils.showDailySignSuccessDialog(mContext,reward_list,false, response.getResult().getStill_signin_day(),false);
                                // Reloads the list so the cards show their new statuses.
                                goDailySign();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                    break;
                    case InterfaceAddress.I_DAILY_SIGN_CARD_INFO:{
                        ApiObjResponse<HDailySignCardInfoModel> response = (ApiObjResponse<HDailySignCardInfoModel>) baseResponse;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                // A failed or empty reply is silently dropped, so the card info
                                // stays null.
                                mHDailySignCardInfoModel=response.getResult();
                            }
                        }
                    }
                    break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception error) {
                // The toast adds the request code to the error text, so different calls can be
                // told apart.
                showToast(mContext.getString(R.string.user_page_error_net_again) + requestCode);
            }

            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                switch (requestCode) {
                    case InterfaceAddress.I_DAILY_SIGN_DATA_LIST:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<HDailySignListModel>>() {
                        });
                    case InterfaceAddress.I_DAILY_SIGN_OPEN_NOTIFY:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                    case InterfaceAddress.I_DAILY_SIGN_DO:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<HDailySignResultsModel>>() {
                        });
                    case InterfaceAddress.I_DAILY_SIGN_CARD_INFO:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<HDailySignCardInfoModel>>() {
                        });
                }
                // An unknown code parses to null, and onSuccessCallback's switch has no case for
                // it.
                return null;
            }
        };
    }

    /**
     * This overload reloads the sign-in list with scence "refresh". Its reply goes to the
     * I_DAILY_SIGN_DATA_LIST branch, which rebuilds all views.
     */
    private void goDailySign() {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        params.put("scence", "refresh");
        startHttp("POST", "https://api.portal-host.example/api/portal/signinInfo", params, InterfaceAddress.I_DAILY_SIGN_DATA_LIST);
    }

    private void getSingCardInfo() {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        startHttp("POST", "https://api.portal-host.example/api/portal/resigninCardInfo", params, InterfaceAddress.I_DAILY_SIGN_CARD_INFO);
    }

    private void goOpenNotify(boolean notify) {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        // "1" turns reminders on and "2" turns them off, matching the notify_status values the
        // toggle reply stores.
        params.put("status", notify ? "1" : "2");
        startHttp("POST", "https://api.portal-host.example/api/portal/openSigninNotify", params, InterfaceAddress.I_DAILY_SIGN_OPEN_NOTIFY);

    }

    private void goDailySign(String day){
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        // A null or empty day does a regular sign-in, and any other day calls re-sign with
        // signin_day. Both replies share I_DAILY_SIGN_DO.
        if (!TextUtils.isEmpty(day)){
            params.put("signin_day", day);
            startHttp("POST", "https://api.portal-host.example/api/portal/resignin", params, InterfaceAddress.I_DAILY_SIGN_DO);
        }else{
            startHttp("POST", "https://api.portal-host.example/api/portal/signin", params, InterfaceAddress.I_DAILY_SIGN_DO);
        }
    }

    /**
     * Runs on the main thread. It passes the rewards of the last sign-in (null if none succeeded
     * here), "0" for the still-signed-in days, and true for the third argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBindThreeIdSuccessEvent(HintBindingThreeIdSuccessEvent event) {
        DailySignDialogUtils.showDailySignSuccessDialog(mContext,reward_list,true, "0",false);
    }
}
