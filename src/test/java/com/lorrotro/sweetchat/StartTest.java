package com.lorrotro.sweetchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPerfectUserInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The start: HSplashActivity asks the server and routes to login, profile completion or the main screen. */
public class StartTest extends StandInTestBase {

    private HalanApplication app() {
        return (HalanApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void withoutStoredUserStartEndsOnLogin() {
        Activity reached = launch();

        assertTrue(reached.getClass().getName(), reached instanceof HLoginMainActivity);
        // With no stored user, the splash's first request is the config fetch, which also fills
        // the app's config.
        assertEquals("/api/room/getConfig", server.received().get(0).path());
        assertTrue(app().getConfig() != null);
    }

    @Test
    public void storedUserStartEndsOnMainScreen() {
        logIn("alice");

        Activity reached = launch();

        assertTrue(reached.getClass().getName(), reached instanceof HMainActivity);
        // A stored user changes the first request to the user-info lookup.
        assertEquals("/api/user/getUserinfo", server.received().get(0).path());
        // the main screen's start runs on past its permission request: Facebook set-up and new-user gifts
        waitUntil(() -> server.received().stream().map(r -> r.path()).collect(java.util.stream.Collectors.toList())
                .containsAll(java.util.Arrays.asList("/api/check/back_fb_config", "/api/portal/getHalfNewerLog")));
    }

    /** The main screen sets Facebook up from the server's config; a web page's invitation share then opens its screen. */
    @Test
    public void afterTheStartAWebPagesFacebookInvitationOpensFacebooksShareScreen() {
        logIn("alice");
        launch();
        // The share needs the SDK that the main screen initializes from the server's config, so
        // the page opens only after initialization.
        waitUntil(com.facebook.FacebookSdk::isInitialized);
        Activity page = startActivity(new android.content.Intent(app(), com.lorrotro.sweetchat.ui.activity.HToWebActivity.class)
                .putExtra("url", "https://h5.example/h5/sweetchat.html#/invite"));
        // The bridge is fetched under the name the page's script uses, JumpUrl, and called
        // directly as that script would call it.
        com.lorrotro.sweetchat.webview.JSCallBack bridge = (com.lorrotro.sweetchat.webview.JSCallBack) shadowOf(
                (android.webkit.WebView) page.findViewById(R.id.webview)).getJavascriptInterface("JumpUrl");
        bridge.ShareInvitationUser("Join me", "https://h5.example/i.png", "https://h5.example/invite", "facebook");
        assertEquals(com.facebook.FacebookActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedUserWithIncompleteProfileGoesToProfileCompletion() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("is_imperfect", 2);
        String userId = logIn("bob").getUser_id();
        // The update lands after logIn parsed the app's copy, so the incomplete flag reaches the
        // app only through the server.
        store.updateUser(userId, fields);

        Activity reached = launch();

        assertTrue(reached.getClass().getName(), reached instanceof HPerfectUserInfoActivity);
    }

    @Test
    public void userUnknownToServerIsLoggedOutAndSentToLogin() {
        UserModel ghost = new UserModel();
        // This id was never added to the store, so the server does not know the user.
        ghost.setUser_id("424242");
        app().setUser(ghost);

        Activity reached = launch();

        assertTrue(reached instanceof HLoginMainActivity);
        // A null user shows that the app logged the ghost out rather than keeping it.
        assertNull(app().getUser_2());
    }
}
