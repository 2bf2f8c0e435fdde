/*
 * Everything is wired in the constructor: the picture is loaded with GlideUtils, the three texts
 * are set, and each share button acts and then dismisses. The friend button passes img, des,
 * title, bottom, url and token as extras to HFriendToJumpH5ActiveActivity. The Facebook and
 * Twitter buttons pass des, share_img and url to HInvitationShareUtils.share along with the
 * network name.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * Share card of a web activity (JS JumpActiveAndShare): its picture, title, description and
 * bottom line, shared to in-app friends (the same page JS JumpActive opens) or to Facebook or
 * Twitter with share_img and the page url.
 */
public class HShareInviteActiveDialog extends Dialog {

    /**
     * All parameters are final because the click listeners capture them. share_img is used only by
     * the external shares, and token only by the friend share.
     */
    public HShareInviteActiveDialog(final BaseActivity context, final String img, final String des, final String title,
                                    final String bottom, final String url, final String token, final String share_img) {
        super(context, R.style.dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_h_share_invite_active, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        GlideUtils.loadImage(context, img, (ImageView) view.findViewById(R.id.iv_img));
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_des)).setText(des);
        ((TextView) view.findViewById(R.id.tv_bottom)).setText(bottom);
        view.findViewById(R.id.tv_share_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys are plain strings, so any rename here must also change wherever
                // HFriendToJumpH5ActiveActivity reads them.
                Intent intent = new Intent(context, HFriendToJumpH5ActiveActivity.class);
                intent.putExtra("active_img", img);
                intent.putExtra("active_des", des);
                intent.putExtra("active_title", title);
                intent.putExtra("active_bottom", bottom);
                intent.putExtra("active_url", url);
                intent.putExtra("token", token);
                context.launchActivity(intent);
                // Launches first, then dismisses, so the dialog is gone when the user comes back.
                dismiss();
            }
        });
        view.findViewById(R.id.tv_share_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is chosen by a lowercase name string, "facebook" here and "twitter"
                // below.
                HInvitationShareUtils.share(context, des, share_img, url, "facebook");
                dismiss();
            }
        });
        view.findViewById(R.id.tv_share_twitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HInvitationShareUtils.share(context, des, share_img, url, "twitter");
                dismiss();
            }
        });
    }
}
