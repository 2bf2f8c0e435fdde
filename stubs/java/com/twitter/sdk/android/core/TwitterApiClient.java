// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), not served by any registry: only the members this app calls.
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
 * Twitter REST services. There is no Twitter server here: verify_credentials answers the signed-in
 * account as far as the session knows it (id and screen name, no email); without a session every
 * call fails with an IOException. Answers are reported on the main thread.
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
                User user = null;
                if (session != null) {
                    user = new User();
                    user.id = session.getUserId();
                    user.name = session.getUserName();
                }
                return new LocalCall<>("https://api.twitter.com/1.1/account/verify_credentials.json", user);
            }
        };
    }

    /**
     * A call answered here: with the body when there is one, else it fails (no session).
     */
    private final class LocalCall<T> implements Call<T> {

        private final String url;
        private final T body;
        private boolean executed;
        private boolean canceled;

        LocalCall(String url, T body) {
            this.url = url;
            this.body = body;
        }

        private IOException error() {
            return new IOException(session == null ? "No Twitter session" : "Twitter API is not available");
        }

        @Override
        public Response<T> execute() throws IOException {
            executed = true;
            if (body != null) {
                return Response.success(body);
            }
            throw error();
        }

        @Override
        public void enqueue(final retrofit2.Callback<T> callback) {
            executed = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (canceled) {
                        return;
                    }
                    if (body != null) {
                        callback.onResponse(LocalCall.this, Response.success(body));
                    } else {
                        callback.onFailure(LocalCall.this, error());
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
            return new LocalCall<>(url, body);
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
