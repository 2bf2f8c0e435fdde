/*
 * Shows a gift won from the box: its image and name, plus a hint line with the number highlighted.
 * isShowBtn picks the mode. With it, a close/next button row appears, and each button dismisses
 * and then reports to the DialogOKCallBack. Without it, the gift's price is shown instead. The
 * hint comes from one of two string resources, chosen by getClick_btn, with getProcess_gift
 * formatted in and then coloured.
 */
package com.lorrotro.sweetchat.ui.dialog.eggbox;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogBoxLuckyLayoutBinding;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.model.box.BoxLuckyItemMode;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class BoxLuckGiftShowDialog extends BaseDialog {
    private BoxLuckyItemMode mItemMode;
    private DialogOKCallBack mCallBack;
    /**
     * When true, the button row is shown and wired. When false, the price is shown and the buttons
     * get no listeners.
     */
    private boolean isShowBtn;

    public BoxLuckGiftShowDialog(BaseActivity mContext, BoxLuckyItemMode itemMode, DialogOKCallBack callBack, boolean isShowBtn) {
        super(mContext);
        this.mItemMode = itemMode;
        this.isShowBtn = isShowBtn;
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBoxLuckyLayoutBinding mBinding = DialogBoxLuckyLayoutBinding.inflate(getLayoutInflater());
        initView(mBinding);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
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

    private void initView(DialogBoxLuckyLayoutBinding mBinding) {
        if (isShowBtn) {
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
            mBinding.llButtonLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvGiftZuanshi.setVisibility(View.VISIBLE);
            // mItemMode must be non-null here and below; it is read without checks.
            mBinding.tvGiftZuanshi.setText(String.valueOf(mItemMode.getPrice()));
        }

        String hint = mContext.getString(R.string.text_lucky_value_xxx_hinnt, String.valueOf(mItemMode.getProcess_gift()));

        // A getClick_btn value of 0 switches to the alternate string; any other value keeps the
        // first one.
        if (mItemMode.getClick_btn() == 0) {
            hint = mContext.getString(R.string.text_lucky_value_dang_xxx_hinnt, String.valueOf(mItemMode.getProcess_gift()));
        }

        // This finds where the formatted number sits in the localised text so that only the number
        // is coloured. For example, process gift 30 makes the span run from index to index+2.
        // indexOf matches the first occurrence, so the same digits appearing earlier in the text
        // would be coloured instead. If the digits are missing, index is -1, setSpan throws, and
        // the catch leaves the hint uncoloured.
        int index = hint.indexOf(String.valueOf(mItemMode.getProcess_gift()));


        SpannableStringBuilder mContentString = new SpannableStringBuilder(hint);
        try {
            mContentString.setSpan(new ForegroundColorSpan(Color.parseColor("#45DDFF")),
                    index,
                    index + String.valueOf(mItemMode.getProcess_gift()).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBinding.tvContent.setText(mContentString);

        // The image and gift name are filled in both modes.
        GlideUtils.loadImage(mContext, mItemMode.getImg(), mBinding.ivGiftPhoto);
        mBinding.tvGiftType.setText(mItemMode.getGift_name());
    }

    @Override
    public void initNetCallback() {

    }
}
