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
import com.lorrotro.sweetchat.ui.activity.mine.HSetNicknameAndSignActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HSetUserActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Editing one's profile from one's own page: the nickname (never blank) and the signature.
 */
public class ProfileTest extends StandInTestBase {

    private static Activity ownPage(UserModel me) {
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
        waitUntil(() -> me.getNickname().contentEquals(nickname.getText()));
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
        assertEquals("Alice", content.getText().toString());
        content.setText("Neo");
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> stored = store.findUser("wowo_id", me.getWowo_id());
        assertEquals("Neo", stored.get("nickname"));

        me.setNickname("Neo");
        Activity sign = editor(me, R.id.rl_sign);
        ((EditText) sign.findViewById(R.id.et_content)).setText("Hi there");
        sign.findViewById(R.id.tv_save).performClick();
        waitUntil(sign::isFinishing);

        Activity page = ownPage(me);
        TextView nickname = page.findViewById(R.id.tv_nickname);
        waitUntil(() -> "Neo".contentEquals(nickname.getText()));
        assertEquals("Hi there", ((TextView) page.findViewById(R.id.tv_sign)).getText().toString());
    }

    @Test
    public void blankNicknameIsNotSentAndServerRefusesOverlongOne() {
        UserModel me = logIn("Alice");
        Activity edit = startActivity(new Intent(RuntimeEnvironment.getApplication(), HSetNicknameAndSignActivity.class)
                .putExtra("page_type", "Edit nickname").putExtra("default_data", "Alice"));
        ((EditText) edit.findViewById(R.id.et_content)).setText("   ");
        edit.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a nickname", ShadowToast.getTextOfLatestToast());
        assertTrue(SocialSupport.requests(server, "/api/user/saveInfo").isEmpty());

        // The screen caps the length; the server checks it again.
        ((EditText) edit.findViewById(R.id.et_content)).setText("abcdefghijklmnopqrstuvwxyz");
        assertEquals(20, ((EditText) edit.findViewById(R.id.et_content)).getText().length());
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("user_id", me.getUser_id());
        fields.put("nickname", "abcdefghijklmnopqrstuvwxyz");
        String reply = handle("/api/user/saveInfo", fields);
        assertTrue(reply, reply.contains("\"successed\":false"));
        assertEquals("Alice", store.getUser(me.getUser_id()).get("nickname"));
    }

    private String handle(String path, Map<String, String> fields) {
        try {
            return server.routes().get(path).handle(new server.ApiRequest("POST", path, fields, new java.util.HashMap<>(), false));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
