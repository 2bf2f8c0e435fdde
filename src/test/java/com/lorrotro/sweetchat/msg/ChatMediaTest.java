/*
 * Drives the chat screen beyond plain text between accounts that sign in one after another, the
 * latest sign-in being the side that opens a chat. Most tests act on one side, then sign the peer
 * in again and open the reverse chat to see the result arrive, polling with waitUntil and calling
 * settle before the next step. The local openChat counts peer-profile lookups made before the chat
 * starts and waits for a new one, so it also works for the second chat opened in the same test.
 * Activities the app only asks to start, such as the photo taker, are built by hand from the
 * recorded intents, and their results are handed back through Robolectric shadows. The nested
 * Album provider answers the MediaStore calls of the album save, keeping inserted rows and naming
 * one cache file per row id.
 */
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
import android.app.Dialog;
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
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToShareMutiActivity;
import com.lorrotro.sweetchat.msg.activity.HShowImageActivity;
import com.lorrotro.sweetchat.msg.custom_msg.CreateRoomAttachment;
import com.lorrotro.sweetchat.msg.handler.MessageAudioControl;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.HomeRoutes;

/**
 * Chat between two friends beyond text: a voice clip recorded, sent and played by the peer; a
 * photo taken, sent, viewed full-size and saved to the album; a message that failed while the IM link was down
 * sent again; older history paged in; a room shared to several friends reaching each as a card; a
 * photo shared to a friend; my room opened again from a friend's chat.
 */
public class ChatMediaTest extends StandInTestBase {

    /**
     * The chat requests this endpoint to load the peer's profile, so a new request to it marks
     * that the chat has begun loading.
     */
    private static final String USER_OF_ACCID = "/api/user/getUserinfoFromYxAccid";

    /**
     * Takes the request count before the activity starts, because an earlier chat in the same test
     * has already made such a request and a plain non-empty check would pass at once.
     */
    private Activity openChat(Map<String, Object> peer) {
        int before = requests(server, USER_OF_ACCID).size();
        Activity chat = startActivity(chatWith(peer));
        // Strictly greater than the count taken before, so only a lookup made by this chat ends
        // the wait.
        waitUntil(() -> requests(server, USER_OF_ACCID).size() > before);
        settle();
        return chat;
    }

    /**
     * Builds a single touch event at (1, 1) with equal down and event times and no meta state, and
     * dispatches it directly, so a press and its release can be sent with time passing in between,
     * which performClick cannot do.
     */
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
        // Runs the main looper three seconds of simulated time between press and release, which
        // gives the clip the length that the list then shows as "3s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(record, MotionEvent.ACTION_UP);
        View list = chat.findViewById(R.id.rcv_msg_list);
        waitUntil(() -> texts(list).contains("3s|"));
        assertEquals("opening the chat, then the clip", 2, requests(server, "/api/chat/chatstatus").size());

