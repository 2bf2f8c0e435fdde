/*
 * Shows an OK-only or OK-and-Cancel game notice and hands the stored request params back on either
 * button. The caller sets the text, button labels, show type, title flag, params and callback
 * before the first show. onCreate copies these values into the shared game layout only once, so
 * setter calls after the dialog is created do not change its views. Each button dismisses the
 * dialog, then wraps the params in a new PlateInfoModel and passes it to ok or cancel.
 */
package com.lorrotro.sweetchat.room.plate.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.PlateInfoCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PlateInfoModel;
import com.lorrotro.sweetchat.model.PlateSendModel;

import java.io.IOException;

/**
 * Game notice with an OK and (show type 0) a Cancel button, e.g. "not enough coins, top up?" or
 * "not enough players, invite again?". Either button closes it and hands the stored request
 * params back to the callback, so the room can repeat the request.
 */
public class HPlateInfoDialog extends BaseDialog {

    private String info;
    private String strOk;
    private String strCancel;
    /**
     * Only 1 hides Cancel; 0 and every other value keep it visible.
     */
    private int showType;
    /**
     * When true, the title view is shown with the flag game's title string. When false, the title
     * keeps the layout's default visibility.
     */
    private boolean newFlag;
    private PlateSendModel params;
    private PlateInfoCallBack callBack;

    public HPlateInfoDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Requested before setContentView below, because Android rejects feature requests once
            // content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_game_info);
        TextView tvTitle = findViewById(R.id.tv_game_title);
        TextView tvInfo = findViewById(R.id.tv_game_info);
        TextView tvOk = findViewById(R.id.tv_game_ok);
        TextView tvCancel = findViewById(R.id.tv_game_cancel);
        if (newFlag) {
            // Replies of the mystery box endpoints carry the box game's name as the title.
            tvTitle.setText(R.string.game_bottom_flag);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvInfo.setText(info);
        // A null label keeps the layout's own button text, so callers only need to set the labels
        // that differ.
        if (strOk != null) {
            tvOk.setText(strOk);
        }
        if (strCancel != null) {
            tvCancel.setText(strCancel);
        }
        // Show type 1 is a plain notice: only the OK button.
        tvCancel.setVisibility(showType == 1 ? View.GONE : View.VISIBLE);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then hands back the params. With no callback set, the button only
                // closes the dialog.
                dismiss();
                if (callBack != null) {
                    callBack.ok(buildModel());
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.cancel(buildModel());
                }
            }
        });
    }

    /**
     * Builds a new model on every tap, holding whatever setParams stored. That value is null if
     * setParams was never called.
     */
    private PlateInfoModel buildModel() {
        PlateInfoModel model = new PlateInfoModel();
        model.setParams(params);
        return model;
    }

    @Override
    public void initNetCallback() {
        // This dialog sends no requests.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String jsonResult) throws IOException {
                // Parsing yields null for every request code. The success and failure hooks below
                // ignore their input.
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

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStrOk(String strOk) {
        this.strOk = strOk;
    }

    public void setStrCancel(String strCancel) {
        this.strCancel = strCancel;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setNewFlag(boolean newFlag) {
        this.newFlag = newFlag;
    }

    public void setParams(PlateSendModel params) {
        // Stored as given and passed back through buildModel on either button.
        this.params = params;
    }

    public void setCallBack(PlateInfoCallBack callBack) {
        this.callBack = callBack;
    }
}
