// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), not served by any registry: a renderer that decodes and draws nothing; only the members this app calls.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads animations. This stand-in decodes nothing: a source that exists (any URL, an asset that
 * is present) is reported as an empty animation through onComplete; a missing asset is reported
 * through onError. Results arrive on the main thread, after the call returns.
 */
public class SVGAParser {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        report(url != null, callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean found = false;
        if (context != null && name != null) {
            try (InputStream ignored = context.getAssets().open(name)) {
                found = true;
            } catch (IOException e) {
                found = false;
            }
        }
        report(found, callback);
    }

    private void report(final boolean found, final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (found) {
                    callback.onComplete(new SVGAVideoEntity(0));
                } else {
                    callback.onError();
                }
            }
        });
    }

    /**
     * Result of a decode.
     */
    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
