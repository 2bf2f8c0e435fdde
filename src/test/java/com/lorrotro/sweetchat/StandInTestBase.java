package com.lorrotro.sweetchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.user.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import server.Store;

/**
 * Base of the tests that run the app against the server stand-in: starts it on a free port of
 * this machine, points the app's requests at it (system property sweetchat.server) and stops it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {

    /** The manifest's runtime (dangerous) permissions, which the phone asks the user for. */
    private static final java.util.List<String> RUNTIME_PERMISSIONS = java.util.Arrays.asList(
            android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

    protected StandInServer server;
    protected Store store;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        int port = server.start(0);
        store = server.store();
        System.setProperty("sweetchat.server", "http://127.0.0.1:" + port);
        // a start of an activity the manifest doesn't declare fails, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // the phone's own permission screen, which a runtime permission request starts; it gives no answer
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        installScreen(new ComponentName(packages.getPermissionControllerPackageName(), "GrantPermissionsActivity"),
                new IntentFilter("android.content.pm.action.REQUEST_PERMISSIONS"));
        // an install grants the manifest's normal permissions; runtime ones stay the screen's answer
        for (String permission : packages.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions) {
            if (!RUNTIME_PERMISSIONS.contains(permission)) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            }
        }
        // ClickUtils' debounced clicks share one static "enabled" flag that a runnable posted on the
        // main looper sets again; Robolectric drops that runnable with the previous test's looper,
        // so the flag is set here as a fresh app process starts with it.
        java.lang.reflect.Field enabled = com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener.class.getDeclaredField("mEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        System.clearProperty("sweetchat.server");
        server.stop();
    }

    /**
     * Puts on the phone a screen this build doesn't hold (another maker's app, or a sign-in screen
     * a test plays), so that the app's start of it, or of an intent matching filter, resolves.
     */
    protected static void installScreen(ComponentName screen, IntentFilter filter) throws PackageManager.NameNotFoundException {
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(screen);
        if (filter != null) {
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            packages.addIntentFilterForActivity(screen, filter);
        }
    }

    /** The first text view in the tree whose text is exactly text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap: a touch down and up at the middle of the view where the window lays it out. */
    protected static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Runs the main looper until the condition holds (replies arrive on okhttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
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

    /**
     * Starts the app the way the launcher does (HSplashActivity with MAIN/LAUNCHER), waits until the
     * splash has routed, and starts the activity it asked for; returns that screen.
     */
    protected static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.lorrotro.sweetchat.ui.activity.HSplashActivity");
        Activity splash = startActivity(main);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return startActivity(next);
    }

    /** Creates, starts and resumes the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity startActivity(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A user known to the server and stored in the app as logged in (as a finished login leaves it). */
    protected UserModel logIn(String nickname) {
        Map<String, Object> user = store.addUser(nickname);
        UserModel model = JSON.parseObject(JSON.toJSONString(user), UserModel.class);
        ((HalanApplication) RuntimeEnvironment.getApplication()).setUser(model);
        return model;
    }
}
