// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), not served by any registry: sign-in is unavailable in this build; only the members this app calls.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Twitter REST services. Without a session every call fails with an IOException, reported on the
 * main thread.
 */
public class TwitterApiClient {

    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public AccountService getAccountService() {
        return new AccountService() {
            @Override
            public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
                return new FailingCall<>("https://api.twitter.com/1.1/account/verify_credentials.json");
            }
        };
    }

    /**
     * A call that cannot be made: there is no signed-in session in this build.
     */
    private final class FailingCall<T> implements Call<T> {

        private final String url;
        private boolean executed;
        private boolean canceled;

        FailingCall(String url) {
            this.url = url;
        }

        private IOException error() {
            return new IOException(session == null ? "No Twitter session" : "Twitter API is not available");
        }

        @Override
        public Response<T> execute() throws IOException {
            executed = true;
            throw error();
        }

        @Override
        public void enqueue(final retrofit2.Callback<T> callback) {
            executed = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!canceled) {
                        callback.onFailure(FailingCall.this, error());
                    }
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new FailingCall<>(url);
        }

        @Override
        public Request request() {
            return new Request.Builder().url(url).build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
