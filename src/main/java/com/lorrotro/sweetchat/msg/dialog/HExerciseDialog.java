/*
 * Shows the banner image in a dialog and routes a tap on it by the h5_url prefix: deep links go to
 * ChatUtils, and anything else opens HToWebActivity with need_title false. Every tap on the image
 * closes the dialog, as does the close icon or a touch outside.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * The activity poster shown on the main screen from the config's index_alert_activity banner.
 * Tapping it opens the banner's h5_url (an app deep link "wowo_dp://..." or a web page); the
 * Arabic poster is laid out right-to-left.
 */
public class HExerciseDialog extends BaseDialog {
    private final BannerModel mBanner;
    private final boolean mIsArabicUrl;

    public HExerciseDialog(BaseActivity context, BannerModel banner, boolean is_arabic_url) {
        super(context);
        this.mBanner = banner;
        this.mIsArabicUrl = is_arabic_url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exercise_layout);
        setCanceledOnTouchOutside(true);
        View root = findViewById(R.id.rl_all);
        // Direction is set on the root so the poster's child views mirror for the Arabic variant.
        root.setLayoutDirection(mIsArabicUrl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        ImageView ivExercise = findViewById(R.id.iv_exercise);
        // The image load starts at create, so mBanner must be non-null here.
        GlideUtils.loadImage(mContext, mBanner.getBanner_url(), ivExercise);
        ivExercise.setOnClickListener(v -> {
            String url = mBanner.getH5_url();
            // An empty url makes the tap only close the dialog.
            if (!TextUtils.isEmpty(url)) {
                // Only this exact lowercase prefix counts as a deep link; any other scheme,
                // including http, goes to the web screen.
                if (url.startsWith("wowo_dp://")) {
                    ChatUtils.startUpAppDeepLink(mContext, url);
                } else {
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("need_title", false);
                    mContext.launchActivity(intent);
                }
            }
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    /** No requests of its own. */
    public void initNetCallback() {
    }
}
