/*
 * Bridges a WebView page's script to the hosting activity. Each @JavascriptInterface method does
 * one of three things: it posts work to the UI thread to open a dialog or activity, it publishes
 * an event through EventUtil for other screens to handle, or it returns a string to the script
 * straight away. JsEvent takes many commands through one JSON argument and picks the action from
 * its type field. The instance keeps the hosting activity and a game_type flag that changes what
 * Finish does. It also caches a device-parameter map, which getBaseParams builds once and
 * refreshes in part on every call.
 */
package com.lorrotro.sweetchat.webview;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.CloseRoomGameDialogEvent;
import com.lorrotro.sweetchat.event.InviteGHEvent;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.RefreshHomeMineUserEvent;
import com.lorrotro.sweetchat.event.RoomGameSmallEvent;
import com.lorrotro.sweetchat.event.SetTitleBarColorEvent;
import com.lorrotro.sweetchat.event.SetTitleBarImgEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.PauseFinishWebEvent;
import com.lorrotro.sweetchat.model.ShowRoomUserEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity;
import com.lorrotro.sweetchat.msg.activity.HFriendToShareMutiActivity;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManagerAndSendMsg;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.backpack.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HInvitationShareUtils;
import com.lorrotro.sweetchat.ui.dialog.HMicFaceDialog;
import com.lorrotro.sweetchat.ui.dialog.HShareDialog;
import com.lorrotro.sweetchat.ui.dialog.HShareInviteActiveDialog;
import com.lorrotro.sweetchat.ui.dialog.WebAudioDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 跟js 交互
 */

public class JSCallBack {
    /**
     * Hosting activity used for every intent, dialog, toast, string resource and user lookup in
     * this class.
     */
    private BaseActivity context;
    private String wowoid;
    /**
     * Only Finish reads this: "1" means the page runs as an in-room game dialog and is closed by
     * event; any other value finishes the activity.
     */
    private String game_type;
    /**
     * Built on the first call to getBaseParams and kept for later calls; stays null until then.
     */
    private HashMap<String, String> baseParams = null;

    public JSCallBack(BaseActivity context, String wowoid) {
        // The two-argument form sets game_type to "0", so Finish on such an instance closes the
        // activity.
        this(context, wowoid, "0");
    }

    public JSCallBack(BaseActivity context, String wowoid, String game_type) {
        this.context = context;
        this.wowoid = wowoid;
        this.game_type = game_type;
    }

