/*
 * Taps screen positions on the Me tab and a user page, then checks which activity starts or which
 * drawable the follow button shows. The Config qualifier fixes a 360 by 640 dp screen, so views
 * sit at known spots and may need scrolling into the window before a touch lands. scrollAndTouch
 * scrolls, waits out the click debounce and then touches; opened and shown read the results back
 * from Robolectric shadows.
 */
package com.lorrotro.sweetchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabMineNewFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** A finger on a word of the Me tab or a user page does what the word says. */
@Config(qualifiers = "w360dp-h640dp")
public class MeScreensTest extends StandInTestBase {

    /** A tap where v is drawn once scrolled into the window, past the app's click debounce (what a finger reaches, unlike performClick). */
    private static void scrollAndTouch(View v) {
        // With immediate set to true, parents scroll at once without animation, so the view is in
        // place before the touch.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // Waits 850 ms of wall-clock time by polling, so a touch right after an earlier tap is not
        // dropped by the debounce.
        long end = System.currentTimeMillis() + 850;
        waitUntil(() -> System.currentTimeMillis() > end);
        touch(v);
    }

    private static String opened(Activity from) {
        // Reading the next started activity takes it off the shadow's queue, so each call sees the
        // activity started after the one before.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static int shown(ImageView image) {
        // getCurrent picks the drawable for the view's present state, and its source resource id
        // is what the tests compare with R.drawable ids.
        return shadowOf(image.getDrawable().getCurrent()).getCreatedFromResId();
    }

    @Test
    public void meTabNobilityAndStoreWordsOpenTheirScreens() {
        logIn("Alice");
        Activity main = SocialSupport.host(new HTabMineNewFragment());
        // Idling lets the hosted tab finish its layout before positions are touched.
        shadowOf(Looper.getMainLooper()).idle();
        scrollAndTouch(main.findViewById(R.id.tv_vip_hint_open));
        assertEquals(OpenAristocracyActivity.class.getName(), opened(main));
        scrollAndTouch(main.findViewById(R.id.tv_store));
        assertEquals(StoreActivity.class.getName(), opened(main));
    }

    @Test
    public void userPageBackClosesAndFollowSaysFollowing() {
        UserModel me = logIn("Alice");
        Activity own = startActivity(new Intent(RuntimeEnvironment.getApplication(), HUserPageActivity.class)
                .putExtra("wowoid", me.getWowo_id()));
        // The touch goes to the second child of the back bar, which must close the screen.
        scrollAndTouch(((ViewGroup) own.findViewById(R.id.rl_back)).getChildAt(1));
        assertTrue(own.isFinishing());

        Map<String, Object> bob = store.addUser("Bob");
        Activity page = startActivity(new Intent(RuntimeEnvironment.getApplication(), HUserPageActivity.class)
                .putExtra("wowoid", (String) bob.get("wowo_id")));
        waitUntil(() -> "Bob".contentEquals(((TextView) page.findViewById(R.id.tv_nickname)).getText()));
        ImageView follow = page.findViewById(R.id.iv_follow);
        // Before following, the button shows the follow drawable; once it is selected it must show
        // the following one.
        assertEquals(R.drawable.btn_ph_follow, shown(follow));
        scrollAndTouch(follow);
        waitUntil(follow::isSelected);
        assertEquals(R.drawable.lay_me_btn_ph_following, shown(follow));
    }
}
