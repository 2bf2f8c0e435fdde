package com.lorrotro.sweetchat.interfaces;

/**
 * Handed to the invite-received dialog by DialogManagerUtil. No caller in the tree invokes a
 * method on it, so it declares none.
 */
public interface InviteCallback {
}
