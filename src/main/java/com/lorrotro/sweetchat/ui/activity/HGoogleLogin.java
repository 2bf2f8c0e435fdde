package com.lorrotro.sweetchat.ui.activity;

/**
 * Google sign-in hook of the login screens: the listener a screen implements to receive the
 * code Google sign-in hands back.
 */
public class HGoogleLogin {

    /**
     * Told of a finished Google sign-in.
     */
    public interface GoogleListener {
        void onGoogleSuccess(String code);
    }
}
