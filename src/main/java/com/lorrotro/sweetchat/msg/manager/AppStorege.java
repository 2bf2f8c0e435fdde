package com.lorrotro.sweetchat.msg.manager;

import android.content.Context;

import java.io.File;

/**
 * Where the IM and chat-room files (logs, downloads) live: a "msg" folder in the app's external
 * files folder, or in its internal files folder when there is no external storage.
 */
public class AppStorege {

    private AppStorege() {
    }

    public static String getMsgRootPath(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File root = new File(base, "msg");
        if (!root.exists()) {
            root.mkdirs();
        }
        return root.getPath();
    }
}
