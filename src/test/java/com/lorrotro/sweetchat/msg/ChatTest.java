package com.lorrotro.sweetchat.msg;

import static com.lorrotro.sweetchat.msg.MsgSupport.accid;
import static com.lorrotro.sweetchat.msg.MsgSupport.chatWith;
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
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.event.sayhi.SayHiBtnClickEvent;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.msg.activity.HSystemMsgDetailActivity;
import com.lorrotro.sweetchat.msg.fragment.HMsgFragment;
import com.lorrotro.sweetchat.service.PushIntentService;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One-to-one chat between two accounts over the IM stand-in: a text sent in the chat shows there
 * and in the receiver's conversation list, also one arriving while the receiver is signed in (its
 * notification opens the chat); a say-hi; the send rules; a friend request accepted from its card.
 */
public class ChatTest extends StandInTestBase {

    private static final String USER_OF_ACCID = "/api/user/getUserinfoFromYxAccid";

    /** Opens the chat with the peer and waits until the peer's profile (needed to send) arrived. */
    private Activity openChat(Map<String, Object> peer) {
        Activity chat = startActivity(chatWith(peer));
        waitUntil(() -> !requests(server, USER_OF_ACCID).isEmpty());
        settle();
        return chat;
    }

    private static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        chat.findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void textMessageShowsInChatAndInPeersConversationList() {
        Map<String, Object> bob = imUser(store, "Bob");
        Map<String, Object> alice = imUser(store, "Alice");
        signIn(bob);
        signIn(alice);
        Activity chat = openChat(bob);
        type(chat, "hello bob");
        waitUntil(() -> texts(chat.findViewById(R.id.rcv_msg_list)).contains("hello bob"));
        assertEquals(2, requests(server, "/api/chat/chatstatus").size());

        // Bob starts the app: the messages tab lists Alice's conversation with one unread.
        signIn(bob);
        HMainActivity main = (HMainActivity) launch();
        ViewPager pages = main.findViewById(R.id.tab_main_ViewPager);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        pages.setCurrentItem(2, false);
        waitUntil(() -> {
            String shown = messagesTab(main);
            return shown.contains("Alice") && shown.contains("hello bob") && shown.contains("|1|");
        });
    }

