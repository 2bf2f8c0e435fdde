package com.lorrotro.sweetchat.utils;

import java.util.Random;

/**
 * Random numbers of a given digit count.
 */
public class RandomNum {

    private static final Random RANDOM = new Random();

    /**
     * A random number with exactly length digits (no leading zero), e.g. 1000..9999 for 4.
     * length must be between 1 and 9.
     */
    public static int getIntRandom(int length) {
        int min = 1;
        for (int i = 1; i < length; i++) {
            min *= 10;
        }
        int max = min * 10 - 1;
        if (length == 1) {
            min = 0;
        }
        return min + RANDOM.nextInt(max - min + 1);
    }
}
