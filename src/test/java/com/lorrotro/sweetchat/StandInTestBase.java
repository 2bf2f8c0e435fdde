package com.lorrotro.sweetchat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import server.Store;

/**
 * Base of the tests that run the app against the server stand-in: starts it on a free port of
 * this machine, points the app's requests at it (system property sweetchat.server) and stops it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {

    protected StandInServer server;
    protected Store store;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        int port = server.start(0);
        store = server.store();
        System.setProperty("sweetchat.server", "http://127.0.0.1:" + port);
    }

    @After
    public void stopServer() {
        System.clearProperty("sweetchat.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on okhttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
