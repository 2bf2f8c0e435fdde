package com.lorrotro.sweetchat.home;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.HomeRoutes;
import server.Store;

/**
 * Set-up shared by the home tests: a signed-in user (stored by the server and held by the app as
 * after a login), rooms other users created, and screens started the way the app starts them and
 * destroyed after each test (so no screen of an earlier test still listens to the app's events).
 */
abstract class HomeFixture extends StandInTestBase {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @org.junit.After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that already finished
            }
        }
        started.clear();
    }

    /** Adds the user to the server and makes the app hold it as its signed-in user. */
    Map<String, Object> login(String nickname) {
        Map<String, Object> user = store.addUser(nickname);
        UserModel model = JSON.parseObject(JSON.toJSONString(user), UserModel.class);
        ((HalanApplication) RuntimeEnvironment.getApplication()).setUser(model);
        return user;
    }

    /** A room of that type and password made by a new user named owner; returns the room. */
    Map<String, Object> room(String owner, String name, int type, String password) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("room_name", name);
        fields.put("password", password);
        return rooms().create(store.addUser(owner), type, fields);
    }

    HomeRoutes.Rooms rooms() {
        return store.area(HomeRoutes.Rooms.class, HomeRoutes.Rooms::new);
    }

    /**
     * The main screen as the splash opens it for a signed-in user, after it has loaded the
     * server's config (the splash's own routing is the start area's).
     */
    HMainActivity openMain() {
        return openMain(new Intent(RuntimeEnvironment.getApplication(), HMainActivity.class));
    }

    /** The same with the extras a login or registration starts it with. */
    HMainActivity openMain(Intent intent) {
        ConfigModel config = JSON.parseObject(JSON.toJSONString(store.config()), ConfigModel.class);
        ((HalanApplication) RuntimeEnvironment.getApplication()).setConfig(config);
        return start(HMainActivity.class, intent);
    }

    /** Creates, starts and resumes the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    Activity open(Intent intent) {
        try {
            return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The controller of the screen started last (to take it to the background and back). */
    ActivityController<?> lastStarted() {
        return started.get(started.size() - 1);
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }
}
