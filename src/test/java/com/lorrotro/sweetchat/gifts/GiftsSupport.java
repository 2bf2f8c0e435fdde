package com.lorrotro.sweetchat.gifts;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.fragment.gift.HBagGiftFragment;
import com.lorrotro.sweetchat.ui.fragment.gift.HGiftFragment;
import com.lorrotro.sweetchat.ui.fragment.giftdialog.GiftDialogFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Store;

/** Shared steps of the gift, store and pay tests: sign a stored user in, read what dialogs show. */
final class GiftsSupport {

    private GiftsSupport() {
    }

    /** Adds a user with these balances to the stand-in and signs the app in as that user. */
    static Map<String, Object> signIn(Store store, String nickname, int diamonds, int coins) {
        Map<String, Object> user = addUser(store, nickname, diamonds, coins);
        HalanApplication app = (HalanApplication) RuntimeEnvironment.getApplication();
        app.setUser(JSON.parseObject(JSON.toJSONString(user), UserModel.class));
        return user;
    }

    static Map<String, Object> addUser(Store store, String nickname, int diamonds, int coins) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("nickname", nickname);
        fields.put("diamond_num", diamonds);
        fields.put("coin_num", coins);
        return store.addUser(fields);
    }

    static int balance(Store store, Map<String, Object> user, String field) {
        return server.PayRoutes.intField(store.getUser((String) user.get("user_id")), field);
    }

    static int backpackDays(Store store, Map<String, Object> user, String goodsId) {
        return server.GiftRoutes.backpackDays(store, (String) user.get("user_id"), goodsId);
    }

    /** The dialog shown last, if it is still showing. */
    static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The pop-up window shown last. */
    static PopupWindow showingPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A showing dialog with a view whose text is exactly text, or null. */
    static View viewInShowingDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View found = StandInTestBase.findText(dialog.getWindow().getDecorView(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The cell (rl_all) of the gift named name on a shown page of the panel's tabs, or null. */
    static View giftCell(HGiftDialog panel, String name, boolean bag) {
        for (Fragment tab : panel.getChildFragmentManager().getFragments()) {
            if (!(tab instanceof GiftDialogFragment) || !tab.isAdded()) {
                continue;
            }
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if ((bag ? page instanceof HBagGiftFragment : page instanceof HGiftFragment) && page.getView() != null) {
                    View cell = StandInTestBase.findText(page.getView().findViewById(R.id.rv_list), name);
                    while (cell != null && cell.getId() != R.id.rl_all) {
                        cell = (View) cell.getParent();
                    }
                    if (cell != null) {
                        return cell;
                    }
                }
            }
        }
        return null;
    }

    /** All texts of the view tree, joined by "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    static String dialogTexts(Dialog dialog) {
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
