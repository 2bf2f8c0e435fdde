package com.lorrotro.sweetchat.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiRequest;
import server.StandInServer;
import server.Store;

/** Shared steps of the social and profile tests: what the screen shows, what the server got. */
final class SocialSupport {

    private SocialSupport() {
    }

    /** Lays a list out at a phone's size (a list in a page the pager has not laid out has no rows). */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The visible texts of the view tree, joined by "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The requests the server received on path. */
    static List<ApiRequest> requests(StandInServer server, String path) {
        List<ApiRequest> found = new ArrayList<>();
        for (ApiRequest request : server.received()) {
            if (request.path().equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /** A stored user's field as text. */
    static String field(Store store, Map<String, Object> user, String key) {
        return String.valueOf(store.getUser((String) user.get("user_id")).get(key));
    }

    /** The first fragment of that type in the manager's tree (child fragments included), or null. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            if (fragment.isAdded()) {
                T inner = find(fragment.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * The Moments tab (HTabDynamicSquareFragment, Dynamics and Square pages) as the main screen
     * shows it, in a plain screen of the app (the main screen itself is another area's).
     */
    static com.lorrotro.sweetchat.base.BaseActivity moments() {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.lorrotro.sweetchat.ui.activity.mine.HMineIntegralActivity.class);
        com.lorrotro.sweetchat.base.BaseActivity host = org.robolectric.Robolectric
                .buildActivity(com.lorrotro.sweetchat.ui.activity.mine.HMineIntegralActivity.class, intent).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.lorrotro.sweetchat.ui.fragment.tab.HTabDynamicSquareFragment())
                .commitNow();
        return host;
    }
}
