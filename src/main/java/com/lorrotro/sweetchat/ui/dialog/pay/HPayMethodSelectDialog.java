/*
 * A bottom-sheet dialog fragment that lets the user pick one of two payment routes. onCreate sets
 * a frameless translucent style, onCreateView inflates the layout and wires the clicks, and
 * onStart pins the window to the bottom at full width with a slide animation. Tapping either
 * option passes METHOD_GOOGLE or METHOD_OTHER to the callback given at construction and then
 * dismisses. Tapping the outer content area only dismisses. The no-arg constructor, which the
 * fragment framework uses when it recreates the dialog, leaves the callback null, so a choice then
 * only closes the sheet.
 */
package com.lorrotro.sweetchat.ui.dialog.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.databinding.DialogPayMethodSelectLayoutBinding;

public class HPayMethodSelectDialog extends BaseFragmentDialog {

    /**
     * Fixed keys handed to onSelectPayMethod; callers compare against these strings to tell which
     * row was tapped.
     */
    public static final String METHOD_GOOGLE = "google";
    public static final String METHOD_OTHER = "other";

    private DialogPayMethodSelectLayoutBinding mBinding;
    private BaseActivity mContext;
    private PayMethodSelectCallBack mMethodSelectCallBack;

    public HPayMethodSelectDialog() {
        super(null);
    }

    public HPayMethodSelectDialog(BaseActivity context, PayMethodSelectCallBack methodSelectCallBack) {
        super(context);
        this.mContext = context;
        this.mMethodSelectCallBack = methodSelectCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the framework builds the Dialog, or the frameless
        // translucent look is not applied.
        setStyle(DialogFragment.STYLE_NO_FRAME, com.lorrotro.sweetchat.R.style.Translucent_NoTitle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogPayMethodSelectLayoutBinding.inflate(inflater);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // The outer container acts as a cancel area: it closes the sheet without notifying the
        // callback.
        mBinding.rlContent.setOnClickListener(view -> dismiss());
        mBinding.llPayLayoutGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is null when the no-arg constructor was used, so the choice is
                // dropped but the sheet still closes.
                if(mMethodSelectCallBack!=null) {
                    mMethodSelectCallBack.onSelectPayMethod(METHOD_GOOGLE);
                }
                dismiss();
            }
        });
        mBinding.llPayLayoutOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mMethodSelectCallBack!=null) {
                    mMethodSelectCallBack.onSelectPayMethod(METHOD_OTHER);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() can return null, which would throw; the catch leaves sWindow null and the
        // window setup is skipped.
        Window sWindow = null;
        try {
            sWindow = getDialog().getWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sWindow != null) {
            // A transparent window background lets the layout's own background and rounded shape
            // show through.
            sWindow.setBackgroundDrawableResource(android.R.color.transparent);
            //设置界面在底部显示
            sWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            sWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            // Width fills the screen and height wraps the content, so the sheet spans the bottom
            // edge and is only as tall as its rows.
            sWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * Implemented by the opener to receive the chosen method key before the dialog dismisses
     * itself.
     */
    public interface PayMethodSelectCallBack{

        void onSelectPayMethod(String method);

    }

    /**
     * The sheet makes no network requests, so it registers no network callback.
     */
    @Override
    public void initNetCallback() {

    }
}