    @Test
    public void messageArrivingWhileSignedInShowsAndItsNotificationOpensTheChat() {
        Map<String, Object> gina = imUser(store, "Gina");
        Map<String, Object> hank = imUser(store, "Hank");
        signIn(hank);
        signIn(gina);
        HMainActivity main = (HMainActivity) launch();
        ViewPager pages = main.findViewById(R.id.tab_main_ViewPager);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        pages.setCurrentItem(2, false);
        waitUntil(() -> find(main.getSupportFragmentManager(), HMsgFragment.class) != null);
        settle();

        // Hank writes from his own phone while Gina's messages tab is open.
        IMMessage ping = MessageBuilder.createTextMessage(accid(gina), SessionTypeEnum.P2P, "ping from hank");
        NimCore.get().sendAs(accid(hank), ping);
        waitUntil(() -> {
            String shown = messagesTab(main);
            return shown.contains("Hank") && shown.contains("ping from hank") && shown.contains("|1|");
        });

        // Tapping the IM notification of that message brings the main screen back with it.
        Intent tap = new Intent(main, HMainActivity.class).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", ping);
        new Instrumentation().callActivityOnNewIntent(main, tap);
        Intent chat = null;
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null && chat == null;
             started = shadowOf(main).getNextStartedActivity()) {
            chat = HChatActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        }
        assertEquals(accid(hank), ((NimUserInfo) chat.getSerializableExtra("nimUserInfo")).getAccount());
    }

    @Test
    public void sayHiFromTheMainScreenReachesTheUser() {
        Map<String, Object> ivy = imUser(store, "Ivy");
        Map<String, Object> jack = imUser(store, "Jack");
        signIn(ivy);
        signIn(jack);
        launch();
        // The say-hi button of a square or dynamics row posts this event for the row's user.
        EventBus.getDefault().post(new SayHiBtnClickEvent(String.valueOf(ivy.get("wowo_id")), "dynamic"));
        waitUntil(() -> !requests(server, "/api/sayhi/getSayhiContent").isEmpty());
        settle();

        signIn(ivy);
        Activity chat = openChat(jack);
        waitUntil(() -> texts(chat.findViewById(R.id.rcv_msg_list)).contains("Hi! Nice to meet you."));
    }

    @Test
    public void guildInvitationNoticeIsAnsweredFromTheSystemMessages() {
        Map<String, Object> nora = imUser(store, "Nora");
        signIn(nora);
        // The push service hands the app a system notice inviting Nora into a guild.
        String invitation = "{\"invite_id\":\"9\",\"scence\":\"1\",\"content\":\"Join the Night Owls\",\"content_en\":\"Join the Night Owls\",\"content_ar\":\"Join the Night Owls\",\"state\":\"1\"}";
        String notice = "{\"msg_type\":1,\"title\":\"Guild\",\"extra\":" + JSON.toJSONString(invitation) + "}";
        PushIntentService push = Robolectric.buildService(PushIntentService.class).create().get();
        push.onReceiveMessageData(push, new GTTransmitMessage("app", "t1", "m1", notice.getBytes(StandardCharsets.UTF_8), "pkg", "cid"));
        settle();

        Activity notices = startActivity(new Intent(push, HSystemMsgDetailActivity.class).putExtra("msg_type", 1));
        View rows = notices.findViewById(R.id.sys_msg_recycler_id);
        waitUntil(() -> texts(rows).contains("Join the Night Owls"));
        rows.findViewById(R.id.add_friend_rl_id).performClick();
        waitUntil(() -> texts(rows).contains(notices.getString(R.string.agree)));
        assertEquals("1", requests(server, "/api/soc/confirm").get(0).get("action"));
        assertEquals("9", requests(server, "/api/soc/confirm").get(0).get("invite_id"));
    }

    /** The texts the messages tab of the main screen shows. */
    private static String messagesTab(HMainActivity main) {
        HMsgFragment page = find(main.getSupportFragmentManager(), HMsgFragment.class);
        return page == null || page.getView() == null ? "" : texts(page.getView());
    }

    @Test
    public void emptyTextIsNotSentAndBlockedChatIsRefused() {
        Map<String, Object> carol = imUser(store, "Carol", "no_stranger_msg", 1);
        Map<String, Object> dave = imUser(store, "Dave");
        signIn(carol);
        signIn(dave);
        Activity chat = openChat(carol);
        type(chat, "   ");
        settle();
        assertEquals("only the status request of opening the chat", 1, requests(server, "/api/chat/chatstatus").size());

        // Carol takes no messages from strangers: the text is refused with its message.
        type(chat, "hi carol");
        settle();
        assertEquals(chat.getString(R.string.duifangjujuejieshoumc), ShadowToast.getTextOfLatestToast());
        assertFalse(texts(chat.findViewById(R.id.rcv_msg_list)).contains("hi carol"));
        assertEquals(1, requests(server, "/api/chat/chatstatus").size());
    }

    @Test
    public void friendRequestCardIsAcceptedByThePeer() {
        Map<String, Object> erin = imUser(store, "Erin");
        Map<String, Object> frank = imUser(store, "Frank");
        signIn(erin);
        signIn(frank);
        Activity chat = openChat(erin);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_more).getVisibility());
        chat.findViewById(R.id.rl_more).performClick();
        Dialog apply = ShadowDialog.getLatestDialog();
        apply.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> !apply.isShowing());
        assertEquals("1", requests(server, "/api/user/setUserelation").get(0).get("status"));

        // Erin opens the chat: the request card waits for her answer; she agrees.
        signIn(erin);
        Activity erinsChat = openChat(frank);
        View list = erinsChat.findViewById(R.id.rcv_msg_list);
        waitUntil(() -> texts(list).contains(erinsChat.getString(R.string.agree)));
        list.findViewById(R.id.tv_card_ok).performClick();
        waitUntil(() -> texts(list).contains(erinsChat.getString(R.string.msg_card_accepted)));
        assertEquals("2", requests(server, "/api/user/setUserelation").get(1).get("status"));
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend(accid(frank)));
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            if (fragment.isAdded()) {
                T inner = find(fragment.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
