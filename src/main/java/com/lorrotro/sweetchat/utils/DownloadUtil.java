/*
 * Streams an HTTP response body to a file on OkHttp's background thread and reports back through a
 * listener on the main thread. download builds the request and enqueues it on the single shared
 * client. onResponse copies the body in 8 KB chunks and posts progress only when the whole-number
 * percentage changes. Every failure, from a malformed URL to an I/O error while writing, goes
 * through postFailed. Success is posted only after the streams are closed and the response is
 * released.
 */
package com.lorrotro.sweetchat.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file over HTTP to a given path with OkHttp. The listener is called on the main
 * thread: progress as a percentage from 0 to 100, then success with the saved path, or failure.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    /**
     * Moves listener calls onto the main thread, because OkHttp runs its callbacks on its own
     * threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * synchronized, so concurrent first calls still create only one instance and one client.
     */
    public static synchronized DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      the file to fetch
     * @param savePath the full path of the file to write; its folder is created when missing
     * @param listener told about progress and the outcome
     */
    public void download(final String url, final String savePath, final OnDownloadListener listener) {
        final Request request;
        try {
            // A malformed url makes the builder throw; the error is reported to the listener as a
            // failure instead of reaching the caller.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            e.printStackTrace();
            postFailed(listener);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as a failure, and the response is
                // closed to free its connection.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    postFailed(listener);
                    return;
                }
                File file = new File(savePath);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // One buffer is reused for every read, so each step writes at most 8192 bytes.
                byte[] buf = new byte[8192];
                int lastProgress = -1;
                try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                    long total = body.contentLength();
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // contentLength is -1 when the server sends no length; then no progress is
                        // posted, only the final outcome.
                        if (total > 0) {
                            // Example: 3,000,000 of 12,000,000 bytes gives 25; multiplying before
                            // dividing keeps the integer result from falling to 0.
                            final int progress = (int) (sum * 100 / total);
                            // Posts only when the percentage changes, so at most 101 progress
                            // updates reach the main thread, not one per chunk.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    postFailed(listener);
                    // Returns here so a failed write is never also reported as a success; the
                    // finally block still closes the response.
                    return;
                } finally {
                    response.close();
                }
                // The absolute path is reported, so a relative savePath comes back resolved.
                final String path = file.getAbsolutePath();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadSuccess(path);
                    }
                });
            }
        });
    }

    private void postFailed(final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    public interface OnDownloadListener {

        /** The whole file is written to path. */
        void onDownloadSuccess(String path);

        /** progress: percentage from 0 to 100. */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