    /**
     * WebView calls bridge methods off the main thread, so this one moves the message-sending work
     * onto the UI thread with runOnUiThread. Any exception there is printed and dropped, so the
     * script gets no error back.
     */
    @JavascriptInterface
    public void jumpChat(final String yunxin_accid, final String msg, final String text_color) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    YxSendMsgManagerAndSendMsg.getInstance().startSendMsg(context, yunxin_accid, msg, text_color);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @JavascriptInterface
    public void onPauseWebFinish() {
        // Only posts a PauseFinishWebEvent; whichever subscriber receives it decides what pausing
        // or finishing the web page means.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                EventUtil.post(new PauseFinishWebEvent());

            }
        });
    }

    /**
     * 分享邀请用户
     *
     * @param desc     描述
     * @param icon_url 缩略图
     * @param jump_url 跳转连接
     * @param appName  应用名称
     */
    @JavascriptInterface
    public void ShareInvitationUser(final String desc, final String icon_url, final String jump_url, final String appName) {
        // The share runs on the UI thread, and any failure is printed without reaching the page.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    new HInvitationShareUtils();
                    HInvitationShareUtils.share(context, desc, icon_url, jump_url, appName);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @JavascriptInterface
    public String getAppPackageName() {
        // Returned synchronously to the calling script, without switching threads.
        return AppUtils.getAppPackageName();
    }


    @JavascriptInterface
    public void copy(final String content) {
        // Copies the text and then shows the success toast in the same UI-thread task, so the
        // toast appears only if copyText did not throw.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ClipboardUtils.copyText(content);
                    context.showToast(context.getString(R.string.copy_success));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void jumpRecordAudio(final String user_id) {
        // Builds a WebAudioDialog bound to the given user id and shows it on the UI thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    //录制音频
                    WebAudioDialog webAudioDialog = new WebAudioDialog(context);
                    webAudioDialog.setUserId(user_id);
                    webAudioDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Returns a fixed localized string to the script once the close has been requested.
     */
    @JavascriptInterface
    public String Finish() {
        // With game_type "1" the activity stays open: a CloseRoomGameDialogEvent is posted so the
        // owner of the game dialog can dismiss it.
        if ("1".equals(game_type)) {
            EventUtil.post(new CloseRoomGameDialogEvent());
        } else {
            //关闭页面
            context.finish();
        }
        return context.getStrRes(R.string.guanbiyemian);
    }

    /**
     * 设置状态栏颜色
     */
    @JavascriptInterface
    public void SetSystemBarColor(final String color) {
        // Only logs and posts a SetTitleBarColorEvent with the raw color string; this class does
        // not parse or check it.
        LogUtil.e("xxx", "调用设置系统Bar颜色:" + color);
        EventUtil.post(new SetTitleBarColorEvent(color));
    }

    /**
     * 设置状态栏图片
     */
    @JavascriptInterface
    public void SetSystemBarImg(final String img) {
        // Same pattern as SetSystemBarColor: the image string goes into a SetTitleBarImgEvent
        // unchanged.
        LogUtil.e("xxx", "调用设置系统Bar图片:" + img);
        EventUtil.post(new SetTitleBarImgEvent(img));
    }


    @JavascriptInterface
    public void JumpActive(final String img, final String des, final String title, final String bottom, final String url, final String token) {
        LogUtil.e("88888888888888•");

        // Passes the six arguments to HFriendToJumpH5ActiveActivity under fixed extra keys; the
        // receiving activity must read the same key names.
        Intent intent = new Intent(context, HFriendToJumpH5ActiveActivity.class);
        intent.putExtra("active_img", img);
        intent.putExtra("active_des", des);
        intent.putExtra("active_title", title);
        intent.putExtra("active_bottom", bottom);
        intent.putExtra("active_url", url);
        intent.putExtra("token", token);
        context.launchActivity(intent);
    }

    /**
     * 活动分享and页面跳转
     */
    @JavascriptInterface
    public void JumpActiveAndShare(final String img, final String des, final String title, final String bottom, final String url, final String token, final String share_img) {
        LogUtil.e("88888888888888•");

        // Unlike JumpActive, this shows a share dialog on the UI thread and hands it all seven
        // values, including share_img, instead of starting an activity.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new HShareInviteActiveDialog(context, img, des, title, bottom, url, token, share_img).show();
            }
        });
    }

    @JavascriptInterface
    public void JumpUrl(final String url) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Opens the URL in HToWebActivity; need_title false is the extra that activity
                    // reads about whether to show its title.
                    Intent intent = new Intent(context, HToWebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("need_title", false);
                    context.launchActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 分享活动链接
     *
     * @param youxin_title 名称
     * @param desc         简介
     * @param icon_url     缩略图
     * @param jump_url     跳转url
     */
    @JavascriptInterface
    public void ShareActive(final String youxin_title, final String desc, final String icon_url, final String jump_url) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Builds the share dialog from the four page-supplied strings and shows it on
                    // the UI thread; failures are only printed.
                    HShareDialog shareDialog = new HShareDialog(context, youxin_title, desc, icon_url, jump_url);
                    shareDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 邀请用户
     */
    @JavascriptInterface
    public void InvitationUser(String yunxinId, String wowoId) {

        LogUtil.e("aaaaaaaaaaaaaaaa");
        // Forwards both ids unchanged in an InviteGHEvent for a subscriber to act on.
        EventUtil.post(new InviteGHEvent(yunxinId, wowoId));
    }


    /**
     * 显示用户信息
     */
    @JavascriptInterface
    public void ShowUserInfoDialog(String wowoid) {

        // Opens the profile screen for the wowoid the script passes in, not the one given to the
        // constructor.
        Intent intent = new Intent(context, HUserPageActivity.class);
        intent.putExtra("wowoid", wowoid);
        context.launchActivity(intent);
    }

    /**
     * 跳转钻石充值页
     */
    @JavascriptInterface
    public void JumpPay() {
        LogUtil.e("跳转到钻石充值页");
        // Starts HPayCoinActivity directly from the calling thread, with no extras.
        Intent intent = new Intent(context, HPayCoinActivity.class);
        context.launchActivity(intent);
    }

    /**
     * 跳转金币充值页
     */
    @JavascriptInterface
    public void jumpGold() {
        // Starts HGoldActivity with no extras.
        Intent intent = new Intent(context, HGoldActivity.class);
        context.launchActivity(intent);
    }

    /**
     * 跳转到砸蛋页面
     */
    @JavascriptInterface
    public void JumpZadan() {
        LogUtil.e("跳转到砸蛋页面");
        // Starts HBoxActivity with no extras.
        Intent intent = new Intent(context, HBoxActivity.class);
        context.launchActivity(intent);
    }

    /**
     * @param data 房间id
     */
    @JavascriptInterface
    public void JumpRoom(String data) {
        LogUtil.e("进入房间");
        // Only room_id is set on the RoomModel; it is serialized to JSON and carried in a
        // ReadyJoinRoomEvent for the code that joins rooms.
        RoomModel roomModel = new RoomModel();
        roomModel.setRoom_id(data);
        String model = BaseJson.toJson(roomModel);
        ReadyJoinRoomEvent readyJoinRoomEvent = new ReadyJoinRoomEvent(context, model);
        EventUtil.post(readyJoinRoomEvent);
        // The event is posted before the web page's activity finishes, so the join request is
        // already out when the screen closes.
        context.finish();
    }

    /**
     * 获取当前用户wowoid
     */
    @JavascriptInterface
    public String GetWowoID() {
        // Reads the current user's wowo id from the activity at call time, so the script always
        // sees the current user.
        return context.getUser_2().getWowo_id();
    }

    /**
     * 获取当前用户userid
     */
    @JavascriptInterface
    public String GetUserID() {
        // Same as GetWowoID, but returns the user id.
        return context.getUser_2().getUser_id();
    }

    @JavascriptInterface
    public void UpdateApp() {
        try {
            // Shows a check-for-update toast and nothing more; any error is printed.
            context.showToast(context.getStrRes(R.string.jianchagengxin_4ff133709c94f96cb382eff393b1c970));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String JsCallGetBaseParam() {
        // Stays as the empty string if building or serializing the map throws, so the script
        // receives "" rather than an exception.
        String json = "";
        try {
            // Turns the copy from getBaseParams into a JSON object string; each value there is a
            // string or null.
            json = new JSONObject(getBaseParams()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("js base param json==" + json);
        return json;
    }

    @JavascriptInterface
    public void JsEvent(String param) {
        // A null argument is ignored at once.
        if (param == null) {
            return;
        }
        try {
            // param must be a JSON object that maps to JsModel; if parsing fails or type is
            // missing, nothing happens, and any exception in a branch is printed and dropped.
            JsModel jsModel = BaseJson.parserObject(JsModel.class, param);
            if (jsModel != null && jsModel.getType() != null) {
                // The command is chosen by the string type: for example
                // {"type":"9","wowo_id":"123"} opens the profile for 123. A type that matches no
                // case does nothing.
                switch (jsModel.getType()) {
                    case "1":
                        // Shows the face dialog as a fragment tagged "magic", using the room id
                        // and mic list from the JSON.
                        HMicFaceDialog faceDialog = new HMicFaceDialog(context, jsModel.getRoom_id(), jsModel.getMicPlaceModelList(), true);
                        faceDialog.show(context.getSupportFragmentManager(), "magic");
                        break;
                    case "2":
                        // Opens the gift dialog as fragment "gift" for the given room and mic
                        // list; the other constructor arguments are fixed values.
                        HGiftDialog giftDialog = new HGiftDialog(context, -999, null, 4, jsModel.getMicPlaceModelList(), jsModel.getRoom_id(), null, 10);
                        giftDialog.show(context.getSupportFragmentManager(), "gift");
                        break;
                    case "3":
                        Intent intent = new Intent(context, StoreActivity.class);
                        intent.putExtra("page", 5);
                        context.launchActivity(intent);
                        break;
                    case "4":
                        // 展示房间用户弹窗
                        ShowRoomUserEvent event = new ShowRoomUserEvent();
                        event.setMicnum(jsModel.getMicnum());
                        event.setRoom_id(jsModel.getRoom_id());
                        event.setWowo_id(jsModel.getWowo_id());
                        EventUtil.post(event);
                        break;
                    case "5":
                        YxSendMsgManager.getInstance().startSendMsg(context, jsModel.getYunxin_accid());
                        break;
                    case "8":
                        Intent intent5 = new Intent(context, HStoreMyActivity.class);
                        intent5.putExtra("page", 6);
                        context.launchActivity(intent5);
                        break;
                    case "9":
                        Intent intent6 = new Intent(context, HUserPageActivity.class);
                        intent6.putExtra("wowoid", jsModel.getWowo_id());
                        context.launchActivity(intent6);
                        break;
                    case "10":
                        //分享页面
                        Intent intent11 = new Intent(context, HFriendToShareMutiActivity.class);
                        // Fills a RoomModel with a localized name, a fixed icon URL and the page's
                        // room_info as room_game, then passes it to the share-to-friends screen
                        // under "roomData".
                        RoomModel roomModel = new RoomModel();
                        roomModel.setRoom_name(context.getStrRes(R.string.join_game));
                        roomModel.setRoom_icon("https://static.app.example/images/163392290423.png");
                        roomModel.setRoom_game(jsModel.getRoom_info());
                        intent11.putExtra("roomData", roomModel);
                        context.launchActivity(intent11);
                        break;
                    case "11":
                        // 游戏页面加载完成后调用js拿app游戏的数据
                        Object o = SharedPreferencesUtils.getParam(context, "OPEN_GAME_INFO", "");
                        if (o instanceof String) {
                            String openGameInfo = (String) o;
                            if (!StringUtils.isEmpty(openGameInfo)) {
                                // 通过事件告诉js调用此方法的地方
                                JsModel jsModel1 = new JsModel();
                                // Sends the saved game info back as a JsModel of type "10". With
                                // stored value X, the event data is JSON with type "10" and
                                // room_info X, posted as a JsCallBackEvent for the subscriber that
                                // passes it back to the page.
                                jsModel1.setType("10");
                                jsModel1.setRoom_info(openGameInfo);
                                String json = BaseJson.toJson(jsModel1);
                                JsCallBackEvent jsCallBackEvent = new JsCallBackEvent();
                                jsCallBackEvent.setData(json);
                                EventUtil.post(jsCallBackEvent);
                            }
                        }
                        break;
                    case "12":
                        // Asks the home "mine" user view to refresh through
                        // RefreshHomeMineUserEvent.
                        EventUtil.post(new RefreshHomeMineUserEvent());
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void gamePackUp() {
        // Posts RoomGameSmallEvent so its subscriber can shrink the running room game.
        EventUtil.post(new RoomGameSmallEvent());
    }

    public HashMap getBaseParams() {
        // The device fields are read only once per JSCallBack instance; later calls reuse the
        // cached values.
        if (baseParams == null) {
            baseParams = new HashMap<>();
            // The root and emulator checks are stored as "1" or "0", not as booleans.
            baseParams.put("is_root", UtilsHelper.isRooted() ? "1" : "0");
            baseParams.put("imei", UtilsHelper.getImei(context));
            baseParams.put("mac", UtilsHelper.getMacAddress(context));
            baseParams.put("wifi_mac", UtilsHelper.getWifiMac(context));
            baseParams.put("is_emulator", UtilsHelper.isEmulator(context) ? "1" : "0");
            baseParams.put("channel", UtilsHelper.getChannel(context));
            baseParams.put("carrier", UtilsHelper.getOperatorName(context));
            baseParams.put("net", UtilsHelper.getNetWorkType(context));
            baseParams.put("android_ver", UtilsHelper.getSystemVersion());
            baseParams.put("brand", UtilsHelper.getDeviceBrand());
            // Appending "" turns the numeric version code into a string so the map holds strings
            // only.
            baseParams.put("version_code", UtilsHelper.getVersionCode(context) + "");
            baseParams.put("version_name", UtilsHelper.getVersionName(context));
            baseParams.put("package_name", AppUtils.getAppPackageName());
            baseParams.put("os", "android");
            baseParams.put("android_id", UtilsHelper.getAndroidid(context));
            baseParams.put("language", UtilsHelper.getSystemLanguage());
            baseParams.put("yz_code", UtilsHelper.readYzFile());

        }

        try {
            // country_new is refreshed on every call, so a country change for the logged-in user
            // shows up without rebuilding the cache. If there is no user, the last stored value
            // remains.
            UserModel user = context.getSafeUser();
            if (user != null) {
                baseParams.put("country_new", user.getCountry());
            }
        } catch (Exception e) {
             e.printStackTrace();
        }
        LogUtil.e("eee", "渠道号：" + UtilsHelper.getChannel(context));
        LogUtil.e("eee", "包名：" + AppUtils.getAppPackageName());
        // timer is replaced on every call with System.nanoTime(), a monotonic counter rather than
        // wall-clock time.
        baseParams.put("timer", System.nanoTime() + "");
        // Returns a shallow copy, so callers can change the returned map without altering the
        // cached baseParams.
        return (HashMap) baseParams.clone();

    }

}
