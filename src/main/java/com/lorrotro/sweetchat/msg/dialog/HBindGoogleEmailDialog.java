/*
 * Centered, wrap-content dialog with a close button and a next button. Each button forwards its
 * click to a listener that the caller sets. The dialog cannot be closed by the back key or by an
 * outside touch, and its own clicks never dismiss it, so the caller's listeners decide when it
 * closes.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogBindGoogleEmailLayoutBinding;

public class HBindGoogleEmailDialog extends BaseDialog{

    private View.OnClickListener mClickCloseCallBack;
    private View.OnClickListener mClickBindCallBack;

    public HBindGoogleEmailDialog(BaseActivity mContext) {
        super(mContext);
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated on each onCreate, and the listeners are attached before the root
        // becomes the content view.
        DialogBindGoogleEmailLayoutBinding binding = DialogBindGoogleEmailLayoutBinding.inflate(getLayoutInflater());
        initView(binding);
        // Both outside-touch and back-key cancelling are turned off, so only code can close the
        // dialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        setContentView(binding.getRoot());
    }

    @Override
    public void onStart(){
        super.onStart();
        try {
            Window window = getWindow();
            if(window != null){
                // Window size is set in onStart, each time the dialog starts. Failures are caught
                // and printed, so the dialog still shows with its default size.
                WindowManager.LayoutParams params = window.getAttributes();
                if(params != null){
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView(DialogBindGoogleEmailLayoutBinding binding){
        // The callback field is read at click time, so the setters work whether they are called
        // before or after show; an unset callback makes the click do nothing.
        binding.ivBtnClose.setOnClickListener(v->{if (mClickCloseCallBack != null) {mClickCloseCallBack.onClick(v);}});

        binding.tvBtnNext.setOnClickListener(v->{if (mClickBindCallBack != null) {mClickBindCallBack.onClick(v);}});
    }

    /**
     * Replaces any earlier next-button listener; passing null disables the action.
     */
    public void setClickBindCallBack(View.OnClickListener click) {
        mClickBindCallBack = click;
    }

    public void setClickCloseCallBack(View.OnClickListener click) {
        mClickCloseCallBack = click;
    }
}
