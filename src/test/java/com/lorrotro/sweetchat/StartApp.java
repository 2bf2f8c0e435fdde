package com.lorrotro.sweetchat;

import android.app.Activity;

import org.junit.Test;

/**
 * The README's start command (run through JUnitCore by exec:java): the server stand-in, then
 * HalanApplication and the launcher activity as Android starts them; prints the screen reached.
 * -Dsweetchat.user=NICKNAME stores a logged-in user first.
 */
public class StartApp extends StandInTestBase {

    @Test
    public void start() {
        String nickname = System.getProperty("sweetchat.user");
        if (nickname != null && !nickname.isEmpty()) {
            logIn(nickname);
        }
        Activity reached = launch();
        System.out.println("Started HSplashActivity; the start reached " + reached.getClass().getSimpleName()
                + " (requests: " + server.received() + ")");
        for (String path : new String[] {"/api/check/back_fb_config", "/api/portal/getHalfNewerLog"}) {
            System.out.println(path + (server.received().stream().anyMatch(r -> r.path().equals(path)) ? " was" : " was not") + " asked");
        }
    }
}
