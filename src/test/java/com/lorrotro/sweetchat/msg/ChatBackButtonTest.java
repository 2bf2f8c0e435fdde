/*
 * Opens a chat screen and checks that a click on its back button finishes the chat activity.
 */
package com.lorrotro.sweetchat.msg;

import static com.lorrotro.sweetchat.msg.MsgSupport.chatWith;
import static com.lorrotro.sweetchat.msg.MsgSupport.imUser;
import static com.lorrotro.sweetchat.msg.MsgSupport.signIn;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;

import org.junit.Test;

import java.util.Map;

/** The chat screen's back button (bound by HChatActivity's ViewBinder) closes the chat. */
public class ChatBackButtonTest extends StandInTestBase {

    @Test
    public void backButtonClosesTheChat() {
        Map<String, Object> bob = imUser(store, "Bob");
        signIn(bob);
        // Both accounts sign in and the second does so last, so the chat with the first is opened
        // from the second account's side.
        signIn(imUser(store, "Alice"));
        Activity chat = startActivity(chatWith(bob));
        chat.findViewById(R.id.iv_back_btn).performClick();
        assertTrue(chat.isFinishing());
    }
}
