package com.lorrotro.sweetchat.games;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrotro.sweetchat.StandInTestBase;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Base of the room game tests: opens the game part of the room and moves the clock on. */
public abstract class GamesTestBase extends StandInTestBase {

    public static void waitUntil(BooleanSupplier condition) {
        StandInTestBase.waitUntil(condition);
    }

    /** The room screen (its game part), signed in as whoever signIn chose. */
    static GameRoom openRoom() {
        return Robolectric.buildActivity(GameRoom.class).setup().get();
    }

    /** Lets the given time pass on the main thread (countdowns, the stopwatch, spins). */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
