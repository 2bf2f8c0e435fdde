// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), not served by any registry: sign-in is unavailable in this build; only the members this app calls.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

/**
 * Composes a tweet through Twitter's web intent page.
 */
public class TweetComposer {

    private TweetComposer() {
    }

    /**
     * Collects the text, link and image of a tweet; show() opens the composer.
     */
    public static class Builder {

        private final Context context;
        private String text;
        private URL url;
        private Uri imageUri;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        /** Kept for the composer; the web intent page cannot attach it. */
        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        /** Opens https://twitter.com/intent/tweet with the text and url. */
        public void show() {
            StringBuilder address = new StringBuilder("https://twitter.com/intent/tweet?text=");
            address.append(Uri.encode(text == null ? "" : text));
            if (url != null) {
                address.append("&url=").append(Uri.encode(url.toString()));
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address.toString()));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No browser: nothing can show the composer.
            }
        }
    }
}
