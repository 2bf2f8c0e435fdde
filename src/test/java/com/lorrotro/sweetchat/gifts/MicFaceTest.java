/*
 * Drives the mic-face dialog inside a Robolectric activity and checks, through the EventBus events
 * it posts, which face taps send a face and which stop to offer a VIP tier. The test registers
 * itself on the default EventBus before each test and unregisters after it, so its two subscriber
 * methods collect every SendMicFaceEvent and JsCallBackEvent into one list in arrival order. Each
 * test calls open first, because tapFace searches the dialog that open stores in the faces field.
 */
package com.lorrotro.sweetchat.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.SendMicFaceEvent;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.dialog.HMicFaceDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseDialog;
import com.lorrotro.sweetchat.ui.fragment.gift.HMicFaceFragment;
import com.lorrotro.sweetchat.ui.fragment.gift.HMicFaceVipFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Mic faces in a room: a locked VIP face, a free face, an open VIP face in a game room. */
public class MicFaceTest extends StandInTestBase {

    /**
     * Filled by both subscribers; the tests assert on its size and on the type and order of its
     * entries.
     */
    private final List<Object> events = new ArrayList<>();
    private HMicFaceDialog faces;

    @Subscribe
    public void onFace(SendMicFaceEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onGame(JsCallBackEvent event) {
        events.add(event);
    }

    @Before
    public void listen() {
        // Without this registration the subscribers get nothing and every count assertion reads 0.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Unregistering keeps this test instance from hearing events posted by a later test.
        EventBus.getDefault().unregister(this);
    }

    /** Taps the face named name on a page of type page. */
    private void tapFace(Class<? extends Fragment> page, String name) {
        // A one-element array, because the polled lambda cannot assign a local variable.
        View[] found = new View[1];
        waitUntil(() -> {
            // Searches each child page of the dialog until one of the requested type has a view
            // holding the text; returning false keeps waitUntil polling while pages are still
            // being built.
            for (Fragment f : faces.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    found[0] = findText(f.getView(), name);
                    if (found[0] != null) {
                        return true;
                    }
                }
            }
            return false;
        });
        View cell = found[0];
        // Climbs from the matched text view to the list cell, the view whose parent is the
        // RecyclerView, because the click target R.id.ll_all lives inside that cell.
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        cell.findViewById(R.id.ll_all).performClick();
        // Runs the main looper's pending work so that whatever the click posts has happened before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(List<MicPlaceModel> seats, boolean game) {
        // The activity serves only as a host whose fragment manager shows the dialog.
        HGoldActivity host = Robolectric.buildActivity(HGoldActivity.class).setup().get();
        faces = new HMicFaceDialog(host, "room1", seats, game);
        faces.show(host.getSupportFragmentManager(), "micFace");
        // Advances the main looper 1100 ms so that work the dialog posts with a delay up to that
        // long has run before any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void lockedVipFaceAsksForATierFreeFaceIsSentAtOnce() {
        GiftsSupport.signIn(store, "me", 500, 0);
        Map<String, Object> friend = GiftsSupport.addUser(store, "friend", 0, 0);
        MicPlaceModel seat = new MicPlaceModel();
        seat.setMic_num(1);
        // is_null 0 marks the seat as taken, here by the friend's wowo_id.
        seat.setIs_null(0);
        seat.setMic_wowo_id((String) friend.get("wowo_id"));
        List<MicPlaceModel> seats = new ArrayList<>();
        seats.add(seat);

        open(seats, false);
        // Switches the dialog to its VIP page so that an HMicFaceVipFragment exists to be
        // searched.
        faces.getView().findViewById(R.id.fl_vip).performClick();
        tapFace(HMicFaceVipFragment.class, "vip 1");
        // With no VIP level, the VIP face opens the tier purchase dialog and posts nothing, so the
        // list is still empty.
        assertTrue(GiftsSupport.showingDialog() instanceof AristocracyPurchaseDialog);
        assertEquals(0, events.size());

        // The free face on the ordinary page is sent at once as one SendMicFaceEvent with the id
        // face1.
        tapFace(HMicFaceFragment.class, "face 1");
        assertEquals(1, events.size());
        assertEquals("face1", ((SendMicFaceEvent) events.get(0)).getFaceModel().getId());
    }

    @Test
    public void anOpenVipFacePickedInAGameRoomGoesToTheGame() {
        Map<String, Object> me = GiftsSupport.signIn(store, "me", 500, 0);
        // vip_level 1 unlocks the VIP face, and the game flag passed to open routes it as a
        // JsCallBackEvent whose JSON data carries face_id vip1.
        store.updateUser((String) me.get("user_id"), Collections.singletonMap("vip_level", 1));

        open(new ArrayList<>(), true);
        faces.getView().findViewById(R.id.fl_vip).performClick();
        tapFace(HMicFaceVipFragment.class, "vip 1");
        assertEquals(1, events.size());
        assertEquals("vip1", JSON.parseObject(((JsCallBackEvent) events.get(0)).getData()).getString("face_id"));
    }
}
