/*
 * Shows a start dialog where the user picks a price type and an amount, then announces the choice
 * over the event bus. onCreate inflates the binding, registers with EventUtil and builds the
 * listeners and the amount list, and dismiss unregisters. priceType toggles between "coin" and
 * "diamond". refreshPriceType fills the amount list from infoModel and preselects its first entry
 * into sGoldNum. The start button posts a SevenStartGoEvent carrying priceType and sGoldNum. The
 * dialog closes on its close button or when a SevenEndInviteEvent or SevenStartEndEvent arrives.
 */
package com.lorrotro.sweetchat.room.seven.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.PlateStartCallBack;
import com.lorrotro.sweetchat.databinding.DialogSevenStartBinding;
import com.lorrotro.sweetchat.event.SevenEndInviteEvent;
import com.lorrotro.sweetchat.event.SevenStartEndEvent;
import com.lorrotro.sweetchat.event.SevenStartGoEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.SevenStartInfoModel;
import com.lorrotro.sweetchat.room.plate.adapter.PlateStartGoldAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;

public class SevenStartDialog extends BaseDialog {

    private DialogSevenStartBinding mBinding;
    private PlateStartGoldAdapter goldAdapter;
    /**
     * Amount sent with the start event. It is set from the first list entry on each type refresh,
     * or from a tapped list entry.
     */
    private String sGoldNum;
    /**
     * Holds "coin" or "diamond". It stays null when infoModel was not set before onCreate ran.
     */
    private String priceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window dialogWindow;
        if ((dialogWindow = getWindow()) != null) {
            // Window features must be requested before setContentView adds content, so this block
            // runs first.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mBinding = DialogSevenStartBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        // Registered here and unregistered in dismiss, so the subscriber methods below only fire
        // between onCreate and dismiss.
        EventUtil.register(this);

        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            final Window dialogWindow;
            if ((dialogWindow = getWindow()) != null) {
                final WindowManager.LayoutParams params;
                if ((params = dialogWindow.getAttributes()) != null) {
                    // Runs in onStart, each time the dialog is shown, so the window spans the full
                    // width, fits its content height and sits centred.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.gravity = Gravity.CENTER;
                    dialogWindow.setAttributes(params);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventUtil.unregister(this);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String jsonResult) throws IOException {
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {

            }

            @Override
            public void onFailureCallback(int requestCode, int status, Exception e) {

            }
        };
    }

    private BaseActivity mActivity;
    private SevenStartInfoModel infoModel;
    /**
     * Must be called before the dialog is first shown, because initAdapter reads infoModel only
     * once, during onCreate.
     */
    public void setInfoModel(SevenStartInfoModel infoModel){
        this.infoModel = infoModel;
    }
    private String room_id;
    public void setRoom_id(String room_id){
        this.room_id  = room_id;
    }

    public SevenStartDialog(BaseActivity context) {
        super(context);
        mActivity = context;
    }

    private void initView() {
        initListener();
        initAdapter();
    }

    private void initAdapter() {
        mBinding.rvGoldNum.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvGoldNum.setHasFixedSize(true);
        goldAdapter = new PlateStartGoldAdapter(mActivity);
        goldAdapter.setType(1);
        goldAdapter.setCallBack(new PlateStartCallBack() {

            @Override
            public void select(String num, String type) {
                // Picking an amount stores it for the start event, shows it, and closes the picker
                // list together with its backdrop vGoldNum.
                try {
                    sGoldNum = num;
                    mBinding.tvGoldNum.setText(num);
                    mBinding.vGoldNum.setVisibility(View.GONE);
                    mBinding.rvGoldNum.setVisibility(View.GONE);
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }

            @Override
            public void rank() {
            }

            @Override
            public void help() {
            }
        });
        goldAdapter.bindToRecyclerView(mBinding.rvGoldNum);

        // Every popup starts hidden. tvGoldAgain is the type toggle, and vGoldNum with rvGoldNum
        // together form the amount picker.
        mBinding.tvGoldAgain.setVisibility(View.GONE);
        mBinding.vGoldNum.setVisibility(View.GONE);
        mBinding.rvGoldNum.setVisibility(View.GONE);

        // Without infoModel, priceType stays null, refreshPriceType is skipped and the list stays
        // empty.
        if(infoModel!=null){
            priceType = "coin";
            refreshPriceType();
        }
    }

    private void initListener() {
        // A tap on the root closes whichever popup is open.
        mBinding.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.tvGoldAgain.getVisibility() == View.VISIBLE) {
                    mBinding.tvGoldAgain.setVisibility(View.GONE);
                }
                if (mBinding.rvGoldNum.getVisibility() == View.VISIBLE) {
                    mBinding.vGoldNum.setVisibility(View.GONE);
                    mBinding.rvGoldNum.setVisibility(View.GONE);
                }

            }
        });

        //更换类型
        mBinding.tvGoldAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two types. A null priceType becomes "diamond", because only
                // "diamond" maps back to "coin".
                if ("diamond".equals(priceType)) {
                    priceType = "coin";
                } else {
                    priceType = "diamond";
                }
                refreshPriceType();
                mBinding.tvGoldAgain.setVisibility(View.GONE);
            }
        });

        // Opens the type toggle and closes the amount picker. The flGoldNum listener does the
        // reverse, so at most one popup shows at a time.
        mBinding.flGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.rvGoldNum.getVisibility() == View.VISIBLE) {
                    mBinding.vGoldNum.setVisibility(View.GONE);
                    mBinding.rvGoldNum.setVisibility(View.GONE);
                }
                mBinding.tvGoldAgain.setVisibility(View.VISIBLE);
            }
        });

        mBinding.flGoldNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.tvGoldAgain.getVisibility() == View.VISIBLE) {
                    mBinding.tvGoldAgain.setVisibility(View.GONE);
                }
                mBinding.vGoldNum.setVisibility(View.VISIBLE);
                mBinding.rvGoldNum.setVisibility(View.VISIBLE);
            }
        });

        // Posts the current choice but leaves the dialog open; it closes only through the close
        // button or the subscribed events.
        mBinding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SevenStartGoEvent event = new SevenStartGoEvent();
                event.setType(priceType);
                event.setNum(sGoldNum);
                EventUtil.post(event);
            }
        });

        mBinding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Restyles both rows for the chosen type and reloads the amount list. For example, with
     * priceType "diamond" and diamonds [100, 500], the adapter gets that list and price type "1",
     * and sGoldNum becomes MyCommonUtil.goS of 100. An empty or null list leaves sGoldNum and
     * tvGoldNum on their previous values.
     */
    private void refreshPriceType() {
        if ("diamond".equals(priceType)) {
            mBinding.ivGold.setSelected(false);
            mBinding.ivGoldNum.setSelected(false);
            mBinding.tvGoldAgain.setSelected(true);
            mBinding.tvGold.setText(mActivity.getString(R.string.pk_zuanshi));
            mBinding.tvGoldAgain.setText(mActivity.getString(R.string.pk_jinbi));
            goldAdapter.setPriceType("1");
            if(infoModel!=null){
                goldAdapter.setNewData(infoModel.getDiamonds());
                if(infoModel.getDiamonds()!=null&&infoModel.getDiamonds().size()>0){
                    sGoldNum =  MyCommonUtil.goS(infoModel.getDiamonds().get(0));
                    mBinding.tvGoldNum.setText(sGoldNum);
                }
            }
        }else {
            // Any priceType other than "diamond", including null, takes this branch, which uses
            // the coins list and adapter price type "2".
            mBinding.ivGold.setSelected(true);
            mBinding.ivGoldNum.setSelected(true);
            mBinding.tvGoldAgain.setSelected(false);
            mBinding.tvGold.setText(mActivity.getString(R.string.pk_jinbi));
            mBinding.tvGoldAgain.setText(mActivity.getString(R.string.pk_zuanshi));
            goldAdapter.setPriceType("2");
            if(infoModel!=null){
                goldAdapter.setNewData(infoModel.getCoins());
                if(infoModel.getCoins()!=null&&infoModel.getCoins().size()>0){
                    sGoldNum =  MyCommonUtil.goS(infoModel.getCoins().get(0));
                    mBinding.tvGoldNum.setText(sGoldNum);
                }
            }
        }
    }

    /**
     * Either event closes the dialog. An exception from dismiss is printed rather than thrown back
     * into the event bus.
     */
    @Subscribe
    public void sevenEndInviteEvent(SevenEndInviteEvent event) {
        try {
            dismiss();
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Subscribe
    public void sevenStartEndEvent(SevenStartEndEvent event) {
        try {
            dismiss();
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

}
