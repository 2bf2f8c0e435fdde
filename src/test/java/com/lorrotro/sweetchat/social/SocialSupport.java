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

    /** The row at position as the list would show it (built and bound by its adapter). */
    @SuppressWarnings("unchecked")
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Lets a second pass (a debounced button takes the next click after a short pause). */
    static void pause() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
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

    /** The first shown TextView of the tree with exactly that text, or null. */
    static TextView textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** What the server replies to path with these fields (as another user's app would send them). */
    static String call(StandInServer server, String path, String... keyValues) {
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            fields.put(keyValues[i], keyValues[i + 1]);
        }
        try {
            return server.routes().get(path).handle(new ApiRequest("POST", path, fields, new java.util.HashMap<>(), false));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The text a stored file's address serves (as an image or log viewer would fetch it). */
    static String fetch(String address) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(address).openConnection();
        try (java.io.InputStream in = connection.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** A small picture file, as the album picker hands one back. */
    static java.io.File photo(String name) {
        try {
            java.io.File file = java.io.File.createTempFile(name, ".png");
            java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            file.deleteOnExit();
            return file;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The phone's gallery (MediaStore) holding these files, as a picked photo is held there. */
    static void inGallery(java.io.File... files) {
        android.content.ContentProvider gallery = new android.content.ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                                 String[] args, String sortOrder) {
                android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_id"});
                for (int i = 0; i < files.length; i++) {
                    if (args != null && args.length > 0 && files[i].getPath().equals(args[0])) {
                        cursor.addRow(new Object[]{i + 1});
                    }
                }
                return cursor;
            }

            @Override
            public String getType(android.net.Uri uri) {
                return "image/png";
            }

            @Override
            public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
                return null;
            }

            @Override
            public int delete(android.net.Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", gallery);
    }

    /** The album picker's answer with these files picked. */
    static android.content.Intent picked(java.io.File... files) {
        ArrayList<com.lorrotro.sweetchat.msg.module.GLImage> images = new ArrayList<>();
        for (java.io.File file : files) {
            com.lorrotro.sweetchat.msg.module.GLImage image = new com.lorrotro.sweetchat.msg.module.GLImage();
            image.setPath(file.getPath());
            image.setName(file.getName());
            images.add(image);
        }
        return new android.content.Intent().putExtra("extra_result_items", images);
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
        return host(new com.lorrotro.sweetchat.ui.fragment.tab.HTabDynamicSquareFragment());
    }

    /** A main-screen tab fragment in a plain screen of the app. */
    static com.lorrotro.sweetchat.base.BaseActivity host(Fragment tab) {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.lorrotro.sweetchat.ui.activity.mine.HMineIntegralActivity.class);
        com.lorrotro.sweetchat.base.BaseActivity host = org.robolectric.Robolectric
                .buildActivity(com.lorrotro.sweetchat.ui.activity.mine.HMineIntegralActivity.class, intent).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    /** Clicks the item with that text in whichever shown dialog holds it (e.g. an HBottomDialog sheet). */
    static void clickInDialog(String text) {
        View item = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            View found = dialog.isShowing() ? textView(dialog.getWindow().getDecorView(), text) : null;
            item = found != null ? found : item;
        }
        if (item == null) {
            throw new AssertionError("no dialog shows " + text);
        }
        item.performClick();
    }
}
