/*
 * Each call wraps the main looper in a new Handler, so the runnable later runs on the UI thread
 * whichever thread posts it.
 */
package com.torrilio.wct.twmanager.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread's looper.
 */
public class MainThreadPoster {

    public static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void postDelayedToMain(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
