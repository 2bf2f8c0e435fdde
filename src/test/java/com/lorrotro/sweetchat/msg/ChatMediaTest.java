package com.lorrotro.sweetchat.msg;

import static com.lorrotro.sweetchat.msg.MsgSupport.accid;
import static com.lorrotro.sweetchat.msg.MsgSupport.befriend;
import static com.lorrotro.sweetchat.msg.MsgSupport.chatWith;
import static com.lorrotro.sweetchat.msg.MsgSupport.friends;
import static com.lorrotro.sweetchat.msg.MsgSupport.imUser;
import static com.lorrotro.sweetchat.msg.MsgSupport.requests;
import static com.lorrotro.sweetchat.msg.MsgSupport.settle;
import static com.lorrotro.sweetchat.msg.MsgSupport.signIn;
import static com.lorrotro.sweetchat.msg.MsgSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToShareMutiActivity;
import com.lorrotro.sweetchat.msg.activity.HShowImageActivity;
import com.lorrotro.sweetchat.msg.handler.MessageAudioControl;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * Chat between two friends beyond text: a voice clip recorded, sent and played by the peer; a
 * photo taken, sent, viewed full-size with the offer to save it; a message that failed while the IM link was down
 * sent again; older history paged in; a room shared to several friends reaching each as a card.
 */
public class ChatMediaTest extends StandInTestBase {

    private static final String USER_OF_ACCID = "/api/user/getUserinfoFromYxAccid";

