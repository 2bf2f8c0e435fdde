package com.lorrotro.sweetchat.friend.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * The feed's video cache on disk: the "video-cache" folder of the app's cache directory, where
 * the caching video proxy keeps the clips it has downloaded.
 */
public class VideoCacheUtil {

    /** Deletes every cached clip (settings' "clear cache"); IOException when a file cannot be removed. */
    public static void cleanVideoCacheDir(Context context) throws IOException {
        if (context == null) {
            return;
        }
        File external = context.getExternalCacheDir();
        deleteTree(new File(context.getCacheDir(), "video-cache"));
        if (external != null) {
            deleteTree(new File(external, "video-cache"));
        }
    }

    private static void deleteTree(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }
}
