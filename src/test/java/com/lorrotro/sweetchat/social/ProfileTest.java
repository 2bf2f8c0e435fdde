/*
 * Walks the profile screens a user reaches from their own page and checks each change both on
 * screen and in the server's user store. editor follows the on-screen path: own page, edit button,
 * profile editor, then one of its rows, checking each started activity by class before it is
 * launched. Further tests cover the photo wall, settings, log upload, medals and the Me tab's
 * rows, seeding state through store, SocialSupport.call or SocialRoutes and reading recorded
 * requests back. handle calls a server route directly to send input the screen itself would not
 * send.
 */
package com.lorrotro.sweetchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.UserHeadActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HSetNicknameAndSignActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HSetUserActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.SocialRoutes;


/**
 * Editing one's profile from one's own page: the nickname (never blank) and the signature.
 */
public class ProfileTest extends StandInTestBase {

    private static Activity ownPage(UserModel me) {
        // The page is opened for the signed-in user's own wowo_id, which gives it the edit button.
        return startActivity(new Intent(RuntimeEnvironment.getApplication(), HUserPageActivity.class)
                .putExtra("wowoid", me.getWowo_id()));
    }

    /** From the page's edit button to the profile editor, then its nickname or signature row. */
    private static Activity editor(UserModel me, int row) {
        Activity page = ownPage(me);
        page.findViewById(R.id.iv_edit).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HSetUserActivity.class.getName(), next.getComponent().getClassName());
        Activity setUser = startActivity(next);
        TextView nickname = setUser.findViewById(R.id.tv_nickname);
        // Waits until the editor shows the nickname held by the caller's UserModel, so a caller
        // who renamed the user must update that model first or this wait never passes.
        waitUntil(() -> me.getNickname().contentEquals(nickname.getText()));
        // The row is clicked only after the editor has loaded the user, and must start
        // HSetNicknameAndSignActivity.
        setUser.findViewById(row).performClick();
        Intent edit = shadowOf(setUser).getNextStartedActivity();
        assertEquals(HSetNicknameAndSignActivity.class.getName(), edit.getComponent().getClassName());
        return startActivity(edit);
    }

    @Test
    public void editedNicknameAndSignShowOnUserPage() {
        UserModel me = logIn("Alice");
        Activity edit = editor(me, R.id.rl_nickname);
        EditText content = edit.findViewById(R.id.et_content);
        // The nickname editor opens filled with the current nickname.
        assertEquals("Alice", content.getText().toString());
        content.setText("Neo");
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil(edit::isFinishing);
        // The rename is checked in the store, looked up by wowo_id.
        Map<String, Object> stored = store.findUser("wowo_id", me.getWowo_id());
        assertEquals("Neo", stored.get("nickname"));

        // Keeps the local model in step with the rename, since editor waits for the nickname the
        // model holds.
        me.setNickname("Neo");
        Activity sign = editor(me, R.id.rl_sign);
        ((EditText) sign.findViewById(R.id.et_content)).setText("Hi there");
        sign.findViewById(R.id.tv_save).performClick();
        waitUntil(sign::isFinishing);

        // A newly opened own page must show both the new nickname and the new signature.
        Activity page = ownPage(me);
        TextView nickname = page.findViewById(R.id.tv_nickname);
        waitUntil(() -> "Neo".contentEquals(nickname.getText()));
        assertEquals("Hi there", ((TextView) page.findViewById(R.id.tv_sign)).getText().toString());
    }

    @Test
    public void blankNicknameIsNotSentAndServerRefusesOverlongOne() {
        UserModel me = logIn("Alice");
        // Opened directly with page_type and default_data extras instead of through the editor
        // path.
        Activity edit = startActivity(new Intent(RuntimeEnvironment.getApplication(), HSetNicknameAndSignActivity.class)
                .putExtra("page_type", "Edit nickname").putExtra("default_data", "Alice"));
        ((EditText) edit.findViewById(R.id.et_content)).setText("   ");
        edit.findViewById(R.id.tv_save).performClick();
        // Idling lets the toast from the save click be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a nickname", ShadowToast.getTextOfLatestToast());
        assertTrue(SocialSupport.requests(server, "/api/user/saveInfo").isEmpty());

        // The screen caps the length; the server checks it again.
        ((EditText) edit.findViewById(R.id.et_content)).setText("abcdefghijklmnopqrstuvwxyz");
        // Setting 26 letters leaves 20 in the field, so the screen caps input at 20 characters;
        // the server is then sent all 26 directly.
        assertEquals(20, ((EditText) edit.findViewById(R.id.et_content)).getText().length());
        // LinkedHashMap keeps the fields in the order they are put.
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("user_id", me.getUser_id());
        fields.put("nickname", "abcdefghijklmnopqrstuvwxyz");
        // handle goes straight to the route, past the screen's length cap.
        String reply = handle("/api/user/saveInfo", fields);
        assertTrue(reply, reply.contains("\"successed\":false"));
        // The refused request leaves the stored nickname as it was.
        assertEquals("Alice", store.getUser(me.getUser_id()).get("nickname"));
    }

    @Test
    public void photosAddedToWallAreSharedThenReorderedAndDeleted() {
        UserModel me = logIn("Alice");
        // Add two photos from the empty wall's add cell: each goes up as user_photo and joins the wall.
        Activity adding = startActivity(new Intent(RuntimeEnvironment.getApplication(), UserHeadActivity.class));
        androidx.recyclerview.widget.RecyclerView cells = adding.findViewById(R.id.rv_head);
        for (String name : new String[]{"one", "two"}) {
            // At least the add cell must be bound before the count is read.
            waitUntil(() -> cells.getAdapter().getItemCount() >= 1);
            // The count before adding lets the wait below expect exactly one more cell per photo.
            int before = cells.getAdapter().getItemCount();
            SocialSupport.layout(cells);
            // The last adapter position is the add cell, so tapping its photo view starts the
            // picker.
            cells.getLayoutManager().findViewByPosition(cells.getAdapter().getItemCount() - 1).findViewById(R.id.iv_photo).performClick();
            Intent pick = shadowOf(adding).getNextStartedActivity();
            // The picker intent is answered with RESULT_OK and the picked photo.
            shadowOf(adding).receiveResult(pick, Activity.RESULT_OK, SocialSupport.picked(SocialSupport.photo(name)));
            waitUntil(() -> cells.getAdapter().getItemCount() == before + 1);
        }
        String added = SocialSupport.call(server, "/api/user/getPhotoWall", "wowo_id", me.getWowo_id());
        // indexOf above 0 requires the first photo to be listed, and the first before the second
        // keeps the order they were added in.
        assertTrue(added, added.indexOf("_one") > 0 && added.indexOf("_one") < added.indexOf("_two"));
        // Leaving offers to share the photos added since the wall first had some: only the second.
        adding.findViewById(R.id.btn_back).performClick();
        // Answering Yes to the leave dialog makes the screen share photos and finish.
        SocialSupport.clickInDialog("Yes");
        waitUntil(adding::isFinishing);
        // The shared photos are read from the photos field of the first create_photo request.
        String shared = SocialSupport.requests(server, "/api/user_post/create_photo").get(0).get("photos");
        assertTrue(shared, shared.contains("_two") && !shared.contains("_one"));

        Activity setUser = startActivity(new Intent(RuntimeEnvironment.getApplication(), HSetUserActivity.class));
        androidx.recyclerview.widget.RecyclerView photos = setUser.findViewById(R.id.rv_head);
        // The profile editor's photo list must hold both photos before it is laid out.
        waitUntil(() -> photos.getAdapter().getItemCount() >= 2);
        SocialSupport.layout(photos);
        // Tapping the first photo opens the wall editor, whose intent is kept and reused below.
        photos.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_photo).performClick();
        Intent next = shadowOf(setUser).getNextStartedActivity();
        assertEquals(UserHeadActivity.class.getName(), next.getComponent().getClassName());
        Activity wall = startActivity(next);
        androidx.recyclerview.widget.RecyclerView grid = wall.findViewById(R.id.rv_head);
        // Three cells: the two photos and the add cell.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        SocialSupport.layout(grid);

        // Drag the second photo onto the first, then save: the server keeps the new order.
        ((com.lorrotro.sweetchat.ui.adapter.UserPhotoDragAdapter) grid.getAdapter()).onItemMove(
                grid.findViewHolderForAdapterPosition(1), grid.findViewHolderForAdapterPosition(0));
        wall.findViewById(R.id.tv_save).performClick();
        waitUntil(wall::isFinishing);
        String order = SocialSupport.call(server, "/api/user/getPhotoWall", "wowo_id", me.getWowo_id());
        assertTrue(order, order.indexOf("_two") < order.indexOf("_one"));

        // Delete the first photo from its menu; the wall reloads with one photo and the add cell.
        Activity again = startActivity(next);
        androidx.recyclerview.widget.RecyclerView grid2 = again.findViewById(R.id.rv_head);
        waitUntil(() -> grid2.getAdapter().getItemCount() == 3);
        SocialSupport.layout(grid2);
        // Position 0 now holds the second photo added, which the Delete entry removes.
        grid2.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_photo).performClick();
        SocialSupport.clickInDialog("Delete");
        // Two cells remain: one photo and the add cell.
        waitUntil(() -> grid2.getAdapter().getItemCount() == 2);
        String left = SocialSupport.call(server, "/api/user/getPhotoWall", "wowo_id", me.getWowo_id());
        assertTrue(left, left.contains("_one") && !left.contains("_two"));
        // An order naming photos that are not on the wall is refused.
        String wrong = SocialSupport.call(server, "/api/user/updateUserPhoto", "user_id", me.getUser_id(),
                "photos", "[{\"id\":\"2\",\"index_num\":0}]");
        // The refusal shows as successed false in the reply body.
        assertTrue(wrong, wrong.contains("\"successed\":false"));
    }

    @Test
    public void settingsFromMeTabSaveShowCityAndClearCache() {
        UserModel me = logIn("Alice");
        com.lorrotro.sweetchat.base.BaseActivity main = SocialSupport.host(new com.lorrotro.sweetchat.ui.fragment.tab.HTabMineNewFragment());
        // The settings row on the hosted Me tab must start HSettingActivity.
        main.findViewById(R.id.rl_setting).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity.class.getName(), next.getComponent().getClassName());
        Activity settings = startActivity(next);

        // The show-city switch flips the stored setting and the app's copy of the user.
        android.widget.CompoundButton city = settings.findViewById(R.id.cb_button);
        // The stored value must become the opposite of the switch's present state: checked gives
        // 0, unchecked gives 1.
        int wanted = city.isChecked() ? 0 : 1;
        city.performClick();
        waitUntil(() -> "Set successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Both sides pass through String.valueOf, so the check holds whether the store keeps the
        // value as a number or as a string.
        assertEquals(String.valueOf(wanted), String.valueOf(store.getUser(me.getUser_id()).get("can_show_city")));
        // The application's in-memory user must change too, not just the stored record.
        assertEquals(wanted, ((com.lorrotro.sweetchat.app.HalanApplication) RuntimeEnvironment.getApplication()).getUser_2().getCan_show_city());

        settings.findViewById(R.id.rl_clean).performClick();
        // Clearing the cache is checked by its success toast alone.
        waitUntil(() -> "Cleared successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void uploadedLogsAreStoredInTheCloudAndTheirAddressesReported() throws Exception {
        logIn("Alice");
        Activity settings = startActivity(new Intent(RuntimeEnvironment.getApplication(),
                com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity.class));
        // The logs go into a log folder under the message root path; mkdirs makes the folder when
        // it is missing.
        java.io.File logs = new java.io.File(com.lorrotro.sweetchat.msg.manager.AppStorege.getMsgRootPath(settings), "log");
        logs.mkdirs();
        java.nio.file.Files.write(new java.io.File(logs, "chatRoom.log").toPath(), "room log".getBytes());
        java.nio.file.Files.write(new java.io.File(logs, "nim_sdk.log").toPath(), "im log".getBytes());
        settings.findViewById(R.id.rl_upload_log).performClick();
        // Waits for the first report of uploaded log addresses.
        waitUntil(() -> !SocialSupport.requests(server, "/api/upload/log_file").isEmpty());
        com.alibaba.fastjson.JSONArray names = com.alibaba.fastjson.JSON.parseArray(
                SocialSupport.requests(server, "/api/upload/log_file").get(0).get("file_names"));
        // Two addresses are reported, room log first and IM log second, and fetching each returns
        // its exact content.
        assertEquals(2, names.size());
        assertEquals("room log", SocialSupport.fetch(names.getString(0)));
        assertEquals("im log", SocialSupport.fetch(names.getString(1)));

        // Without a room log the IM log still goes up, and only its address is reported.
        new java.io.File(logs, "chatRoom.log").delete();
        settings.findViewById(R.id.rl_upload_log).performClick();
        // The second upload's report is the request at index 1.
        waitUntil(() -> SocialSupport.requests(server, "/api/upload/log_file").size() == 2);
        names = com.alibaba.fastjson.JSON.parseArray(SocialSupport.requests(server, "/api/upload/log_file").get(1).get("file_names"));
        assertEquals(1, names.size());
        assertEquals("im log", SocialSupport.fetch(names.getString(0)));
    }

    @Test
    public void medalsFromMeTabListTheUsersMedals() {
        UserModel me = logIn("Alice");
        com.lorrotro.sweetchat.base.BaseActivity main = SocialSupport.host(new com.lorrotro.sweetchat.ui.fragment.tab.HTabMineNewFragment());
        main.findViewById(R.id.rl_xunzhang).performClick();
        // The intent is kept so the medal page can be reopened after the store changes.
        Intent none = shadowOf(main).getNextStartedActivity();
        assertEquals(com.lorrotro.sweetchat.ui.activity.MedalActivity.class.getName(), none.getComponent().getClassName());
        startActivity(none);
        // With no medals, the page shows a toast.
        waitUntil(() -> "No medals yet".equals(ShadowToast.getTextOfLatestToast()));

        // Two medals awarded: the page lists both.
        java.util.List<Map<String, Object>> medals = new java.util.ArrayList<>();
        for (String img : new String[]{"/medal/star.png", "/medal/crown.png"}) {
            medals.add(java.util.Collections.singletonMap("img", img));
        }
        // Two medal entries, each holding an img path, are written to the user's record.
        store.updateUser(me.getUser_id(), java.util.Collections.singletonMap("user_medal", medals));
        Activity page = startActivity(none);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.rv_list);
        // The adapter is checked for null because it may be set only once the load comes back.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void meTabCpRowOpensThePartnerAndInfoRowsOpenTheirPages() {
        UserModel me = logIn("Alice");
        Map<String, Object> bob = store.addUser("Bob");
        // Links the signed-in user and the second user as a cp pair in the store.
        SocialRoutes.addCp(store, me.getWowo_id(), (String) bob.get("wowo_id"));
        com.lorrotro.sweetchat.base.BaseActivity main = SocialSupport.host(new com.lorrotro.sweetchat.ui.fragment.tab.HTabMineNewFragment());
        androidx.recyclerview.widget.RecyclerView cps = main.findViewById(R.id.rv_cp);
        waitUntil(() -> {
            SocialSupport.layout(cps);
            // The cp list's text must start with the partner's name and the cp label.
            return SocialSupport.texts(cps).startsWith("Bob|cp|");
        });
        cps.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_all).performClick();
        // Tapping the cp row opens the partner's page, named by the wowoid extra.
        assertEquals(bob.get("wowo_id"), shadowOf(main).getNextStartedActivity().getStringExtra("wowoid"));

        // rows and pages are parallel arrays: row i must open HToWebActivity with page i's
        // address.
        int[] rows = {R.id.rl_lv_list, R.id.fl_statistical_go, R.id.rl_callme};
        String[] pages = {com.lorrotro.sweetchat.constant.InterfaceAddress.URL_USER_LEVEL,
                com.lorrotro.sweetchat.constant.InterfaceAddress.URL_STATISTICS, com.lorrotro.sweetchat.constant.InterfaceAddress.URL_KeFu};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(com.lorrotro.sweetchat.ui.activity.HToWebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i], page.getStringExtra("url"));
        }
    }

    @Test
    public void meTabInviteRowOpensTheInvitePageTheServerNames() {
        UserModel me = logIn("Alice");
        com.lorrotro.sweetchat.base.BaseActivity main = SocialSupport.host(new com.lorrotro.sweetchat.ui.fragment.tab.HTabMineNewFragment());
        // The invite row is checked only after the tab has stored a non-empty value under
        // url_invite_user.
        waitUntil(() -> !android.text.TextUtils.isEmpty(com.lorrotro.sweetchat.utils.CMMKVUtils.outS("url_invite_user")));
        android.view.View invite = main.findViewById(R.id.rl_invite);
        assertEquals(android.view.View.VISIBLE, invite.getVisibility());
        invite.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(com.lorrotro.sweetchat.ui.activity.HToWebActivity.class.getName(), page.getComponent().getClassName());
        // The expected address is the invite page with the user's wowo_id appended.
        assertEquals("https://api.app.example/h5/invite/index.html?wowo_id=" + me.getWowo_id(), page.getStringExtra("url"));
    }

    @Test
    public void meTabVipRowShowsTheTierAndOpensItsAristocracyPage() {
        UserModel me = logIn("Alice");
        com.lorrotro.sweetchat.base.BaseActivity main = SocialSupport.host(new com.lorrotro.sweetchat.ui.fragment.tab.HTabMineNewFragment());
        TextView hint = main.findViewById(R.id.tv_vip_hint_open);
        // With no tier the hint says the first tier is not held yet and the button offers to
        // activate.
        assertEquals("You are not yet a Viscount", hint.getText().toString());
        assertEquals("Activate", ((TextView) main.findViewById(R.id.tv_btn_open_vip)).getText().toString());

        // Alice holds the second tier: the tab reloads her and shows it; the button opens that tier.
        store.updateUser(me.getUser_id(), java.util.Collections.singletonMap("vip_level", 2));
        // The refresh event makes the tab reload the user, and the tier name showing in tv_guizu
        // marks that reload as done.
        com.lorrotro.sweetchat.utils.EventUtil.post(new com.lorrotro.sweetchat.event.RefreshUserInfoEvent());
        waitUntil(() -> "Count".contentEquals(((TextView) main.findViewById(R.id.tv_guizu)).getText()));
        assertEquals("You are a Count", hint.getText().toString());
        main.findViewById(R.id.tv_btn_open_vip).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity.class.getName(), next.getComponent().getClassName());
        // With vip_level 2 the intent's sIndex extra is 1; the default of -1 makes a missing extra
        // fail the check.
        assertEquals(1, next.getIntExtra(com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity.sIndex, -1));
        // The page it opens names her tier as the tab does.
        androidx.fragment.app.FragmentActivity tiers = (androidx.fragment.app.FragmentActivity) startActivity(next);
        // Looks among the tier page's fragments for the one whose param2 argument is 1, the same
        // index the intent carried, and waits for its hint to match the tab's.
        waitUntil(() -> tiers.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && f.getArguments().getInt("param2") == 1
                && "You are a Count".contentEquals(((TextView) f.getView().findViewById(R.id.tv_hint_view)).getText())));
    }

    private String handle(String path, Map<String, String> fields) {
        try {
            // Sends the fields as a POST straight to the route's handler and returns its reply
            // body.
            return server.routes().get(path).handle(new server.ApiRequest("POST", path, fields, new java.util.HashMap<>(), false));
        } catch (Exception e) {
            // Wrapping in AssertionError makes any failure inside the handler fail the test with
            // its cause.
            throw new AssertionError(e);
        }
    }
}
