/*
 * Opens a share flow for invitation text and a download link on one of three targets chosen by
 * shareId: a Facebook link share, a Twitter composer with an image, or a plain-text send intent
 * aimed at WhatsApp when it is installed. Any other shareId does nothing. Every exception is
 * printed and swallowed, so callers get no result or error back. isAppInstalled picks the WhatsApp
 * package by asking the PackageManager for that package's application info.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * @Description Share to a third party
 */

public class HInvitationShareUtils {

    public static void share(final BaseActivity context, String content, String image, String downloadurl, String shareId) {
        try {
            // A null shareId throws when the string switch evaluates it and lands in the outer
            // catch.
            switch (shareId) {
                case "facebook": {
                    try {
                        // Prefixing "" turns a null content or link into the text "null" instead
                        // of throwing.
                        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setQuote("" + content)
                                .setContentUrl(Uri.parse("" + downloadurl))
                                .build();
                        ShareDialog.show(context, linkContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case "twitter": {
                    try {
                        TweetComposer.Builder builder = null;
                        // An invalid download link raises MalformedURLException, which skips the
                        // composer.
                        builder = new TweetComposer.Builder(context)
                                .image(Uri.parse(image))
                                .text(content).url(new URL("" + downloadurl));

                        builder.show();
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case "whatsapp": {
                    try {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // Content and link are concatenated with nothing between them.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "" + content + downloadurl);
                        shareIntent.setType("text/plain");
                        // Falls back to the WhatsApp Business package when the consumer app is
                        // absent, and to the system share targets when neither is installed.
                        if (isAppInstalled(context, "com.whatsapp")) {
                            shareIntent.setPackage("com.whatsapp");
                        } else if (isAppInstalled(context, "com.whatsapp.w4b")) {
                            shareIntent.setPackage("com.whatsapp.w4b");
                        }
                        context.launchActivity(shareIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static boolean isAppInstalled(Context context, String packagename) {
        ApplicationInfo applicationInfo;
        try {
            // Flag 0 asks for basic info only; a NameNotFoundException means the package is
            // absent, and the method then returns false.
            applicationInfo = context.getPackageManager().getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        if (applicationInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