        // Signing the receiver in again turns the test to the receiving side; the clip has to
        // reach this chat through the IM service.
        signIn(bob);
        Activity bobsChat = openChat(alice);
        View bobsList = bobsChat.findViewById(R.id.rcv_msg_list);
        waitUntil(() -> texts(bobsList).contains("3s|"));
        // Every media source now reports 3000 ms of duration and no preparation delay, so the
        // player can start at once and reaches the end by itself once more than three seconds
        // pass.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        bobsList.findViewById(R.id.ll_audio_bubble).performClick();
        MessageAudioControl player = MessageAudioControl.getInstance(bobsChat);
        assertTrue(player.isPlayingAudio());
        // The duration is in milliseconds: 3000 / 1000 = 3, the same three seconds held down while
        // recording.
        assertEquals(3, player.getPlayingAudio().getDuration() / 1000);
        // Four seconds is one more than the clip lasts, so playback must have finished by the time
        // the looper returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse("the clip ends by itself", player.isPlayingAudio());
    }

    @Test
    public void photoTakenIsSentAndViewedFullSize() throws java.io.IOException {
        Map<String, Object> bob = imUser(store, "Bob");
        Map<String, Object> alice = imUser(store, "Alice");
        friends(alice, bob);
        signIn(bob);
        signIn(alice);
        // Registers an activity that resolves the image-capture action, so the package manager
        // reports a camera for the photo taker to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Take";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        Activity chat = openChat(bob);
        chat.findViewById(R.id.tv_more_camera).performClick();
        // The intent that the camera button started; Robolectric records it but does not launch
        // it, so the taker activity is built from it on the next line.
        Intent takeIntent = shadowOf(chat).getNextStartedActivity();
        Activity take = Robolectric.buildActivity(
                com.lorrotro.sweetchat.msg.activity.HImageTakeActivity.class, takeIntent).setup().get();
        // Started by the taker during setup; checking its action shows that the taker asked the
        // camera app for a photo.
        Intent cameraApp = shadowOf(take).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraApp.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Returns a 40 x 30 bitmap in the "data" extra, which is how a camera hands back a small
        // capture without a target file.
        shadowOf(take).receiveResult(cameraApp, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(take.isFinishing());
        // Delivers the taker's own result to the chat under the chat's original request intent, as
        // the framework would once the taker finished.
        shadowOf(chat).receiveResult(takeIntent, shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
        // Two status requests: one from opening the chat, one from sending the photo.
        waitUntil(() -> requests(server, "/api/chat/chatstatus").size() == 2);
        settle();

        signIn(bob);
        Activity bobsChat = openChat(alice);
        RecyclerView bobsList = bobsChat.findViewById(R.id.rcv_msg_list);
        // Waits for the first image bubble to be bound in the receiver's list before tapping it.
        waitUntil(() -> bobsList.findViewById(R.id.iv_image) != null);
        bobsList.findViewById(R.id.iv_image).performClick();
        Intent show = shadowOf(bobsChat).getNextStartedActivity();
        assertEquals(HShowImageActivity.class.getName(), show.getComponent().getClassName());
        Activity full = startActivity(show);
        // A long press offers to save it; OK puts it into the album through the media store.
        Album album = Robolectric.buildContentProvider(Album.class).create("media").get();
        full.findViewById(R.id.mGifIv).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(full.getString(R.string.shifoubaocuntupianda)));
        // The media store hands out the new row's file (external or internal, as storage is).
        java.io.FileOutputStream rowFile = new java.io.FileOutputStream(album.file(1));
        // Both image tables get the same file, since the save may write through the external or
        // the internal table depending on storage.
        for (android.net.Uri table : new android.net.Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.INTERNAL_CONTENT_URI}) {
            shadowOf(full.getContentResolver()).registerOutputStream(android.content.ContentUris.withAppendedId(table, 1), rowFile);
        }
        ask.findViewById(R.id.tv_ok).performClick();
        assertEquals(full.getString(R.string.tupianyibaocunzai), ShadowToast.getTextOfLatestToast());
        // The MIME type recorded in the inserted row, not the one getType reports.
        assertEquals("image/*", album.rows.get(0).getAsString("mime_type"));
        byte[] saved = java.nio.file.Files.readAllBytes(album.file(1).toPath());
        // A JPEG file begins with the bytes FF D8, so this proves the saved image was written out
        // as JPEG.
        assertTrue("a JPEG", saved.length > 2 && saved[0] == (byte) 0xFF && saved[1] == (byte) 0xD8);
    }

    /** The device's media store as far as an album save uses it: rows, each with its file's path. */
    public static class Album extends android.content.ContentProvider {
        /**
         * Copies of the values of each insert, in order; a row's id is its index plus one.
         */
        final List<android.content.ContentValues> rows = new java.util.ArrayList<>();

        /**
         * The file that belongs to a row id, in the app's cache directory; the photo test uses the
         * same path for the output stream it registers.
         */
        File file(long id) {
            return new File(getContext().getCacheDir(), "album-" + id + ".jpg");
        }

        @Override
        public boolean onCreate() {
            // Nothing to set up; returning true reports the provider as loaded.
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Stores a copy, so later changes the caller makes to its values object do not alter
            // the recorded row.
            rows.add(new android.content.ContentValues(values));
            // The id is the list size after adding: the first insert yields id 1, the second id 2.
            return android.content.ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the projection, selection and order and always returns one row with the
            // single "_data" column.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_data"});
            // The id is parsed from the end of the queried URI, so a query for row 1 returns the
            // path of album-1.jpg.
            cursor.addRow(new Object[]{file(android.content.ContentUris.parseId(uri)).getPath()});
            return cursor;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            // Reports one updated row without changing anything stored.
            return 1;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            // Deletes nothing and reports zero rows.
            return 0;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Every URI is typed as JPEG, whatever the stored row says.
            return "image/jpeg";
        }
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
        // The failure icon is checked for both existence and visibility, because a row can be
        // bound with the icon present but hidden.
        waitUntil(() -> list.findViewById(R.id.iv_fail) != null
                && list.findViewById(R.id.iv_fail).getVisibility() == View.VISIBLE);

        // The IM link is restored under the same account before the failed message is tapped, so
        // the second attempt has a link to go through.
        YxLoginManager.getInstance().login(chat, accid(alice), "token");
        list.findViewById(R.id.iv_fail).performClick();
        // The icon hides again only when the resend succeeds.
        waitUntil(() -> list.findViewById(R.id.iv_fail).getVisibility() != View.VISIBLE);

        // The resent text must also reach the receiver, which shows it went out and did not only
        // change its icon.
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
        // Sends 25 lines one at a time, each waiting for its own status request; the count is the
        // lines sent plus one for opening the chat, for example 4 after the third line.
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
        // More than 20 items counts as the first page of history having loaded; the paging is
        // tested only if the 25 lines are more than one page holds.
        waitUntil(() -> list.getAdapter().getItemCount() > 20);
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling far past the top makes the list ask for older history, which grows the
        // adapter.
        list.scrollBy(0, -100_000);
        waitUntil(() -> list.getAdapter().getItemCount() > firstPage);
        // After the older page arrives, the first item is brought into view and the looper is run
        // briefly so it is bound before its text is read.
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
        // Only the id and the name are set; the name is what each friend later looks for on the
        // card.
        RoomModel room = new RoomModel();
        room.setRoom_id("77");
        room.setRoom_name("Kim's lounge");
        // The room's share dialog opens the friend picker with the room.
        Activity share = startActivity(new Intent(RuntimeEnvironment.getApplication(), HFriendToShareMutiActivity.class)
                .putExtra("roomData", room));
        RecyclerView rows = share.findViewById(R.id.friend_rv_id);
        // Three items for two friends; positions 1 and 2 are clicked below, position 0 is not.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        share.findViewById(R.id.tv_right).performClick();
        // Pressing send before anyone is picked must only show a toast and keep the picker open.
        assertEquals("no friend picked yet", share.getString(R.string.qingxianxuanzehaoyou_4e5a6661563ba88f16d8181e7ab07cb5),
                ShadowToast.getTextOfLatestToast());
        for (int position = 1; position <= 2; position++) {
            int row = position;
            // Runs the looper 20 ms on each poll so the RecyclerView can lay out the row before
            // its view holder is looked up.
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return rows.findViewHolderForAdapterPosition(row) != null;
            });
            rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_all).performClick();
        }
        share.findViewById(R.id.tv_right).performClick();
        // After sending to the picked friends, the picker finishes itself.
        assertTrue(share.isFinishing());

        // Each friend in turn signs in and opens the chat with the sharer; the card shows the room
        // name.
        for (Map<String, Object> friend : java.util.Arrays.asList(leo, mia)) {
            signIn(friend);
            Activity chat = openChat(kim);
            waitUntil(() -> texts(chat.findViewById(R.id.rcv_msg_list)).contains("Kim's lounge"));
        }
    }

    @Test
    public void photoIsSharedToAFriendAsAnImage() throws Exception {
        Map<String, Object> nell = imUser(store, "Nell");
        Map<String, Object> owen = imUser(store, "Owen");
        befriend(nell, owen);
        signIn(owen);
        signIn(nell);
        // Writes a real 30 x 20 JPEG at quality 90 into the cache, whose path the picker receives
        // as the photo to share.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "date.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A share dialog's friends entry opens the friend picker with the photo.
        Activity share = startActivity(new Intent(RuntimeEnvironment.getApplication(), HFriendToShareMutiActivity.class)
                .putExtra("sharePhoto", photo.getPath()));
        RecyclerView rows = share.findViewById(R.id.friend_rv_id);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Two items for the one friend; the friend's row is at position 1 and must be bound
            // before it can be clicked.
            return rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null;
        });
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_all).performClick();
        share.findViewById(R.id.tv_right).performClick();
        assertTrue(share.isFinishing());

        // The friend signs in and finds an image bubble in the chat with the sharer.
        signIn(owen);
        Activity chat = openChat(nell);
        RecyclerView list = chat.findViewById(R.id.rcv_msg_list);
        waitUntil(() -> list.findViewById(R.id.iv_image) != null);
    }

    @Test
    public void myRoomIsOpenedAgainFromAFriendsChat() {
        Map<String, Object> quinn = imUser(store, "Quinn");
        Map<String, Object> rita = imUser(store, "Rita");
        friends(quinn, rita);
        signIn(rita);
        signIn(quinn);
        Map<String, Object> fields = new java.util.LinkedHashMap<>();
        fields.put("room_name", "Quinn's lounge");
        fields.put("room_info", "");
        // Creates the room in the server's room area as owned by Quinn, with type 10, the same
        // type that the model below carries.
        Map<String, Object> room = store.area(HomeRoutes.Rooms.class, HomeRoutes.Rooms::new).create(quinn, 10, fields);
        HMainActivity main = (HMainActivity) launch();
        // Quinn is in her own room (entered as a room card does) and leaves it to the floating bar.
        RoomModel mine = new RoomModel();
        mine.setRoom_id(String.valueOf(room.get("room_id")));
        mine.setRoom_type(10);
        // Posts the join event that a room card posts, carrying the room model as JSON, which
        // makes the main screen open its room dialog.
        EventUtil.post(new ReadyJoinRoomEvent(main, BaseJson.toJson(mine)));
        waitUntil(() -> main.chatRoomDialog != null && main.chatRoomDialog.isShowing());
        Dialog lounge = main.chatRoomDialog;
        // Closing and then going back hides the dialog without leaving the room; the same dialog
        // object is expected to show again later.
        lounge.findViewById(R.id.iv_close).performClick();
        lounge.findViewById(R.id.iv_back_icon).performClick();
        assertFalse(lounge.isShowing());

        // In Rita's chat: more, open a room, OK. The chat closes and Quinn's room shows again.
        Activity chat = openChat(rita);
        // The chat's room entry asks first; the dialog names the peer, and its OK closes the chat.
        chat.findViewById(R.id.tv_more_room).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("Rita"));
        ask.findViewById(R.id.rl_ok).performClick();
        assertTrue(chat.isFinishing());
        waitUntil(lounge::isShowing);
        // The room card goes to Quinn's own account (HMainActivity sends it there), history off.
        java.util.List<RecentContact> recents = new java.util.ArrayList<>();
        // Reads the recent contacts asynchronously; the callback fills the list, and the wait
        // below polls until it is not empty.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                recents.addAll(result);
            }
        });
        waitUntil(() -> !recents.isEmpty());
        RecentContact own = null;
        // Keeps the last recent contact whose id is Quinn's own account; if none matches, own
        // stays null and the attachment read below fails the test.
        for (RecentContact recent : recents) {
            own = accid(quinn).equals(recent.getContactId()) ? recent : own;
        }
        // The card in Quinn's own session carries the id of the room created above.
        assertEquals(room.get("room_id"), ((CreateRoomAttachment) own.getAttachment()).getRoomId());

        // Quinn leaves her room for good from the floating bar.
        lounge.findViewById(R.id.iv_close).performClick();
        lounge.findViewById(R.id.iv_back_icon).performClick();
        // The floating bar's close button leaves the room, after which the main screen drops its
        // room dialog and the field becomes null.
        main.findViewById(R.id.rl_closeRoom).performClick();
        waitUntil(() -> main.chatRoomDialog == null);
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
        // The sticker panel lists two items, as the assertion message says.
        assertEquals("the stickers shipped in assets/sticker", 2, stickers.getAdapter().getItemCount());
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Polls with a short looper run until the first sticker's view holder exists.
            return stickers.findViewHolderForAdapterPosition(0) != null;
        });
        // Tapping a sticker sends it at once; the list shows it as "[Sticker]".
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> texts(chat.findViewById(R.id.rcv_msg_list)).contains("[Sticker]"));

        // The receiver's side must show the same sticker label.
        signIn(bob);
        Activity bobsChat = openChat(alice);
        waitUntil(() -> texts(bobsChat.findViewById(R.id.rcv_msg_list)).contains("[Sticker]"));
    }
}
