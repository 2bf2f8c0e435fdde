/*
 * Shows a centered prompt with a title, a message and either a single OK button or OK plus Cancel.
 * Callers set the texts, the button mode and an optional DialogOKCallBack through the setters,
 * then call show(). onCreate reads those fields once to fill the layout. Each button notifies the
 * callback, if one is set, and then dismisses the dialog. onStart stretches the window to full
 * width each time the dialog is shown.
 */
package com.lorrotro.sweetchat.room.sing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

/**
 * 提示弹窗
 */
public class SingInfoDialog extends Dialog {

    /**
     * Optional; when it is null, both buttons only close the dialog.
     */
    private DialogOKCallBack callBack;
    private String strTitle,strInfo,strOk,strCancel;
    private int showType;//1是只有确定按钮，其余是取消确定

    public SingInfoDialog(Context context){
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // A tap outside closes the dialog without calling either callback method, because only the
        // two buttons notify callBack.
        this.setCanceledOnTouchOutside(true);
        if(window != null) {
            // Window features must be requested before the setContentView call below, so this step
            // runs first. The zero color makes the window background transparent, so only the
            // layout's own shape shows.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        View dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_sing_info,null);
        this.setContentView(dialogView);

        TextView tv_sing_title = (TextView)dialogView.findViewById(R.id.tv_sing_title);
        TextView tv_sing_info = (TextView)dialogView.findViewById(R.id.tv_sing_info);
        TextView tv_sing_cancel = (TextView)dialogView.findViewById(R.id.tv_sing_cancel);
        TextView tv_sing_ok = (TextView)dialogView.findViewById(R.id.tv_sing_ok);

        // The text fields are read only here, when the dialog is first created, so setters called
        // after the first show() do not change what is displayed.
        tv_sing_title.setText(MyCommonUtil.goS(strTitle));
        tv_sing_info.setText(MyCommonUtil.goS(strInfo));
        tv_sing_ok.setText(MyCommonUtil.goS(strOk));

        tv_sing_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null){
                    callBack.onClickOK();
                }
                dismiss();
            }
        });

        // showType defaults to 0, so a dialog whose type is never set shows both buttons.
        // strCancel is read only on this path.
        if (showType == 1){
            tv_sing_cancel.setVisibility(View.GONE);
        }else{
            tv_sing_cancel.setVisibility(View.VISIBLE);
            tv_sing_cancel.setText(MyCommonUtil.goS(strCancel));
            tv_sing_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null){
                        callBack.onClickCancel();
                    }
                    dismiss();
                }
            });
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            // Applied on every start rather than once in onCreate, so each show gets a full-width,
            // content-high window centered on the screen.
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
        }
    }

    //设置弹窗传值、回调
    public void setCallBack(DialogOKCallBack callBack){
        this.callBack = callBack;
    }

    public void setStrTitle(String strTitle){
        this.strTitle = strTitle;
    }

    public void setStrInfo(String strInfo){
        this.strInfo = strInfo;
    }

    public void setStrOk(String strOk){
        this.strOk = strOk;
    }

    public void setStrCancel(String strCancel){
        this.strCancel = strCancel;
    }

    public void setShowType(int showType){
        this.showType = showType;
    }

}
