/*
 * The constructor inflates the layout, binds the four view fields with ButterKnife, loads the
 * avatar through the activity, then starts the animation. play picks the SVGA source from the form
 * of the string: text starting with "http" is decoded from that URL, and anything else from the
 * asset named gifId plus ".svga". When decoding completes, the parsed entity is set on svgShow and
 * started.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

/**
 * Headwear preview: the user's avatar with the headwear's SVGA animation (a URL, or an asset name
 * without ".svga") playing over it. The close button or a tap outside closes it.
 */
public class HShopShowSvgaHeadDialog extends Dialog {
    /**
     * Filled by ButterKnife.bind(this) in the constructor; nothing may use them before that call.
     */
    SVGAImageView svgShow;
    ImageView ivCloseZj;
    RelativeLayout rlZjAnimate;
    ImageView ivIcon;

    public HShopShowSvgaHeadDialog(BaseActivity context, String iconUrl, String gifId) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.dialog_shop_show_svga_head);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        context.loadImage(iconUrl, ivIcon);
        ivCloseZj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        play(context, gifId);
    }

    private void play(BaseActivity context, String gifId) {
        // A null or empty id leaves the avatar showing alone, with no animation.
        if (gifId == null || gifId.isEmpty()) {
            return;
        }
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity entity) {
                svgShow.setImageDrawable(new SVGADrawable(entity));
                svgShow.startAnimation();
            }

            @Override
            public void onError() {
            }
        };
        try {
            SVGAParser parser = new SVGAParser(context);
            if (gifId.startsWith("http")) {
                // new URL throws for a malformed address; the catch below logs it, and the dialog
                // still shows the avatar.
                parser.decodeFromURL(new URL(gifId), completion);
            } else {
                parser.decodeFromAssets(gifId + ".svga", completion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
