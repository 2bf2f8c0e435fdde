/*
 * Downloads one APK with the system DownloadManager into the app's external Downloads folder, or
 * into its internal files folder when that is unavailable. The constructor settles the file name.
 * GoDownload deletes any older copy, enqueues the request, remembers its id and registers a
 * completion receiver. The receiver reacts only to that id and unregisters itself.
 * onDownloadComplete then checks the status and the optional MD5 before passing the file to
 * UtilsHelper.openFile. A failed download or a checksum mismatch ends without opening anything.
 */
package com.lorrotro.sweetchat.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;

/**
 * Downloads an APK linked from a web page with the system DownloadManager (progress shows in the
 * notification bar) and opens the installer once it is complete.
 */
public class DownApkUtil {

    private final Context mContext;
    private final String title;
    private final String description;
    private final String fileName;
    private final String url;
    private final String md5;
    /**
     * Stays -1 until enqueue returns an id; the receiver compares each broadcast's id against it.
     */
    private long downloadId = -1;
    /**
     * Non-null while a completion receiver is registered, so a second GoDownload call does not
     * register another one.
     */
    private BroadcastReceiver receiver;

    /**
     * @param title       notification title
     * @param description notification text
     * @param fileName    name to save the APK under; empty takes the last part of url
     * @param url         the APK to fetch
     * @param md5         expected MD5 of the file; empty or "none" skips the check
     */
    public DownApkUtil(Context context, String title, String description, String fileName, String url, String md5) {
        this.mContext = context.getApplicationContext();
        this.title = title;
        this.description = description;
        this.url = url;
        this.md5 = md5;
        String name = fileName;
        if (TextUtils.isEmpty(name)) {
            // With no file name given, uses the last path segment of url; a url ending in
            // /files/app-release gives app-release, which becomes app-release.apk below.
            name = Uri.parse(url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            // Falls back to the current time in milliseconds when url has no path segment.
            name = System.currentTimeMillis() + ".apk";
        }
        // Adds the .apk suffix when it is missing: update becomes update.apk.
        if (!name.endsWith(".apk")) {
            name = name + ".apk";
        }
        this.fileName = name;
    }

    /**
     * Starts the download; an earlier copy of the same file is deleted first.
     */
    public void GoDownload() {
        try {
            File file = getTargetFile();
            // Deletes any earlier copy so that the path onDownloadComplete checks holds the new
            // download and not an old file.
            if (file.exists()) {
                file.delete();
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setDescription(description);
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.fromFile(file));
            DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager == null) {
                return;
            }
            // The id is stored before the receiver is registered, so any matching broadcast is
            // compared against the right id.
            downloadId = manager.enqueue(request);
            registerReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File getTargetFile() {
        // GoDownload and onDownloadComplete both call this with the same fileName, so they resolve
        // to the same file.
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = mContext.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    private void registerReceiver() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts for any other download are ignored.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id != downloadId) {
                    return;
                }
                try {
                    // Unregisters on the first matching broadcast, so each GoDownload leads to at
                    // most one onDownloadComplete.
                    mContext.unregisterReceiver(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                receiver = null;
                onDownloadComplete();
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 a runtime receiver must declare whether it is exported; the completion
        // broadcast is sent by the system's download service, not by this app.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
    }

    private void onDownloadComplete() {
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        try (Cursor cursor = manager.query(query)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            // A download that is failed, paused or still running stops here and is not opened.
            if (status != DownloadManager.STATUS_SUCCESSFUL) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        File file = getTargetFile();
        // The MD5 is compared without regard to case; on a mismatch the file is deleted and never
        // opened.
        if (!TextUtils.isEmpty(md5) && !"none".equalsIgnoreCase(md5)
                && !md5.equalsIgnoreCase(EncryptUtils.encryptMD5File2String(file))) {
            file.delete();
            return;
        }
        UtilsHelper.openFile(mContext, file);
    }
}
