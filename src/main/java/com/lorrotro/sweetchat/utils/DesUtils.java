package com.lorrotro.sweetchat.utils;

/**
 * Holder the bases create for parameter encryption. Requests are encrypted with AES in the bases
 * themselves and no caller invokes a method here, so it declares none.
 */
public class DesUtils {

    public DesUtils() {
    }
}
