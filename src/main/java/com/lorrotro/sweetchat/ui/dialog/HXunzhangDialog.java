/*
 * A plain dialog built from the medal layout. The constructor sets the text, the image and both
 * button handlers, so the dialog is ready to show as soon as it is built. Viewing opens the medal
 * screen for the signed-in user.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.tab_mine.XunzhangModel;
import com.lorrotro.sweetchat.ui.activity.MedalActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * Pushed when the user earns a medal: shows the medal's image and name, "View" opens their
 * medals, Cancel closes it.
 */
public class HXunzhangDialog extends Dialog {

    public HXunzhangDialog(final BaseActivity context, XunzhangModel model) {
        super(context, R.style.dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xunzhang, null);
        setContentView(view);
        TextView content = view.findViewById(R.id.tv_content);
        // The formatted text is used only when the model has a non-empty name. A null model or an
        // empty name gets the plain text, so no blank name is shown.
        if (model != null && !TextUtils.isEmpty(model.getName())) {
            content.setText(context.getString(R.string.social_medal_got_named, model.getName()));
        } else {
            content.setText(R.string.social_medal_got);
        }
        // A null model passes a null image path to the loader.
        GlideUtils.loadImage(context, model == null ? null : model.getImg(), (ImageView) view.findViewById(R.id.iv_medal));
        TextView ok = view.findViewById(R.id.tv_ok);
        // The layout's OK button is relabelled as the view action.
        ok.setText(R.string.social_medal_look);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and then the medal screen is launched.
                dismiss();
                Intent intent = new Intent(context, MedalActivity.class);
                // The medals shown belong to the current user, taken from the signed-in user and
                // not from the model.
                intent.putExtra("woId", context.getSafeUser().getWowo_id());
                context.launchActivity(intent);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
