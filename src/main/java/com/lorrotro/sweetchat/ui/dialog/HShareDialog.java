/*
 * Bottom-sheet dialog that offers sharing through Facebook, Twitter and in-app targets. It is
 * built by one of three constructors, each of which inflates dialog_share, fills the title,
 * description, url and share_icon fields, and attaches click listeners to the rows that
 * ButterKnife binds. Share rows dismiss the dialog after handing off. The room and isDong variants
 * also record a goPoint event and call SendTask. The llShareDong row instead uploads the share
 * image on a background thread; the callback from initNetCallback parses only that upload's
 * response, shows the result and dismisses on success.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.friend.event.EventRefreshList;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToShareMutiActivity;
import com.lorrotro.sweetchat.msg.share.ImageUtil;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.FileUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HShareDialog extends BaseDialog {

    private View mView;

    LinearLayout llShareWowo;
    LinearLayout llShareFacebook;
    LinearLayout llShareTwitter;
    LinearLayout llDong;
    LinearLayout llShareDong;
    LinearLayout llWowo;

    /**
     * These default to empty strings. The room constructor keeps them when roomModel is null, and
     * the isDong constructor never sets title.
     */
    private String title = "";
    private String description = "";
    private String url = "";
    private String share_icon = "";
    private String mWxAppid;
    /**
     * Request codes that tell responses apart in mCallback. They share names with the
     * InterfaceAddress constants, which are passed as the actual URLs.
     */
    private static final int URL_SEND_TASK = 191919;
    private static final int URL_SEND_DYNAMIC = 999902;

    /**
     * Plain link share. The in-app Wowo row is hidden, and only the Facebook and Twitter rows get
     * listeners, with no goPoint or SendTask.
     */
    public HShareDialog(BaseActivity context, String title, String description, String share_icon, String url) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, mView);

        try {
            this.title = title;
            this.description = description;
            this.url = url;
            this.share_icon = share_icon;
            this.isShowWowoShare = false;

            llShareWowo.setVisibility(View.GONE);
            mWxAppid = "YOUR_WECHAT_APP_ID";

            // String concatenation turns a null argument into the text "null" rather than passing
            // null to the builder; for example, a null url parses as the Uri "null".
            final ShareLinkContent content = new ShareLinkContent.Builder()
                    .setQuote("" + description)
                    .setContentUrl(Uri.parse("" + url))
                    .build();
            llShareFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ShareDialog.show(HShareDialog.this.mContext, content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });

            llShareTwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Inside this listener, description, url and share_icon are the constructor
                    // parameters, not the fields. A malformed url is printed and the dialog still
                    // dismisses.
                    try {
                        TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                                .image(Uri.parse(share_icon))
                                .text(description)
                                .url(new URL("" + url));
                        builder.show();
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });


        } catch (Exception e) {
            // An exception while wiring leaves the remaining listeners unset; it is only printed.
            e.printStackTrace();
        }

    }

    /**
     * Set by the constructors. The visibility it implies is applied to llShareWowo at construction
     * time.
     */
    boolean isShowWowoShare;

    /**
     * Room share. Text and links come from roomModel, and the Wowo row stays visible only when
     * isShowWowoShare is true.
     */
    public HShareDialog(BaseActivity context, boolean isShowWowoShare, RoomModel roomModel) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, mView);

        try {
            this.isShowWowoShare = isShowWowoShare;
            if (!isShowWowoShare) {
                llShareWowo.setVisibility(View.GONE);
            }

            // With a null roomModel, the fields keep their empty defaults and the Wowo row shows a
            // toast instead of opening the friend picker.
            if (null != roomModel) {
                title = roomModel.getShare_title();
                description = roomModel.getShare_desc();
                url = roomModel.getShare_url();
                share_icon = roomModel.getShare_icon();
            }

            mWxAppid = "YOUR_WECHAT_APP_ID";

            final ShareLinkContent content = new ShareLinkContent.Builder()
                    .setQuote(description)
                    .setContentUrl(Uri.parse("" + url))
                    .build();

            llShareWowo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (roomModel != null) {
                            Intent intentToShare = new Intent(mContext, HFriendToShareMutiActivity.class);
                            intentToShare.putExtra("roomData", roomModel);
                            mContext.launchActivity(intentToShare);

                            goPoint("room_share_friend");
                        } else {
                            showToast(mContext.getStrRes(R.string.fangjianxinxiweikong_01e35af87364ee44cfa58fb384afd243));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });

            llShareFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // goPoint and SendTask run after ShareDialog.show returns, so they fire
                        // when the share UI opens, not when a post is completed. An exception in
                        // show skips both.
                        ShareDialog.show(HShareDialog.this.mContext, content);
                        goPoint("room_share_fb");
                        SendTask();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });

            llShareTwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (roomModel != null) {
                            TweetComposer.Builder builder = null;
                            // With a room, the tweet image Uri is the share url with the room id
                            // appended; for example, url "u/" and id 42 give "u/42". Without a
                            // room, it falls back to share_icon.
                            builder = new TweetComposer.Builder(mContext)
                                    .image(Uri.parse(url + roomModel.getRoom_id()))
                                    .text(description)
                                    .url(new URL("" + url));
                            builder.show();

                        } else {
                            TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                                    .image(Uri.parse(share_icon))
                                    .text(description)
                                    .url(new URL("" + url));
                            builder.show();
                        }

                        goPoint("room_share_tw");
                        SendTask();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Feed-style share. isDong shows the llDong row and hides llWowo, or the reverse; title is not
     * set and stays empty.
     */
    public HShareDialog(BaseActivity context, boolean isDong, String description, String share_icon, String url) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, mView);

        try {
            this.description = description;
            this.url = url;
            this.share_icon = share_icon;

            if (isDong) {
                llDong.setVisibility(View.VISIBLE);
                llWowo.setVisibility(View.GONE);
            } else {
                llDong.setVisibility(View.GONE);
                llWowo.setVisibility(View.VISIBLE);
            }

            final ShareLinkContent content = new ShareLinkContent.Builder()
                    .setQuote(this.description)
                    .setContentUrl(Uri.parse("" + this.url))
                    .build();

            llShareDong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no dismiss here. The dialog closes only from the success callback
                    // of the upload that shareDong starts.
                    shareDong(HShareDialog.this.share_icon, HShareDialog.this.description);
                }
            });

            llShareWowo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intentToShare = new Intent(HShareDialog.this.mContext, HFriendToShareMutiActivity.class);
                        // Only the share_icon path is sent, as the "sharePhoto" extra.
                        intentToShare.putExtra("sharePhoto", HShareDialog.this.share_icon);
                        HShareDialog.this.mContext.launchActivity(intentToShare);

                        goPoint("room_share_friend");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });

            llShareFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ShareDialog.show(HShareDialog.this.mContext, content);
                        goPoint("room_share_fb");
                        SendTask();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });

            llShareTwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // share_icon and url here are the constructor parameters captured by the
                        // listener; they hold the same values as the fields.
                        TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                                .image(Uri.parse(share_icon))
                                .text(HShareDialog.this.description)
                                .url(new URL("" + url));
                        builder.show();


                        goPoint("room_share_tw");
                        SendTask();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an activity window, this returns before the cancel settings and content view are
        // applied.
        if (null == mContext.getWindow()) {
            return;
        }

        // This dialog closes on back press and on a touch outside it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        // Docked at the bottom, full width and content height, with the action-sheet animation.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initNetCallback() {
        // mCallback handles the replies to startHttp and startMutilImgUploadPic. Only
        // URL_SEND_DYNAMIC responses are parsed, so SendTask replies reach onSuccessCallback as
        // null and only close the loading dialog.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response)
                    throws IOException {
                Object parseData = null;

                if (requestCode == URL_SEND_DYNAMIC) {
                    parseData = JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                    });
                }
                return parseData;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object dataDeal) {
                closeLoadingDialog();

                try {
                    if (requestCode == URL_SEND_DYNAMIC) {
                        ApiStringResponse rs = (ApiStringResponse) dataDeal;
                        // On success, this shows a toast, posts EventRefreshList so listening
                        // lists reload, and dismisses. A failed response shows the server message,
                        // and a null result shows the generic failure text.
                        if (null != rs && rs.isSuccessed()) {
                            showToast(getStrRes(R.string.fabuchenggong));
                            EventUtil.post(new EventRefreshList());
                            dismiss();
                        } else if (null != rs) {
                            showToast(rs.getMsg());
                        } else {
                            showToast(mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception error) {
                // Runs for any request code, so a failed SendTask also shows the failure toast.
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
            }
        };
    }

    /**
     * Sends the current user's id with fixed task_type and update_type values under request code
     * URL_SEND_TASK. The click handlers call it right after opening the share UI.
     */
    private void SendTask() {
        HashMap params = getBaseParams();
        params.put("user_id", mContext.getUser_2().getUser_id());
        params.put("task_type", "8");
        params.put("update_type", "1");
        startHttp("POST", InterfaceAddress.URL_SEND_TASK, params, URL_SEND_TASK);
    }

    /**
     * Builds the upload fields on the calling thread, then scales and uploads the image on a new
     * thread so that file compression does not run on the UI thread.
     */
    private void shareDong(final String shareIcon, String msg) {
        final HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("msg", msg);
        // sound and sound_time are sent as empty strings, so no audio is attached to this post.
        params.put("sound", "");
        params.put("sound_time", "");

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<File> list = new ArrayList<>();
                    // The path is read from the share_icon field. File.toString returns that path,
                    // so the check is whether the path is empty.
                    File shareIconF = new File(share_icon);
                    if (!TextUtils.isEmpty(shareIconF.toString())) {
                        String shareIconFPath = shareIconF.toString();
                        File fileOld = new File(shareIconFPath);

                        // Logs the original and scaled sizes under the test_file tag for
                        // comparison.
                        LogUtil.e("test_file", "原图大小为：" + FileUtil.FormetFileSize(fileOld.length()));

                        String type = com.lorrotro.sweetchat.msg.share.FileUtil.getExtensionName(shareIconFPath);
                        File smallFile = ImageUtil.getScaledImageFileWithMD5(mContext, fileOld, type, mContext);

                        LogUtil.e("test_file", "压缩后大小为：" + FileUtil.FormetFileSize(smallFile.length()));

                        // Falls back to the original file when the scaled file's path is empty.
                        if (!TextUtils.isEmpty(smallFile.toString())) {
                            list.add(smallFile);
                        } else {
                            list.add(fileOld);
                        }
                    }
                    // Runs on the background thread. When the path is empty, an empty list is
                    // still uploaded, and the reply comes back through mCallback under
                    // URL_SEND_DYNAMIC.
                    startMutilImgUploadPic(InterfaceAddress.URL_SEND_DYNAMIC, params, list, URL_SEND_DYNAMIC);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A failure while preparing or starting the upload is printed, and the loading
                    // dialog is closed.
                    closeLoadingDialog();
                }
            }
        }).start();
    }
}
