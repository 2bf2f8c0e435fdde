package com.lorrotro.sweetchat.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity;
import com.lorrotro.sweetchat.ui.activity.aristocracy.PrivacySettingsActivity;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseCompleteDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseDialog;
import com.lorrotro.sweetchat.ui.fragment.aristocracy.OpenAristocracyFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import server.PayRoutes;

/** Buying the first aristocracy tier with diamonds, the refusal when they are too few (job 8.8), and the VIP privacy settings (8.9). */
public class AristocracyTest extends StandInTestBase {

    private OpenAristocracyActivity tiers;

    /** Lets the buy button's shared debounce (a static of the click library) end before the next test. */
    @After
    public void endDebounce() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Opens the tiers, taps the first tier's buy button and confirms the price question. */
    private void buyFirstTier() {
        tiers = Robolectric.buildActivity(OpenAristocracyActivity.class).setup().get();
        View[] buy = new View[1];
        waitUntil(() -> {
            for (Fragment f : tiers.getSupportFragmentManager().getFragments()) {
                if (f instanceof OpenAristocracyFragment && f.getView() != null
                        && f.getArguments().getInt("param2") == 0) {
                    buy[0] = f.getView().findViewById(R.id.tv_btn_open_vip);
                }
            }
            return buy[0] != null;
        });
        buy[0].performClick();
        Dialog question = GiftsSupport.showingDialog();
        assertTrue(question instanceof AristocracyPurchaseDialog);
        question.findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void buyingATierTakesItsPriceAndGrantsIt() {
        Map<String, Object> me = GiftsSupport.signIn(store, "noble", 5000, 0);
        buyFirstTier();
        waitUntil(() -> GiftsSupport.showingDialog() instanceof AristocracyPurchaseCompleteDialog);
        assertEquals(2000, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals(1, GiftsSupport.balance(store, me, "vip_level"));
    }

    @Test
    public void tooFewDiamondsLeadToTheRechargeQuestion() {
        Map<String, Object> me = GiftsSupport.signIn(store, "commoner", 100, 0);
        buyFirstTier();
        waitUntil(() -> GiftsSupport.showingDialog() instanceof AristocracyPurchaseDialog
                && GiftsSupport.dialogTexts(GiftsSupport.showingDialog())
                .contains(tiers.getString(R.string.nindezuanshiyuebuzu)));
        assertEquals(100, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals(0, GiftsSupport.balance(store, me, "vip_level"));
    }

    /** Opens the privacy settings of a user of that tier, taps the first setting and confirms. */
    private String switchFirstPrivacySetting(String nickname, int vipLevel) {
        String id = (String) GiftsSupport.signIn(store, nickname, 0, 0).get("user_id");
        store.updateUser(id, Collections.singletonMap("vip_level", vipLevel));
        PrivacySettingsActivity screen = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        assertEquals("Hide online status", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());
        rows.getChildAt(0).performClick();
        Dialog question = GiftsSupport.showingDialog();
        assertTrue(question instanceof AristocracyPurchaseDialog);
        question.findViewById(R.id.tv_right).performClick();
        return id;
    }

    @Test
    public void aristocratTurnsAPrivacySettingOn() {
        String id = switchFirstPrivacySetting("noble", 1);
        waitUntil(() -> Integer.valueOf(1).equals(
                PayRoutes.state(store).privacy.getOrDefault(id, Collections.emptyMap()).get("hide_online")));
    }

    @Test
    public void commonerCannotChangePrivacy() {
        String id = switchFirstPrivacySetting("commoner", 0);
        waitUntil(() -> "Only aristocrats can change this".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PayRoutes.state(store).privacy.getOrDefault(id, Collections.emptyMap()).isEmpty());
    }
}
