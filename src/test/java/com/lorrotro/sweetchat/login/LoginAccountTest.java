package com.lorrotro.sweetchat.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.dialog.HBindGoogleEmailDialog;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.service.PushIntentService;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPerfectUserInfoActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPhoneLoginActivity;
import com.lorrotro.sweetchat.ui.activity.login.HRetrievePasswordActivity;
import com.lorrotro.sweetchat.ui.activity.login.HSetPwdActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HBindPhoneActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.MD5Util;
import com.lorrotro.sweetchat.ui.dialog.HDailySignHintDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkDailySignWarningDialog;
import com.lzy.okgo.OkGo;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.StatusCode;
import com.sahooz.library.PickActivity;

import okhttp3.Dispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiRequest;
import server.LoginRoutes;

/**
 * Login and account jobs from the program's start: account + password login, the rules of the
 * login screen, password recovery through the linked account (Google up to the sign-in service,
 * Facebook, phone through an SMS code), setting a new password, phone registration and logging
 * out, also when the account is banned or signed in elsewhere; the sign-in services' answers
 * (Facebook's through {@link FacebookAnswers}) carry login, recovery and binding on to the server.
 */
@Config(shadows = FacebookAnswers.class)
public class LoginAccountTest extends StandInTestBase {

    private static final String PASSWORD = "secret123";

    /** Main screens a test opened; destroyed after it, so none keeps listening to app events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
    }

    private Map<String, Object> addAccount(String account, String linkField, String linkValue) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("account_name", account);
        fields.put("password", MD5Util.MD5(PASSWORD));
        fields.put(linkField, linkValue);
        return store.addUser(fields);
    }

    /** The screen the activity started last, created as Android would. */
    private static Activity next(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return startActivity(shadowOf(from).getNextStartedActivity());
    }

