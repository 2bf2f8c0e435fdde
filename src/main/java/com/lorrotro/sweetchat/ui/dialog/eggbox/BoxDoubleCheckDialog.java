/*
 * Asks the user to confirm with two buttons and reports the choice to a DialogOKCallBack. onCreate
 * inflates the layout, wires it in initView and then sets it as the content. onStart sizes the
 * window to its content and centres it. Each button dismisses first and then calls onClickCancel
 * or onClickOK.
 */
package com.lorrotro.sweetchat.ui.dialog.eggbox;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogBoxDoubleCheckLayoutBinding;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;

public class BoxDoubleCheckDialog extends BaseDialog {
    /**
     * May be null; both button handlers check it before calling it.
     */
    private DialogOKCallBack mCallBack;

    public BoxDoubleCheckDialog(BaseActivity mContext, DialogOKCallBack callBack) {
        super(mContext);
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBoxDoubleCheckLayoutBinding mBinding = DialogBoxDoubleCheckLayoutBinding.inflate(getLayoutInflater());
        initView(mBinding);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The listeners are attached before setContentView, which still works because the same
        // view objects become the content.
        setContentView(mBinding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(DialogBoxDoubleCheckLayoutBinding mBinding) {

        // A tap outside or a back press dismisses without calling the callback, so only this
        // button reports onClickCancel.
        mBinding.tvBntLuckyClose.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onClickCancel();
            }
        });

        mBinding.tvBntLuckyNext.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onClickOK();
            }
        });
    }

    /**
     * Required by BaseDialog and left empty here.
     */
    @Override
    public void initNetCallback() {

    }
}
