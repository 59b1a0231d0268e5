package com.nordarex.tamilrecipes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import blogger.BloggerServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the Blogger replacement once, points the blogger.url setting at it and waits on the main looper. */
public class Blogger {

    public static String url;

    public static void start() throws IOException {
        if (url == null) {
            url = "http://127.0.0.1:" + BloggerServer.start(0, 3).getAddress().getPort() + "/";
        }
        System.setProperty("blogger.url", url);
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
