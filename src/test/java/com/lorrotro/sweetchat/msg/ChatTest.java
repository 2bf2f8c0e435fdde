/*
 * Checks one-to-one chat and the screens around it by driving two or more accounts in turn: signIn
 * switches the active account and openChat opens the chat with a peer. Messages from another
 * account's phone are injected with NimCore.get().sendAs, and server push notices by feeding
 * payloads straight into PushIntentService. Results are read from what views show through texts,
 * from recorded server requests, from toasts and from the intents that screens start. The main
 * screen's fragments are located through the recursive find, and messagesTab reads the messages
 * tab, which openMessagesTab opens on pager page 2. Most steps poll with waitUntil and then call
 * settle, because network, IM and UI work finish asynchronously.
 */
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.event.sayhi.SayHiBtnClickEvent;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.msg.activity.HSystemMsgDetailActivity;
import com.lorrotro.sweetchat.msg.activity.StrangerMsgListActivity;
import com.lorrotro.sweetchat.msg.custom_msg.AddGxAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.StrangerAttachment;
import com.lorrotro.sweetchat.msg.fragment.HMsgFragment;
import com.lorrotro.sweetchat.service.PushIntentService;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HTaskActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabMsgFragment;
import com.lorrotro.sweetchat.webview.JSCallBack;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import server.ApiRequest;

/**
 * One-to-one chat between two accounts over the IM stand-in: a text sent in the chat shows there
 * and in the receiver's conversation list, also one arriving while the receiver is signed in (the
 * messages tab's badge counts it, its notification opens the chat); a say-hi; the send rules; a
 * friend request accepted from its card; a stranger's message listed on its own screen and deleted
 * there; a guild invitation card and a relationship card accepted; notices opening what they point
 * to; the friends page; an IM kick-out signing the user out.
 */
public class ChatTest extends StandInTestBase {

    /**
     * The chat loads the peer's profile from this endpoint; the chat cannot send until that
     * profile arrives.
     */
    private static final String USER_OF_ACCID = "/api/user/getUserinfoFromYxAccid";

    /** Opens the chat with the peer and waits until the peer's profile (needed to send) arrived. */
    private Activity openChat(Map<String, Object> peer) {
        Activity chat = startActivity(chatWith(peer));
        // Any lookup ends the wait, so in a test that already opened a chat this returns at once
        // and only settle waits for the new chat.
        waitUntil(() -> !requests(server, USER_OF_ACCID).isEmpty());
        settle();
        return chat;
    }

    /**
     * Fills the input and presses send without waiting; callers wait for what the send leads to.
     */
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
        // Two status requests: one from opening the chat, one from sending the text.
        assertEquals(2, requests(server, "/api/chat/chatstatus").size());

