/*
 * Shows a centred prize dialog whose image, description and title come from the img_url, gift_des
 * and title keys of a JSON string, with an OK button that closes it. The constructor inflates and
 * fills the view, and onCreate attaches it as content. show() then centres the window and sizes it
 * to its content.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class HZhongjiangDialog extends BaseDialog {

    private View mView;
    @BindView(R.id.ivGiftIcon)
    ImageView ivGiftIcon;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tvOk)
    TextView tvOk;
    String extJson = "", img_url = "", gift_des = "",title="";

    public HZhongjiangDialog(BaseActivity context,String extJson) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_zhongjiang, null);
        ButterKnife.bind(this, mView);
        this.extJson = extJson;
        // Keys are read in order, and getString throws on a missing key. A failure therefore
        // leaves that key and every later one as an empty string, and the dialog is still filled
        // and shown with them.
        try {
            JSONObject json = new JSONObject(this.extJson);
            img_url = json.getString("img_url");
            gift_des = json.getString("gift_des");
            title = json.getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mContext.loadImage(img_url, ivGiftIcon);
        tvDes.setText(gift_des);
        tvTitle.setText(title);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity window, the dialog's flags and content view are never set.
        if (mContext.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        // Centres the dialog after the base show and shrinks its window to the content size.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initNetCallback() {

    }
}
