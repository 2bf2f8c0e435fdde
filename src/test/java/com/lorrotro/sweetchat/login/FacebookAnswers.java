// Facebook stand-in for tests (Facebook's sign-in is an outside service and is not rebuilt; its
// Graph server, graph.facebook.com, can't be reached from here): gives the app the answers
// Facebook would, the login screen's result and the Graph "me" profile.
package com.lorrotro.sweetchat.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Facebook sign-in as a test answers it; the Facebook SDK itself is the real one. {@link #signIn}
 * answers the login screen the SDK opened with the result its LoginClient hands back for a signed-in
 * user. As a Robolectric shadow of GraphRequest (a test class names it in
 * {@code @Config(shadows = FacebookAnswers.class)}), a Graph request answers with {@link #profile}
 * on the main thread, as its async task would; with no profile it gets no answer, as when Facebook
 * can't be reached.
 */
@Implements(GraphRequest.class)
public class FacebookAnswers {

    /** The profile Graph's "me" request answers with, in Facebook's field names; null: no answer. */
    public static JSONObject profile;

    @RealObject
    private GraphRequest request;

    @Implementation
    protected GraphRequestAsyncTask executeAsync() {
        JSONObject answer = profile;
        if (answer != null) {
            GraphResponse response = new GraphResponse(request, null, answer.toString(), answer);
            new Handler(Looper.getMainLooper()).post(() -> request.getCallback().onCompleted(response));
        }
        return null;
    }

    @Resetter
    public static void reset() {
        profile = null;
    }

    /** The Facebook app on the device. */
    public static void installApp() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo katana = new PackageInfo();
        katana.packageName = "com.facebook.katana";
        katana.applicationInfo = new ApplicationInfo();
        katana.applicationInfo.packageName = "com.facebook.katana";
        packages.installPackage(katana);
    }

    /** Answers the Facebook login screen that from opened (request) as signed in with that Facebook user id. */
    public static void signIn(Activity from, ShadowActivity.IntentForResult request, String userId) throws Exception {
        Parcelable loginRequest = request.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("token-" + userId, FacebookSdk.getApplicationId(), userId,
                Arrays.asList("public_profile", "email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult",
                Class.forName("com.facebook.login.LoginClient$Request"), AccessToken.class);
        tokenResult.setAccessible(true);
        shadowOf(from).callOnActivityResult(request.requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, loginRequest, token)));
    }
}