    private Activity openChat(Map<String, Object> peer) {
        int before = requests(server, USER_OF_ACCID).size();
        Activity chat = startActivity(chatWith(peer));
        waitUntil(() -> requests(server, USER_OF_ACCID).size() > before);
        settle();
        return chat;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void voiceClipIsSentAndPlayedByThePeer() {
        Map<String, Object> bob = imUser(store, "Bob");
        Map<String, Object> alice = imUser(store, "Alice");
        friends(alice, bob);
        signIn(bob);
        signIn(alice);
        Activity chat = openChat(bob);
        chat.findViewById(R.id.iv_voice).performClick();
        View record = chat.findViewById(R.id.tv_audio_record);
        assertEquals(View.VISIBLE, record.getVisibility());
        touch(record, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(record, MotionEvent.ACTION_UP);
        View list = chat.findViewById(R.id.rcv_msg_list);
        waitUntil(() -> texts(list).contains("3s|"));
        assertEquals("opening the chat, then the clip", 2, requests(server, "/api/chat/chatstatus").size());

        signIn(bob);
        Activity bobsChat = openChat(alice);
        View bobsList = bobsChat.findViewById(R.id.rcv_msg_list);
        waitUntil(() -> texts(bobsList).contains("3s|"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        bobsList.findViewById(R.id.ll_audio_bubble).performClick();
        MessageAudioControl player = MessageAudioControl.getInstance(bobsChat);
        assertTrue(player.isPlayingAudio());
        assertEquals(3, player.getPlayingAudio().getDuration() / 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse("the clip ends by itself", player.isPlayingAudio());
    }

    @Test
    public void photoTakenIsSentAndViewedFullSize() {
        Map<String, Object> bob = imUser(store, "Bob");
        Map<String, Object> alice = imUser(store, "Alice");
        friends(alice, bob);
        signIn(bob);
        signIn(alice);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Take";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        Activity chat = openChat(bob);
        chat.findViewById(R.id.tv_more_camera).performClick();
        Intent takeIntent = shadowOf(chat).getNextStartedActivity();
        Activity take = Robolectric.buildActivity(
                com.lorrotro.sweetchat.msg.activity.HImageTakeActivity.class, takeIntent).setup().get();
        Intent cameraApp = shadowOf(take).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraApp.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(take).receiveResult(cameraApp, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(take.isFinishing());
        shadowOf(chat).receiveResult(takeIntent, shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
        waitUntil(() -> requests(server, "/api/chat/chatstatus").size() == 2);
        settle();

        signIn(bob);
        Activity bobsChat = openChat(alice);
        RecyclerView bobsList = bobsChat.findViewById(R.id.rcv_msg_list);
        waitUntil(() -> bobsList.findViewById(R.id.iv_image) != null);
        bobsList.findViewById(R.id.iv_image).performClick();
        Intent show = shadowOf(bobsChat).getNextStartedActivity();
        assertEquals(HShowImageActivity.class.getName(), show.getComponent().getClassName());
        Activity full = startActivity(show);
        // A long press offers to save it (the album insert itself needs a media store that takes
        // "image/*", which Robolectric's fake media provider refuses).
        full.findViewById(R.id.mGifIv).performLongClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(full.getString(R.string.shifoubaocuntupianda)));
    }

    @Test
    public void messageFailedWhileOfflineIsSentAgain() {
        Map<String, Object> bob = imUser(store, "Bob");
        Map<String, Object> alice = imUser(store, "Alice");
        signIn(bob);
        signIn(alice);
        Activity chat = openChat(bob);
        // The IM link drops: the text fails and offers to be sent again.
        NIMClient.getService(AuthService.class).logout();
        ((EditText) chat.findViewById(R.id.et_input)).setText("are you there");
        chat.findViewById(R.id.tv_send).performClick();
        View list = chat.findViewById(R.id.rcv_msg_list);
        waitUntil(() -> list.findViewById(R.id.iv_fail) != null
                && list.findViewById(R.id.iv_fail).getVisibility() == View.VISIBLE);

        YxLoginManager.getInstance().login(chat, accid(alice), "token");
        list.findViewById(R.id.iv_fail).performClick();
        waitUntil(() -> list.findViewById(R.id.iv_fail).getVisibility() != View.VISIBLE);

        signIn(bob);
        Activity bobsChat = openChat(alice);
        waitUntil(() -> texts(bobsChat.findViewById(R.id.rcv_msg_list)).contains("are you there"));
    }

    @Test
    public void olderHistoryIsPagedInFromTheTop() {
        Map<String, Object> bob = imUser(store, "Bob");
        Map<String, Object> alice = imUser(store, "Alice");
        signIn(bob);
        signIn(alice);
        Activity chat = openChat(bob);
        EditText input = chat.findViewById(R.id.et_input);
        for (int i = 1; i <= 25; i++) {
            input.setText("line " + i);
            chat.findViewById(R.id.tv_send).performClick();
            int sent = i;
            waitUntil(() -> requests(server, "/api/chat/chatstatus").size() == sent + 1);
        }
        settle();

        signIn(bob);
        Activity bobsChat = openChat(alice);
        RecyclerView list = bobsChat.findViewById(R.id.rcv_msg_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 20);
        int firstPage = list.getAdapter().getItemCount();
        list.scrollBy(0, -100_000);
        waitUntil(() -> list.getAdapter().getItemCount() > firstPage);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(texts(list).contains("line 1|"));
    }

    @Test
    public void roomIsSharedToSeveralFriendsAsCards() throws Exception {
        Map<String, Object> kim = imUser(store, "Kim");
        Map<String, Object> leo = imUser(store, "Leo");
        Map<String, Object> mia = imUser(store, "Mia");
        befriend(kim, leo);
        befriend(kim, mia);
        signIn(leo);
        signIn(mia);
        signIn(kim);
        RoomModel room = new RoomModel();
        room.setRoom_id("77");
        room.setRoom_name("Kim's lounge");
        // The room's share dialog opens the friend picker with the room.
        Activity share = startActivity(new Intent(RuntimeEnvironment.getApplication(), HFriendToShareMutiActivity.class)
                .putExtra("roomData", room));
        RecyclerView rows = share.findViewById(R.id.friend_rv_id);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        share.findViewById(R.id.tv_right).performClick();
        assertEquals("no friend picked yet", share.getString(R.string.qingxianxuanzehaoyou_4e5a6661563ba88f16d8181e7ab07cb5),
                ShadowToast.getTextOfLatestToast());
        for (int position = 1; position <= 2; position++) {
            int row = position;
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return rows.findViewHolderForAdapterPosition(row) != null;
            });
            rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_all).performClick();
        }
        share.findViewById(R.id.tv_right).performClick();
        assertTrue(share.isFinishing());

        for (Map<String, Object> friend : java.util.Arrays.asList(leo, mia)) {
            signIn(friend);
            Activity chat = openChat(kim);
            waitUntil(() -> texts(chat.findViewById(R.id.rcv_msg_list)).contains("Kim's lounge"));
        }
    }

    @Test
    public void stickerIsSentAndShownToThePeer() {
        Map<String, Object> bob = imUser(store, "Bob");
        Map<String, Object> alice = imUser(store, "Alice");
        friends(alice, bob);
        signIn(bob);
        signIn(alice);
        Activity chat = openChat(bob);
        chat.findViewById(R.id.iv_emoji).performClick();
        RecyclerView stickers = chat.findViewById(R.id.rv_sticker);
        assertEquals("the stickers shipped in assets/sticker", 2, stickers.getAdapter().getItemCount());
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return stickers.findViewHolderForAdapterPosition(0) != null;
        });
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> texts(chat.findViewById(R.id.rcv_msg_list)).contains("[Sticker]"));

        signIn(bob);
        Activity bobsChat = openChat(alice);
        waitUntil(() -> texts(bobsChat.findViewById(R.id.rcv_msg_list)).contains("[Sticker]"));
    }
}