        // Bob starts the app: the messages tab lists Alice's conversation with one unread.
        signIn(bob);
        HMainActivity main = (HMainActivity) launch();
        ViewPager pages = main.findViewById(R.id.tab_main_ViewPager);
        // The pager has four pages once set up; index 2 is the messages tab.
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        pages.setCurrentItem(2, false);
        waitUntil(() -> {
            String shown = messagesTab(main);
            // "|1|" requires a view whose whole text is 1, the unread count, and not just a 1
            // inside another text.
            return shown.contains("Alice") && shown.contains("hello bob") && shown.contains("|1|");
        });
    }

    @Test
    public void twoTextsSentOneAfterTheOtherBothShowInTheChat() {
        Map<String, Object> kate = imUser(store, "Kate");
        Map<String, Object> liam = imUser(store, "Liam");
        signIn(kate);
        signIn(liam);
        Activity chat = openChat(kate);
        type(chat, "first line");
        type(chat, "second line");
        // Three status requests: the opening one and one for each of the two texts typed back to
        // back.
        waitUntil(() -> requests(server, "/api/chat/chatstatus").size() == 3);
        settle();
        String shown = texts(chat.findViewById(R.id.rcv_msg_list));
        assertTrue(shown, shown.contains("first line") && shown.contains("second line"));
    }

    @Test
    public void messageArrivingWhileSignedInShowsAndItsNotificationOpensTheChat() {
        Map<String, Object> gina = imUser(store, "Gina");
        Map<String, Object> hank = imUser(store, "Hank");
        signIn(hank);
        signIn(gina);
        HMainActivity main = openMessagesTab();

        // Hank writes from his own phone while Gina's messages tab is open.
        IMMessage ping = MessageBuilder.createTextMessage(accid(gina), SessionTypeEnum.P2P, "ping from hank");
        // Delivers the message as sent by Hank's account while Gina is the signed-in side.
        NimCore.get().sendAs(accid(hank), ping);
        waitUntil(() -> {
            String shown = messagesTab(main);
            return shown.contains("Hank") && shown.contains("ping from hank") && shown.contains("|1|");
        });
        // The main screen's badge on the messages tab counts it too.
        TextView badge = ((ViewGroup) main.findViewById(R.id.tab_main_indicator)).getChildAt(2).findViewById(R.id.tv_newmsg);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));

        // Tapping the IM notification of that message brings the main screen back with it.
        Intent tap = new Intent(main, HMainActivity.class).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", ping);
        new Instrumentation().callActivityOnNewIntent(main, tap);
        Intent chat = null;
        // Drains the recorded started intents until one opens HChatActivity; if none does, chat
        // stays null and the check below fails.
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null && chat == null;
             started = shadowOf(main).getNextStartedActivity()) {
            chat = HChatActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        }
        // The chat is opened with the sender's IM profile, whose account is Hank's.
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
        // The app fetches the say-hi text from this endpoint before sending it, so the request
        // marks that the say-hi was taken up.
        waitUntil(() -> !requests(server, "/api/sayhi/getSayhiContent").isEmpty());
        settle();

        signIn(ivy);
        Activity chat = openChat(jack);
        // Ivy signs in and finds the say-hi text in her chat with Jack.
        waitUntil(() -> texts(chat.findViewById(R.id.rcv_msg_list)).contains("Hi! Nice to meet you."));
    }

    @Test
    public void guildInvitationNoticeIsAnsweredFromTheSystemMessages() {
        Map<String, Object> nora = imUser(store, "Nora");
        signIn(nora);
        // The push service hands the app a system notice inviting Nora into a guild.
        String invitation = "{\"invite_id\":\"9\",\"scence\":\"1\",\"content\":\"Join the Night Owls\",\"content_en\":\"Join the Night Owls\",\"content_ar\":\"Join the Night Owls\",\"state\":\"1\"}";
        // toJSONString quotes and escapes the invitation, so the notice's extra is a JSON string
        // value and not a nested object.
        String notice = "{\"msg_type\":1,\"title\":\"Guild\",\"extra\":" + JSON.toJSONString(invitation) + "}";
        // Robolectric builds and creates the push service; the payload is then fed to it directly
        // as UTF-8 bytes.
        PushIntentService push = Robolectric.buildService(PushIntentService.class).create().get();
        push.onReceiveMessageData(push, new GTTransmitMessage("app", "t1", "m1", notice.getBytes(StandardCharsets.UTF_8), "pkg", "cid"));
        settle();

        // Notice type 1 matches the msg_type of the notice pushed above.
        Activity notices = startActivity(new Intent(push, HSystemMsgDetailActivity.class).putExtra("msg_type", 1));
        View rows = notices.findViewById(R.id.sys_msg_recycler_id);
        waitUntil(() -> texts(rows).contains("Join the Night Owls"));
        rows.findViewById(R.id.add_friend_rl_id).performClick();
        // Waits for both the accepted state on screen and the confirm request, since either may
        // come first.
        waitUntil(() -> texts(rows).contains(notices.getString(R.string.agree)) && !requests(server, "/api/soc/confirm").isEmpty());
        // Action 1 with invite id 9: the request takes the id from the pushed invitation.
        assertEquals("1", requests(server, "/api/soc/confirm").get(0).get("action"));
        assertEquals("9", requests(server, "/api/soc/confirm").get(0).get("invite_id"));
    }

    @Test
    public void strangersMessageIsListedApartAndDeleted() {
        Map<String, Object> olga = imUser(store, "Olga");
        Map<String, Object> pete = imUser(store, "Pete");
        signIn(pete);
        signIn(olga);
        // Pete, no friend of Olga, writes from his own phone: his text goes as a stranger message
        // (what HChatActivity's chat-block reply builds with ChatMsgHandler).
        StrangerAttachment note = new StrangerAttachment();
        note.setUser_id(String.valueOf(pete.get("wowo_id")));
        note.setMsg_text("hello olga");
        CustomMessageConfig config = new CustomMessageConfig();
        // History and push are off, as on the message that the chat-block reply builds.
        config.enableHistory = false;
        config.enablePush = false;
        NimCore.get().sendAs(accid(pete), MessageBuilder.createCustomMessage(accid(olga), SessionTypeEnum.P2P, "hello olga", note, config));

        HMainActivity main = (HMainActivity) launch();
        ViewPager pages = main.findViewById(R.id.tab_main_ViewPager);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        pages.setCurrentItem(2, false);
        // Both fragments must exist, the tab and the conversation list it holds, before the list
        // is read and the stranger entry is clicked.
        waitUntil(() -> find(main.getSupportFragmentManager(), HTabMsgFragment.class) != null
                && find(main.getSupportFragmentManager(), HMsgFragment.class) != null);
        settle();
        // The stranger message must not appear among the conversations.
        assertFalse("not among the conversations", messagesTab(main).contains("hello olga"));
        HTabMsgFragment tab = find(main.getSupportFragmentManager(), HTabMsgFragment.class);
        tab.getView().findViewById(R.id.rl_stranger_msg).performClick();
        Intent opened = null;
        // Takes the first recorded start of the stranger list, leaving opened null if the tab
        // started none.
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null && opened == null;
             started = shadowOf(main).getNextStartedActivity()) {
            opened = StrangerMsgListActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        }
        Activity strangers = startActivity(opened);
        RecyclerView rows = strangers.findViewById(R.id.recent_msg_rv_id);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Both the sender's name and the text must be shown, each as a whole view text.
            return texts(rows).contains("Pete|") && texts(rows).contains("hello olga|");
        });

        // A long press asks before the conversation is deleted.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirmation names the conversation's peer.
        assertTrue(texts(ask.getWindow().getDecorView()).contains("Pete"));
        ask.findViewById(R.id.tv_ok).performClick();
        // Confirming removes the row from the open list.
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        // The conversation is gone from the IM store too: the list opened again stays empty.
        Activity again = startActivity(opened);
        settle();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recent_msg_rv_id)).getAdapter().getItemCount());
    }

    @Test
    public void strangersMessageArrivingWhileTheEmptyStrangerListIsOpenIsListed() {
        Map<String, Object> quinn = imUser(store, "Quinn");
        Map<String, Object> rita = imUser(store, "Rita");
        signIn(quinn);
        signIn(rita);
        Activity strangers = startActivity(new Intent(RuntimeEnvironment.getApplication(), StrangerMsgListActivity.class));
        RecyclerView rows = strangers.findViewById(R.id.recent_msg_rv_id);
        // Settles before reading the count, so the list has finished loading and is really empty.
        settle();
        assertEquals(0, rows.getAdapter().getItemCount());

        StrangerAttachment note = new StrangerAttachment();
        note.setUser_id(String.valueOf(quinn.get("wowo_id")));
        note.setMsg_text("hello rita");
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        config.enablePush = false;
        // The message arrives while the empty list is open; polling with looper runs shows it is
        // added without reopening the screen.
        NimCore.get().sendAs(accid(quinn), MessageBuilder.createCustomMessage(accid(rita), SessionTypeEnum.P2P, "hello rita", note, config));
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(rows).contains("hello rita|");
        });
    }

    @Test
    public void nameWithoutColoursDoesNotKeepTheColoursItsRowShowedBefore() {
        Map<String, Object> pia = imUser(store, "Pia");
        Map<String, Object> ned = imUser(store, "Ned");
        Map<String, Object> oda = imUser(store, "Oda");
        // Pia's IM card carries name colours; Ned's an ordinary signature.
        signIn(pia);
        // The signature is written while Pia is signed in, so it becomes Pia's IM profile; its
        // JSON gives her name a two-colour list.
        NimCore.get().updateUserInfo(Collections.singletonMap(UserInfoFieldEnum.SIGNATURE, "{\"name_color\":[\"#FF0000\",\"#0000FF\"]}"));
        signIn(ned);
        NimCore.get().updateUserInfo(Collections.singletonMap(UserInfoFieldEnum.SIGNATURE, "gone fishing"));
        signIn(oda);
        HMainActivity main = openMessagesTab();

        // Pia's conversation comes first and takes the top row, whose name view then gets a colour
        // shader.
        NimCore.get().sendAs(accid(pia), MessageBuilder.createTextMessage(accid(oda), SessionTypeEnum.P2P, "hi from pia"));
        waitUntil(() -> messagesTab(main).contains("Pia|"));
        // Ned's newer conversation takes the top row, the one that showed Pia's coloured name.
        NimCore.get().sendAs(accid(ned), MessageBuilder.createTextMessage(accid(oda), SessionTypeEnum.P2P, "hi from ned"));
        waitUntil(() -> messagesTab(main).contains("Ned|"));
        RecyclerView rows = find(main.getSupportFragmentManager(), HMsgFragment.class).getView().findViewById(R.id.rv_list);
        // For every visible row, the name has a shader exactly when it is Pia's; a shader on Ned's
        // row means the view kept Pia's colours.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_recent_name);
            assertEquals(name.getText().toString(), "Pia".contentEquals(name.getText()), name.getPaint().getShader() != null);
        }
    }

    @Test
    public void guildInvitationCardIsAcceptedInTheChat() {
        Map<String, Object> uma = imUser(store, "Uma");
        Map<String, Object> vic = imUser(store, "Vic");
        signIn(vic);
        signIn(uma);
        HMainActivity main = (HMainActivity) launch();
        // Uma's guild page (a web page) invites Vic through the app's JS bridge.
        new JSCallBack(main, String.valueOf(uma.get("wowo_id"))).InvitationUser(accid(vic), String.valueOf(vic.get("wowo_id")));
        settle();

        signIn(vic);
        Activity chat = openChat(uma);
        View list = chat.findViewById(R.id.rcv_msg_list);
        // Waits for both the card's title and its agree button, so the card is fully bound before
        // its button is clicked.
        waitUntil(() -> texts(list).contains(chat.getString(R.string.msg_union_attachment))
                && texts(list).contains(chat.getString(R.string.agree)));
        list.findViewById(R.id.tv_card_ok).performClick();
        waitUntil(() -> chat.getString(R.string.jiarugonghuichenggon).equals(ShadowToast.getTextOfLatestToast()));
        // The join request names the inviter as wowo_id and the invitee as to_wowo_id.
        assertEquals(String.valueOf(uma.get("wowo_id")), requests(server, "/api/user/joinSoc").get(0).get("wowo_id"));
        assertEquals(String.valueOf(vic.get("wowo_id")), requests(server, "/api/user/joinSoc").get(0).get("to_wowo_id"));
    }

    @Test
    public void friendsPageListsFriendsAndOpensTheirPage() throws Exception {
        Map<String, Object> wes = imUser(store, "Wes");
        Map<String, Object> xena = imUser(store, "Xena");
        // The two accounts are made friends before Xena signs in, so her friends page has Wes to
        // list.
        MsgSupport.befriend(wes, xena);
        signIn(xena);
        HMainActivity main = (HMainActivity) launch();
        ViewPager pages = main.findViewById(R.id.tab_main_ViewPager);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        pages.setCurrentItem(2, false);
        waitUntil(() -> find(main.getSupportFragmentManager(), HTabMsgFragment.class) != null);
        HTabMsgFragment tab = find(main.getSupportFragmentManager(), HTabMsgFragment.class);
        // Switches the messages tab to its friends page, which loads asynchronously; the looper
        // runs on each poll.
        tab.getView().findViewById(R.id.tv_tab_friends).performClick();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(tab.getView()).contains("Wes|");
        });
        // The first row found is Wes, the only friend.
        tab.getView().findViewById(R.id.rl_all).performClick();
        Intent page = null;
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null && page == null;
             started = shadowOf(main).getNextStartedActivity()) {
            page = HUserPageActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        }
        // The user page is opened for the tapped friend's account id.
        assertEquals(String.valueOf(wes.get("wowo_id")), page.getStringExtra("wowoid"));
    }

    @Test
    public void imKickOutSignsTheUserOutToTheLoginScreen() {
        Map<String, Object> yara = imUser(store, "Yara");
        signIn(yara);
        HMainActivity main = (HMainActivity) launch();
        settle();
        // Yara signs in on another phone: the IM server drops this one.
        NimCore.get().kickOut();
        // The main screen closes, shows a toast and starts the login screen.
        waitUntil(main::isFinishing);
        assertEquals(main.getString(R.string.nindezhanghaoyizaiqi_24290974db788fc160169e421118b86e), ShadowToast.getTextOfLatestToast());
        Intent login = null;
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null && login == null;
             started = shadowOf(main).getNextStartedActivity()) {
            // Takes the first recorded start of the login screen, which is expected among the
            // intents.
            login = HLoginMainActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        }
        // The login screen is told it was opened by a kick-out through the is_kit flag.
        assertTrue(login.getBooleanExtra("is_kit", false));
    }

    @Test
    public void relationshipCardIsAgreedAndTheProposerHearsIt() {
        Map<String, Object> zoe = imUser(store, "Zoe");
        Map<String, Object> abe = imUser(store, "Abe");
        signIn(zoe);
        signIn(abe);
        // Zoe's relationship proposal reaches Abe as a card (the server sends it in her name).
        AddGxAttachment card = new AddGxAttachment();
        // State 1 and the two tags Sister and Brother; the right tag is what the accept request
        // and the reply to the proposer carry.
        card.setState("1");
        card.setLeft_tag("Sister");
        card.setRight_tag("Brother");
        card.setM_user_wowoid(String.valueOf(zoe.get("wowo_id")));
        card.setTo_user_wowoid(String.valueOf(abe.get("wowo_id")));
        // Sent without a config, so the card keeps the IM's default settings.
        NimCore.get().sendAs(accid(zoe), MessageBuilder.createCustomMessage(accid(abe), SessionTypeEnum.P2P, "Be my brother?", card));

        Activity chat = openChat(zoe);
        View list = chat.findViewById(R.id.rcv_msg_list);
        // Waits until the card shows its agree button before clicking it.
        waitUntil(() -> texts(list).contains(chat.getString(R.string.agree)));
        list.findViewById(R.id.tv_card_ok).performClick();
        waitUntil(() -> chat.getString(R.string.tianjiaguanxichenggo_f8a9bfd234e5365a8e739a415e0156c7).equals(ShadowToast.getTextOfLatestToast()));
        ApiRequest agree = requests(server, "/api/user/withRelation").get(0);
        // The accept request names the proposer as left_wowo_id and sends back the right tag.
        assertEquals(String.valueOf(zoe.get("wowo_id")), agree.get("left_wowo_id"));
        assertEquals("Brother", agree.get("right_tag"));
        // After accepting, the same card shows its accepted text.
        assertTrue(texts(list).contains(chat.getString(R.string.msg_card_accepted)));

        signIn(zoe);
        Activity zoesChat = openChat(abe);
        // The proposer's chat shows the agreed text formatted with the right tag.
        waitUntil(() -> texts(zoesChat.findViewById(R.id.rcv_msg_list)).contains(chat.getString(R.string.msg_relation_agreed, "Brother")));
    }

    @Test
    public void noticesOpenWhatTheyPointTo() {
        signIn(imUser(store, "Olly"));
        PushIntentService push = Robolectric.buildService(PushIntentService.class).create().get();
        // A type 2 notice whose extra_new is a JSON string naming a task jump; the next notice is
        // type 1 with a url.
        String team = "{\"msg_type\":2,\"title\":\"Tasks\",\"content\":\"Finish today's tasks\",\"extra_new\":"
                + JSON.toJSONString("{\"jump_type\":\"rw_zx\"}") + "}";
        String news = "{\"msg_type\":1,\"title\":\"News\",\"content\":\"Read the news\",\"url\":\"https://example.org/news\"}";
        // Both notices go through the same service, so each lands in the list of its own type.
        for (String notice : new String[]{team, news}) {
            push.onReceiveMessageData(push, new GTTransmitMessage("app", "t", "m", notice.getBytes(StandardCharsets.UTF_8), "pkg", "cid"));
        }
        settle();

        // A team notice with a task jump opens the task centre.
        Activity teamNotices = startActivity(new Intent(push, HSystemMsgDetailActivity.class).putExtra("msg_type", 2));
        View teamRows = teamNotices.findViewById(R.id.sys_msg_recycler_id);
        waitUntil(() -> texts(teamRows).contains("Finish today's tasks"));
        // The team notice row opens the task screen.
        teamRows.findViewById(R.id.ll_all).performClick();
        assertEquals(HTaskActivity.class.getName(), shadowOf(teamNotices).getNextStartedActivity().getComponent().getClassName());

        // A system notice with an address opens it in the web page.
        Activity sysNotices = startActivity(new Intent(push, HSystemMsgDetailActivity.class).putExtra("msg_type", 1));
        View sysRows = sysNotices.findViewById(R.id.sys_msg_recycler_id);
        waitUntil(() -> texts(sysRows).contains("Read the news"));
        // The bottom of the system notice opens the web screen with the notice's url.
        sysRows.findViewById(R.id.sys_msg_bottom_rel_id).performClick();
        Intent web = shadowOf(sysNotices).getNextStartedActivity();
        assertEquals(HToWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/news", web.getStringExtra("url"));
    }

    /** Opens the main screen on its messages tab. */
    private HMainActivity openMessagesTab() {
        HMainActivity main = (HMainActivity) launch();
        ViewPager pages = main.findViewById(R.id.tab_main_ViewPager);
        // Waits for the pager to have its four pages before switching to the messages tab.
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        pages.setCurrentItem(2, false);
        // Waits for the conversation list and settles, so callers can read the tab right away.
        waitUntil(() -> find(main.getSupportFragmentManager(), HMsgFragment.class) != null);
        settle();
        return main;
    }

    /** The texts the messages tab of the main screen shows. */
    private static String messagesTab(HMainActivity main) {
        HMsgFragment page = find(main.getSupportFragmentManager(), HMsgFragment.class);
        // Returns an empty string while the fragment or its view is absent, so waitUntil can poll
        // before the tab exists.
        return page == null || page.getView() == null ? "" : texts(page.getView());
    }

    @Test
    public void emptyTextIsNotSentAndBlockedChatIsRefused() {
        // Carol's account carries no_stranger_msg set to 1, so she takes no messages from
        // strangers.
        Map<String, Object> carol = imUser(store, "Carol", "no_stranger_msg", 1);
        Map<String, Object> dave = imUser(store, "Dave");
        signIn(carol);
        signIn(dave);
        Activity chat = openChat(carol);
        // A blank text is not sent; only the status request from opening the chat stays.
        type(chat, "   ");
        settle();
        assertEquals("only the status request of opening the chat", 1, requests(server, "/api/chat/chatstatus").size());

        // Carol takes no messages from strangers: the text is refused with its message.
        type(chat, "hi carol");
        settle();
        // The refusal shows its toast, and the text is not added to the list.
        assertEquals(chat.getString(R.string.duifangjujuejieshoumc), ShadowToast.getTextOfLatestToast());
        assertFalse(texts(chat.findViewById(R.id.rcv_msg_list)).contains("hi carol"));
        // The refused text makes no status request either.
        assertEquals(1, requests(server, "/api/chat/chatstatus").size());
    }

    @Test
    public void friendRequestCardIsAcceptedByThePeer() {
        Map<String, Object> erin = imUser(store, "Erin");
        Map<String, Object> frank = imUser(store, "Frank");
        signIn(erin);
        signIn(frank);
        Activity chat = openChat(erin);
        // The more button shows in a chat with a peer who is not a friend; its dialog sends the
        // friend request.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_more).getVisibility());
        chat.findViewById(R.id.rl_more).performClick();
        Dialog apply = ShadowDialog.getLatestDialog();
        apply.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> !apply.isShowing());
        // Status 1 is the request; the acceptance below sends status 2 in the second request.
        assertEquals("1", requests(server, "/api/user/setUserelation").get(0).get("status"));

        // Erin opens the chat: the request card waits for her answer; she agrees.
        signIn(erin);
        Activity erinsChat = openChat(frank);
        View list = erinsChat.findViewById(R.id.rcv_msg_list);
        // Erin's chat shows the request card with its agree button.
        waitUntil(() -> texts(list).contains(erinsChat.getString(R.string.agree)));
        list.findViewById(R.id.tv_card_ok).performClick();
        waitUntil(() -> texts(list).contains(erinsChat.getString(R.string.msg_card_accepted)));
        assertEquals("2", requests(server, "/api/user/setUserelation").get(1).get("status"));
        // After acceptance, Frank is in Erin's IM friend list as well.
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend(accid(frank)));
    }

    /**
     * Depth-first search for the first fragment of the given type, looking in each added
     * fragment's child fragments as well; returns null when none matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Only added fragments are searched in; androidx throws when a fragment that is not
            // attached is asked for its child manager.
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