    private static String nextName(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String waitToast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Program start (no session) to the login screen, then its account + password button. */
    private HLoginActivity openPasswordLogin() {
        Activity main = launch();
        assertTrue(main instanceof HLoginMainActivity);
        main.findViewById(R.id.iv_login_phone).performClick();
        return (HLoginActivity) next(main);
    }

    private boolean received(String path) {
        for (ApiRequest request : server.received()) {
            if (request.path().equals(path)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loginScreenOffersServerLoginWays() {
        LoginRoutes.State state = store.area(LoginRoutes.State.class, LoginRoutes.State::new);
        synchronized (state) {
            state.loginTypes.clear();
            state.loginTypes.add("Password");
            state.loginTypes.add("Google");
        }
        Activity main = launch();
        waitUntil(() -> main.findViewById(R.id.tv_login_facebook).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.iv_login_twitter).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_login_google).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_login_phone).getVisibility());

        main.findViewById(R.id.iv_login_google).performClick();
        cancelGoogleSignIn(main);
        assertFalse(received("/api/user/isLoginNew"));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void accountAndPasswordLoginOpensMain() {
        Map<String, Object> user = addAccount("alice", "google_id", "g-1");
        HLoginActivity login = openPasswordLogin();
        type(login, R.id.et_username, "alice");
        type(login, R.id.et_password, PASSWORD);
        login.findViewById(R.id.tv_login).performClick();

        assertEquals(HMainActivity.class.getName(), nextName(login));
        assertTrue(login.isFinishing());
        HalanApplication app = (HalanApplication) login.getApplication();
        assertEquals(user.get("wowo_id"), app.getUser_2().getWowo_id());
    }

    @Test
    public void loginScreenRules() {
        addAccount("alice", "google_id", "g-1");
        HLoginActivity login = openPasswordLogin();
        // The button waits for an account and a password of 8 characters or more.
        type(login, R.id.et_username, "alice");
        type(login, R.id.et_password, "short");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        // The hint names the server's official account.
        assertEquals(login.getString(R.string.f_you_have_an_account_but_cannot_log_in_please_add_an_official_account,
                "SweetChat Official"), ((TextView) login.findViewById(R.id.tv_add_server_hint)).getText().toString());

        type(login, R.id.et_password, "wrongpass1");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("Wrong account or password", waitToast());

        ShadowToast.reset();
        type(login, R.id.et_username, "nobody");
        type(login, R.id.et_password, PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("Wrong account or password", waitToast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        // Forgot password needs an account, and a known one.
        ShadowToast.reset();
        type(login, R.id.et_username, "");
        login.findViewById(R.id.tv_find_pwd).performClick();
        assertEquals(login.getString(R.string.please_enter_the_account_number_to_retrieve_the_password),
                ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        type(login, R.id.et_username, "nobody");
        login.findViewById(R.id.tv_find_pwd).performClick();
        assertEquals("This account does not exist", waitToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void forgotPasswordGoesToLinkedGoogleSignIn() {
        addAccount("alice", "google_id", "g-1");
        HLoginActivity login = openPasswordLogin();
        type(login, R.id.et_username, "alice");
        login.findViewById(R.id.tv_find_pwd).performClick();
        HRetrievePasswordActivity retrieve = (HRetrievePasswordActivity) next(login);
        assertEquals("Google", retrieve.getIntent().getStringExtra("login_type"));

        retrieve.findViewById(R.id.tv_ok).performClick();
        cancelGoogleSignIn(retrieve);
        assertFalse(received("/api/login/checkAccountAndThirdId"));
        assertNull(shadowOf(retrieve).peekNextStartedActivity());
        assertFalse(retrieve.isFinishing());
    }

    @Test
    public void newPasswordReplacesOld() {
        Map<String, Object> user = addAccount("alice", "google_id", "g-1");
        // What HRetrievePasswordActivity sends on once Google has proven the linked id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HSetPwdActivity.class)
                .putExtra("login_type", "Google").putExtra("account_name", "alice").putExtra("third_id", "g-2");
        HSetPwdActivity setPwd = Robolectric.buildActivity(HSetPwdActivity.class, intent).setup().get();
        type(setPwd, R.id.et_password, "short");
        assertFalse(setPwd.findViewById(R.id.tv_ok).isEnabled());

        // An id that is not the account's linked one is refused.
        type(setPwd, R.id.et_password, "newsecret1");
        setPwd.findViewById(R.id.tv_ok).performClick();
        assertEquals("The account you signed in with is not linked to this account", waitToast());
        assertEquals(MD5Util.MD5(PASSWORD), store.getUser((String) user.get("user_id")).get("password"));

        // The button ignores taps for a second after one (blankj's debouncing listener).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        intent.putExtra("third_id", "g-1");
        HSetPwdActivity proven = Robolectric.buildActivity(HSetPwdActivity.class, intent).setup().get();
        type(proven, R.id.et_password, "newsecret1");
        proven.findViewById(R.id.tv_ok).performClick();
        assertEquals(HLoginActivity.class.getName(), nextName(proven));
        assertEquals(MD5Util.MD5("newsecret1"), store.getUser((String) user.get("user_id")).get("password"));
    }

    /**
     * Google sign-in is a service with no device here: its client either fails at once or its
     * screen comes back cancelled; either way the app must stay where it is.
     */
    private static void cancelGoogleSignIn(Activity from) {
        waitUntil(() -> true);
        ShadowActivity.IntentForResult request;
        while ((request = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (request.intent.getComponent() != null
                    && request.intent.getComponent().getClassName().startsWith("com.google.android.gms")) {
                shadowOf(from).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, new Intent());
            }
        }
        while (shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity()
                .getComponent().getClassName().startsWith("com.google.android.gms")) {
            shadowOf(from).getNextStartedActivity();
        }
        waitUntil(() -> true);
    }

    /**
     * The next activity started for a result whose class name contains name (Robolectric keeps one
     * list for the whole app, so earlier starts are skipped); the plain started list is emptied.
     */
    private static ShadowActivity.IntentForResult forResult(Activity from, String name) {
        while (true) {
            waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
            if (request.intent.getComponent() != null && request.intent.getComponent().getClassName().contains(name)) {
                while (shadowOf(from).peekNextStartedActivity() != null) {
                    shadowOf(from).getNextStartedActivity();
                }
                return request;
            }
        }
    }

    /** Taps the area code and picks the country with that code in the sahooz picker it opens. */
    private static void pickCountry(Activity phone, int code) {
        phone.findViewById(R.id.tv_86).performClick();
        ShadowActivity.IntentForResult request = forResult(phone, PickActivity.class.getName());
        PickActivity pick = Robolectric.buildActivity(PickActivity.class, request.intent).setup().get();
        ListView list = findList(pick.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).endsWith("+" + code)) {
                list.performItemClick(null, i, i);
                break;
            }
        }
        shadowOf(phone).callOnActivityResult(request.requestCode, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String sentCode(String phone) {
        LoginRoutes.State state = store.area(LoginRoutes.State.class, LoginRoutes.State::new);
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** Enters phone, asks for the code, then enters code (or the one sent) and a password and goes on. */
    private void smsStep(HPhoneLoginActivity phone, String number, String code) {
        type(phone, R.id.view_bind_phone_num_et, number);
        // forget an earlier code, so that the wait below sees the one this click asks for
        LoginRoutes.State state = store.area(LoginRoutes.State.class, LoginRoutes.State::new);
        synchronized (state) {
            state.smsCodes.remove("0086" + number);
        }
        phone.findViewById(R.id.view_bind_phone_get_code_tv).performClick();
        waitUntil(() -> sentCode("0086" + number) != null);
        type(phone, R.id.view_bind_phone_verify_code_et, code == null ? sentCode("0086" + number) : code);
        type(phone, R.id.et_password, "phonepass1");
        phone.findViewById(R.id.view_bind_phone_btn).performClick();
    }

    @Test
    public void phoneAccountResetsPasswordBySmsCode() {
        Map<String, Object> user = addAccount("carol", "phone", "00861380000000");
        HLoginActivity login = openPasswordLogin();
        type(login, R.id.et_username, "carol");
        login.findViewById(R.id.tv_find_pwd).performClick();
        HRetrievePasswordActivity retrieve = (HRetrievePasswordActivity) next(login);
        retrieve.findViewById(R.id.tv_ok).performClick();
        HPhoneLoginActivity phone = (HPhoneLoginActivity) next(retrieve);
        assertEquals("findpass", phone.getIntent().getStringExtra("type"));

        // No area code chosen yet: the code is not asked for.
        type(phone, R.id.view_bind_phone_num_et, "1380000000");
        phone.findViewById(R.id.view_bind_phone_get_code_tv).performClick();
        assertEquals(phone.getString(R.string.please_select_the_international_area_code), ShadowToast.getTextOfLatestToast());

        pickCountry(phone, 86);
        // A wrong code is refused in a dialog with the server's message.
        smsStep(phone, "1380000000", "000000");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("Wrong verification code", message.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // the user waits until the code button's countdown is over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        smsStep(phone, "1380000000", null);
        assertEquals(HLoginMainActivity.class.getName(), nextName(phone));
        assertEquals(MD5Util.MD5("phonepass1"), store.getUser((String) user.get("user_id")).get("password"));
    }

    @Test
    public void unknownPhoneRegistersNewAccount() throws Exception {
        addAccount("dave", "phone", "00861390000000");
        HLoginActivity login = openPasswordLogin();
        type(login, R.id.et_username, "dave");
        login.findViewById(R.id.tv_find_pwd).performClick();
        HRetrievePasswordActivity retrieve = (HRetrievePasswordActivity) next(login);
        retrieve.findViewById(R.id.tv_ok).performClick();
        HPhoneLoginActivity phone = (HPhoneLoginActivity) next(retrieve);
        pickCountry(phone, 86);
        smsStep(phone, "1500000000", null);
        HPerfectUserInfoActivity register = (HPerfectUserInfoActivity) next(phone);
        assertEquals("00861500000000", register.getIntent().getStringExtra("phone"));

        // The server's suggested profile fills the nickname; account and password are the user's.
        EditText nickname = register.findViewById(R.id.et_nickname);
        waitUntil(() -> nickname.getText().length() > 0);
        type(register, R.id.et_username, "erin");
        EditText password = register.findViewById(R.id.et_password);
        password.requestFocus();
        password.setText("short");
        nickname.requestFocus();
        register.findViewById(R.id.tv_ok).performClick();
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_password_one_error_hint).getVisibility());
        assertFalse(received("/api/user/registerThird"));

        // The avatar is picked from the gallery and uploaded; sex, birthday and inviter are chosen.
        String avatar = pickAvatar(register);
        register.findViewById(R.id.radio1).performClick();
        // The two sexes are one choice: picking the second unchecks the first.
        assertFalse(((RadioButton) register.findViewById(R.id.radio0)).isChecked());
        register.findViewById(R.id.tv_birthday).performClick();
        pickDate(2000, 5, 17);
        assertEquals("2000-05-17", ((TextView) register.findViewById(R.id.tv_birthday)).getText().toString());
        Map<String, Object> dave = store.findUser("account_name", "dave");
        type(register, R.id.et_sfcode, String.valueOf(dave.get("wowo_id")));

        password.requestFocus();
        password.setText("erinpass12");
        nickname.requestFocus();
        register.findViewById(R.id.tv_ok).performClick();
        // The inviter's id goes with the new user to the main screen, which takes them to his room.
        assertEquals(dave.get("wowo_id"), started(register, HMainActivity.class).getStringExtra("in_room_now"));
        Map<String, Object> erin = store.findUser("account_name", "erin");
        assertEquals(MD5Util.MD5("erinpass12"), erin.get("password"));
        assertEquals(nickname.getText().toString(), erin.get("nickname"));
        assertEquals(avatar, erin.get("icon_url"));
        assertEquals(2, erin.get("sex"));
        assertEquals("2000-05-17", erin.get("age_group"));
    }

    /** The gallery with one photo (MediaStore's images as a provider answers them). */
    public static class OnePhotoGallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection,
                                             String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path, "me.png", "image/png"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the avatar, picks the gallery's photo in the picker it opens; returns the uploaded address. */
    private String pickAvatar(HPerfectUserInfoActivity register) throws IOException {
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        OnePhotoGallery.path = photo.getPath();
        Robolectric.setupContentProvider(OnePhotoGallery.class, MediaStore.AUTHORITY);

        register.findViewById(R.id.iv_head).performClick();
        ShadowActivity.IntentForResult request = forResult(register, "HImageGridActivity");
        Activity picker = Robolectric.buildActivity(HImageGridActivity.class,
                request.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv_images);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // the camera tile comes first, then the photo
        grid.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(register).callOnActivityResult(request.requestCode, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        // the upload's wait dialog closes when the server's answer has been taken in
        Dialog waiting = ShadowDialog.getLatestDialog();
        waitUntil(() -> !waiting.isShowing());
        LoginRoutes.State state = store.area(LoginRoutes.State.class, LoginRoutes.State::new);
        synchronized (state) {
            return "/upload/" + state.images.get(0);
        }
    }

    /** Turns the open date picker's wheels to that date and confirms. */
    private static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        List<TextView> buttons = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels, buttons);
        wheels.get(0).setCurrentItem(year - 1900);
        wheels.get(1).setCurrentItem(month - 1);
        wheels.get(2).setCurrentItem(day - 1);
        for (TextView button : buttons) {
            if (button.getText().toString().equals(dialog.getContext().getString(android.R.string.ok))) {
                button.performClick();
            }
        }
    }

    private static void collect(View view, List<WheelView> wheels, List<TextView> buttons) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof TextView) {
            buttons.add((TextView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), wheels, buttons);
            }
        }
    }

    @Test
    public void bindPhoneFromTask() {
        UserModel me = logIn("frank");
        HBindPhoneActivity bind = Robolectric.buildActivity(HBindPhoneActivity.class).setup().get();
        // No area code yet: no code is sent.
        type(bind, R.id.view_bind_phone_num_et, "1370000000");
        bind.findViewById(R.id.view_bind_phone_get_code_tv).performClick();
        assertEquals(bind.getString(R.string.please_select_the_international_area_code), ShadowToast.getTextOfLatestToast());

        pickCountry(bind, 86);
        bind.findViewById(R.id.view_bind_phone_get_code_tv).performClick();
        waitUntil(() -> sentCode("00861370000000") != null);
        type(bind, R.id.view_bind_phone_verify_code_et, sentCode("00861370000000"));
        bind.findViewById(R.id.view_bind_phone_btn).performClick();
        waitUntil(bind::isFinishing);
        assertEquals("00861370000000", store.getUser(me.getUser_id()).get("phone"));
    }

    @Test
    public void logoutReturnsToLoginScreen() {
        addAccount("alice", "google_id", "g-1");
        HLoginActivity login = openPasswordLogin();
        type(login, R.id.et_username, "alice");
        type(login, R.id.et_password, PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(HMainActivity.class.getName(), nextName(login));

        // Me > settings > exit.
        HSettingActivity settings = Robolectric.buildActivity(HSettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_exit).performClick();
        assertTrue(settings.isFinishing());
        Activity splash = next(settings);
        assertTrue(splash instanceof HSplashActivity);
        assertNull(((HalanApplication) splash.getApplication()).getUser_2());
        assertEquals(HLoginMainActivity.class.getName(), nextName(splash));
    }

    /** Logs alice in with her password and opens the main screen the login asked for. */
    private HMainActivity mainAfterLogin() {
        return openMain(loginIntent());
    }

    /** Logs alice in with her password; returns the main screen's intent the login started. */
    private Intent loginIntent() {
        addAccount("alice", "google_id", "g-1");
        HLoginActivity login = openPasswordLogin();
        type(login, R.id.et_username, "alice");
        type(login, R.id.et_password, PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        return started(login, HMainActivity.class);
    }

    private HMainActivity openMain(Intent intent) {
        ActivityController<HMainActivity> main = Robolectric.buildActivity(HMainActivity.class, intent);
        opened.add(main);
        return main.setup().get();
    }

    /** Waits until the requests the screens sent so far (and those their replies sent) are answered. */
    private static void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 3; i++) {
            waitUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        }
        waitUntil(() -> true);
    }

    /** The next start of that activity (earlier starts of others are skipped). */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        final Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The shown HOkDialog-style dialog whose text is message. */
    private static Dialog dialogSaying(String message) {
        final Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView text = dialog.isShowing() ? dialog.findViewById(R.id.tv_content) : null;
                if (text != null && message.equals(text.getText().toString())) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void bannedAccountIsLoggedOutToLoginScreen() {
        HMainActivity main = mainAfterLogin();
        HalanApplication app = (HalanApplication) main.getApplication();
        assertTrue(app.getUser_2() != null);
        settle();

        // The ban arrives as the push service delivers it.
        PushIntentService push = Robolectric.buildService(PushIntentService.class).create().get();
        push.onReceiveMessageData(push, new GTTransmitMessage("app", "t1", "m1",
                "{\"msg_type\":10,\"content\":\"Your account is banned\"}".getBytes(StandardCharsets.UTF_8),
                "com.lorrotro.sweetchat", "cid"));
        Dialog notice = dialogSaying("Your account is banned");
        assertNull(app.getUser_2());

        notice.findViewById(R.id.tv_ok).performClick();
        assertTrue(main.isFinishing());
        Activity splash = startActivity(started(main, HSplashActivity.class));
        assertEquals(HLoginMainActivity.class.getName(), nextName(splash));
    }

    @Test
    public void heartbeatRefusedForBanLogsOut() {
        Intent intent = loginIntent();
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put("banned", "cheating");
        store.updateUser(String.valueOf(store.findUser("account_name", "alice").get("user_id")), changes);
        // The main screen's first heartbeat is refused for the ban.
        HMainActivity main = openMain(intent);
        dialogSaying("Banned: cheating");
        assertNull(((HalanApplication) main.getApplication()).getUser_2());
    }

    @Test
    public void signInElsewhereSendsToLoginScreen() throws Exception {
        HMainActivity main = mainAfterLogin();
        settle();
        // What the IM server tells this client when the account signs in on another device.
        Method notify = NimCore.class.getDeclaredMethod("notifyOnline", StatusCode.class);
        notify.setAccessible(true);
        notify.invoke(NimCore.get(), StatusCode.KICKOUT);

        Intent intent = started(main, HLoginMainActivity.class);
        assertTrue(intent.getBooleanExtra("is_kit", false));
        assertTrue(main.isFinishing());
        assertNull(((HalanApplication) main.getApplication()).getUser_2());
        Activity login = startActivity(intent);
        dialogSaying(login.getString(R.string.nindezhanghaoyizaiqi_24290974db788fc160169e421118b86e));
        // the way in used last (the password) is marked
        waitUntil(() -> login.findViewById(R.id.tv_hint_login_button).getVisibility() == View.VISIBLE);
    }

    /**
     * Google sign-in's answer as its screen hands it back: the signed-in account (built with the
     * library's own JSON reader, as its account store does).
     */
    private static void answerGoogle(Activity from, String id, String name) throws JSONException {
        ShadowActivity.IntentForResult request = forResult(from, "com.google.android.gms");
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"" + id + "\",\"tokenId\":\"tok-" + id
                + "\",\"email\":\"" + id + "@mail.example\",\"displayName\":\"" + name
                + "\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"obfuscatedIdentifier\":\"o-" + id + "\",\"grantedScopes\":[]}");
        shadowOf(from).callOnActivityResult(request.requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", account));
    }

    private ApiRequest lastRequest(String path) {
        ApiRequest found = null;
        for (ApiRequest request : server.received()) {
            if (request.path().equals(path)) {
                found = request;
            }
        }
        return found;
    }

    @Test
    public void googleSignInLogsLinkedAccountIn() throws Exception {
        Map<String, Object> user = addAccount("alice", "google_id", "g-1");
        Activity main = launch();
        main.findViewById(R.id.iv_login_google).performClick();
        answerGoogle(main, "g-1", "Alice G");

        assertEquals(HMainActivity.class.getName(), nextName(main));
        assertTrue(main.isFinishing());
        assertEquals("google", lastRequest("/api/user/isLoginNew").get("logintype"));
        assertTrue(lastRequest("/api/user/login").get("gg_info").contains("tok-g-1"));
        assertEquals(user.get("wowo_id"), ((HalanApplication) main.getApplication()).getUser_2().getWowo_id());
        assertEquals("Google", ((HalanApplication) main.getApplication()).getUser_2().getLogin_type());
    }

    @Test
    public void twitterSignInSendsNewUserToProfileAndCancelStays() {
        Activity main = launch();
        // Cancelled on Twitter's screen: a hint, nothing is sent.
        main.findViewById(R.id.iv_login_twitter).performClick();
        ShadowActivity.IntentForResult request = forResult(main, "OAuthActivity");
        shadowOf(main).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(waitToast().startsWith("twitter login failure"));
        assertFalse(received("/api/user/isLoginNew"));

        // Signed in: the account is checked, and an unknown one goes on to complete a profile.
        main.findViewById(R.id.iv_login_twitter).performClick();
        answerTwitter(main, 777L, "tw_erin");
        Intent profile = started(main, HPerfectUserInfoActivity.class);
        assertEquals("777", profile.getStringExtra("twitter_id"));
        assertEquals("tw_erin", profile.getStringExtra("name"));
        assertNull(profile.getStringExtra("google_id"));
        assertEquals("twitter", lastRequest("/api/user/isLoginNew").get("logintype"));
    }

    /**
     * Facebook's sign-in answers with a token; the app keeps its user id and asks Facebook's Graph
     * server for the profile, which gets no answer here (its requests are held). When a later
     * sign-in fails and the server's config says so (error_fb_id), the kept id logs the user in.
     */
    @Test
    public void facebookSignInKeepsIdAndErrorFallsBackToIt() throws Exception {
        Map<String, Object> user = addAccount("bob", "facebook_id", "fb-42");
        store.setConfig("error_fb_id", "fb_app_id");
        FacebookSdk.setExecutor(command -> {
            // Facebook's servers are not reachable from here
        });
        Activity main = launch();
        waitUntil(() -> received("/api/check/back_fb_config"));

        // Without the Facebook app the button only says so.
        main.findViewById(R.id.tv_login_facebook).performClick();
        assertEquals(main.getString(R.string.hint_facebook_app_install), ShadowToast.getTextOfLatestToast());

        FacebookAnswers.installApp();
        settle();
        main.findViewById(R.id.tv_login_facebook).performClick();
        FacebookAnswers.signIn(main, forResult(main, "FacebookActivity"), "fb-42");
        waitUntil(() -> "fb-42".equals(CMMKVUtils.outS("cfbfb_app_id")));
        assertFalse(received("/api/user/isLoginNew"));

        main.findViewById(R.id.tv_login_facebook).performClick();
        ShadowActivity.IntentForResult request = forResult(main, "FacebookActivity");
        // This time the login screen comes back without a result: the library reports an error.
        shadowOf(main).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertEquals(HMainActivity.class.getName(), nextName(main));
        assertEquals("fb-42", lastRequest("/api/user/login").get("facebook_id"));
        assertEquals(user.get("wowo_id"), ((HalanApplication) main.getApplication()).getUser_2().getWowo_id());
    }

    /**
     * The main screen's start dialogs wait in one queue of the app process (a static); each test
     * starts with an empty one, as a new process does, not with the dialogs an earlier test's screen left.
     */
    @org.junit.Before
    public void emptyDialogQueue() throws Exception {
        java.lang.reflect.Field queue = com.lorrotro.sweetchat.utils.dialog.MainPageDialogManagementUtils.class.getDeclaredField("instance");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    /** Twitter's sign-in screen, which this build doesn't hold, is played by these tests. */
    @org.junit.Before
    public void installTwitterSignIn() throws Exception {
        installScreen(new android.content.ComponentName(RuntimeEnvironment.getApplication(),
                "com.twitter.sdk.android.core.identity.OAuthActivity"), null);
    }

    @Test
    public void facebookSignInOfANewAccountGoesOnToTheProfile() throws Exception {
        FacebookAnswers.installApp();
        FacebookAnswers.profile = new JSONObject("{\"id\":\"fb-7\",\"first_name\":\"Erin\",\"last_name\":\"Fox\"}");
        Activity main = launch();
        waitUntil(() -> received("/api/check/back_fb_config"));
        settle();
        main.findViewById(R.id.tv_login_facebook).performClick();
        FacebookAnswers.signIn(main, forResult(main, "FacebookActivity"), "fb-7");
        Intent profile = started(main, HPerfectUserInfoActivity.class);
        assertEquals("fb-7", profile.getStringExtra("facebook_id"));
        assertEquals("Fox", profile.getStringExtra("name"));
        assertEquals("facebook", lastRequest("/api/user/isLoginNew").get("logintype"));
    }

    @Test
    public void facebookProvesTheLinkedAccountForANewPassword() throws Exception {
        addAccount("bob", "facebook_id", "fb-42");
        FacebookAnswers.installApp();
        FacebookAnswers.profile = new JSONObject("{\"id\":\"fb-42\"}");
        HLoginActivity login = openPasswordLogin();
        waitUntil(com.facebook.FacebookSdk::isInitialized);
        type(login, R.id.et_username, "bob");
        login.findViewById(R.id.tv_find_pwd).performClick();
        HRetrievePasswordActivity retrieve = (HRetrievePasswordActivity) next(login);
        assertEquals("Facebook", retrieve.getIntent().getStringExtra("login_type"));
        retrieve.findViewById(R.id.tv_ok).performClick();
        FacebookAnswers.signIn(retrieve, forResult(retrieve, "FacebookActivity"), "fb-42");
        assertEquals("fb-42", started(retrieve, HSetPwdActivity.class).getStringExtra("third_id"));
    }

    /**
     * Signs in today from the sign-in dialog the main screen opens; the reward names a sign-in
     * account left to bind, whose "Bind now" button is tapped.
     */
    private static void bindFromSignReward(HMainActivity main) {
        Dialog[] sign = new Dialog[1];
        // The main screen shows its start dialogs one at a time, each for 5 s while others wait;
        // the clock moves in 1 s steps so that a sign-in dialog is seen before its 5 s end, also
        // when another dialog was shown after it.
        waitUntil(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                sign[0] = shown instanceof HDailySignHintDialog && shown.isShowing() ? shown : sign[0];
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            if (sign[0] == null && latest != null && latest.isShowing()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            return sign[0] != null;
        });
        View today = sign[0].findViewById(R.id.tv_bnt_bottom_7);
        for (int day : new int[]{R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6}) {
            View button = sign[0].findViewById(day).findViewById(R.id.tv_btn_bottom);
            today = button.getVisibility() == View.VISIBLE ? button : today;
        }
        today.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HOkDailySignWarningDialog);
        TextView bind = ShadowDialog.getLatestDialog().findViewById(R.id.tv_left);
        assertEquals(main.getString(R.string.text_mashangbingding), bind.getText().toString());
        bind.performClick();
    }

    /** The server's Facebook app id sets Facebook's SDK up at the start, so binding it from the sign-in reward runs. */
    @Test
    public void signRewardBindsFacebookAndPaysTheBinding() throws Exception {
        HMainActivity main = mainAfterLogin();
        settle();
        String id = String.valueOf(store.findUser("account_name", "alice").get("user_id"));
        FacebookAnswers.installApp();
        FacebookAnswers.profile = new JSONObject("{\"id\":\"fb-9\"}");
        bindFromSignReward(main);
        int coins = (Integer) store.getUser(id).get("coin_num");
        FacebookAnswers.signIn(main, forResult(main, "FacebookActivity"), "fb-9");
        waitUntil(() -> "fb-9".equals(store.getUser(id).get("facebook_id")));
        assertEquals("sign_in_bind", lastRequest("/api/user/saveInfo").get("task_scence"));
        assertEquals(coins + 50, store.getUser(id).get("coin_num"));
    }

    /** With Google and Facebook bound, the sign-in reward binds Twitter. */
    @Test
    public void signRewardBindsTwitterWhenOnlyItIsLeft() throws Exception {
        Intent intent = loginIntent();
        String id = String.valueOf(store.findUser("account_name", "alice").get("user_id"));
        store.updateUser(id, java.util.Collections.singletonMap("facebook_id", "fb-1"));
        HMainActivity main = openMain(intent);
        settle();
        bindFromSignReward(main);
        answerTwitter(main, 321L, "alice_tw");
        waitUntil(() -> "321".equals(store.getUser(id).get("twitter_id")));
    }

    /** Twitter's sign-in screen answers with that account. */
    private static void answerTwitter(Activity from, long id, String screenName) {
        ShadowActivity.IntentForResult request = forResult(from, "OAuthActivity");
        shadowOf(from).callOnActivityResult(request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("user_id", id).putExtra("screen_name", screenName));
    }

    @Test
    public void twitterLoginThenBindGoogleFromPrompt() throws Exception {
        Map<String, Object> user = addAccount("carol", "twitter_id", "555");
        Map<String, Object> alert = new LinkedHashMap<>();
        alert.put("alert_google", true);
        store.updateUser((String) user.get("user_id"), alert);
        Activity login = launch();
        login.findViewById(R.id.iv_login_twitter).performClick();
        answerTwitter(login, 555L, "carol_tw");
        // A known account logs in; the server asks this first login to offer binding Google.
        Intent intent = started(login, HMainActivity.class);
        assertTrue(intent.getBooleanExtra("one_login", false));
        assertEquals("555", lastRequest("/api/user/login").get("twitter_id"));

        HMainActivity main = openMain(intent);
        List<Dialog> prompts = new ArrayList<>();
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof HBindGoogleEmailDialog && dialog.isShowing()) {
                    prompts.add(dialog);
                    return true;
                }
            }
            return false;
        });
        Dialog bind = prompts.get(0);
        bind.findViewById(R.id.tv_btn_next).performClick();
        assertFalse(bind.isShowing());
        answerGoogle(main, "g-77", "Carol");
        waitUntil(() -> "g-77".equals(store.getUser((String) user.get("user_id")).get("google_id")));
    }
}
