/*
 * Shows a modal dialog that lists first-recharge gift rewards in a three-column grid, with one
 * action button and one close button. The constructor inflates the layout, binds the views, sets
 * the button label and title, then builds the grid and the listeners. onCreate only applies the
 * cancel rules and sets the inflated view as content. The isGoPay flag picks both the button label
 * and which activity the button opens.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.FirstPayModel;
import com.lorrotro.sweetchat.ui.activity.backpack.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.FistGiftAdapter;

public class HFirstGiftDialog extends BaseDialog {
    private View mView;

    TextView tvTitleDes;
    RecyclerView rvList;
    TextView btnGoPay;
    ImageView btnClose;


    FirstPayModel firstPayModel;
    boolean isGoPay;
    FistGiftAdapter mAdapter;

    public HFirstGiftDialog(BaseActivity context, FirstPayModel firstPayModel, boolean isGoPay) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_first_gift, null);
        // The view fields stay null until this binding runs, so it must come before any text is
        // set below.
        ButterKnife.bind(this, mView);
        this.firstPayModel = firstPayModel;
        this.isGoPay = isGoPay;
        if (isGoPay) {
            this.btnGoPay.setText(getStrRes(R.string.now_purchase));
        } else {
            btnGoPay.setText(getStrRes(R.string.to_use));
        }
        // A non-empty description from the model replaces the default reward text.
        if (!StringUtils.isEmpty(this.firstPayModel.getFirstPayDes())){
            this.tvTitleDes.setText(""+ this.firstPayModel.getFirstPayDes());
        }else {
            this.tvTitleDes.setText(getStrRes(R.string.now_recharge_and_you_will_receive_the_following_rewards));
        }

        initAdapter();
        initListener();
    }

    private void initAdapter() {
        // Without a gift list no adapter is attached, so the grid stays empty.
        if (firstPayModel == null || firstPayModel.getGiftModels() == null)
            return;
        mAdapter = new FistGiftAdapter(mContext, firstPayModel.getGiftModels());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        this.rvList.setLayoutManager(gridLayoutManager);
        this.rvList.setAdapter(mAdapter);
    }

    private void initListener() {
        this.btnGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGoPay) {
                    mContext.launchActivity(HPayCoinActivity.class);
                } else {
                    mContext.launchActivity(HStoreMyActivity.class);
                }
                // The dialog closes after either activity launch.
                dismiss();
            }
        });

        this.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initNetCallback() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity window, it returns before the content is set, so the dialog gets no
        // view.
        if (null == mContext.getWindow()) {
            return;
        }
        // Neither touches outside the dialog nor the back key close it, so only the two buttons
        // do.
        setCanceledOnTouchOutside(false);
        // 设置是否可以返回
        setCancelable(false);

        setContentView(mView);
    }

    @Override
    public void show() {
        // Does not show for a finishing activity. Gravity, animation and full-width layout are
        // applied after super.show(), and any exception is printed rather than thrown.
        if (mContext.isFinishing()) {
            return;
        }

        try {
            super.show();

            Window window = this.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialog_scale_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
