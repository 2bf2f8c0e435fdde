package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

/** Logs the IM account in and out. Stand-in. */
public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
