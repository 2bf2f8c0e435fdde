/*
 * Centered dialog that lists help lines from a SquareMsgTipsModel. It uses the Arabic list when
 * LanguageUtil reports Arabic and the English list otherwise. The constructor binds the list and
 * the close button, onCreate attaches the bound view, and show sizes and animates the window.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogSquareExplainBinding;
import com.lorrotro.sweetchat.model.square.SquareMsgTipsModel;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import java.util.List;

public class SquareExplainDialog extends BaseDialog {

    private DialogSquareExplainBinding mBinding;
    BaseQuickAdapter<String,BaseViewHolder> mAdapter;

    public SquareExplainDialog(BaseActivity context, SquareMsgTipsModel data) {
        super(context);
        // Views are inflated here so the adapter and its data are ready before onCreate sets the
        // content view.
        this.mBinding = DialogSquareExplainBinding.inflate(getLayoutInflater());
        if (mAdapter == null) {
            mAdapter = initAdapter();
        }

        mBinding.recyclerView.setAdapter(mAdapter);

        List<String> resultData;

        if (LanguageUtil.languageIsAr()){
            resultData = data.getContent_ar();
        }else {
            resultData = data.getContent_en();
        }

        mAdapter.setNewData(resultData);

        mBinding.ivBtnClose.setOnClickListener(v->{
            dismiss();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = mContext.getWindow();
        // If the activity's window is null, onCreate stops here and the content view is never set.
        if (window == null) return;

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mBinding.getRoot());
    }

    @Override
    public void show() {
        super.show();
        // These window settings come after super.show(), which runs onCreate on the first show, so
        // they follow the content view set there.
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.dialog_scale_anim); //设置窗口弹出动画
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initNetCallback() {

    }

    private BaseQuickAdapter<String,BaseViewHolder> initAdapter(){
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_square_explain_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // Each string in the chosen language list becomes one row's text.
                holder.setText(R.id.tv_item,item);
            }
        };
    }

}
