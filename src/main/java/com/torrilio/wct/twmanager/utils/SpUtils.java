/*
 * Typed get/put pairs for int, long, String and boolean all go through sp(). sp() opens the
 * private preferences file named SP_NAME from the application context on every call.
 */
package com.torrilio.wct.twmanager.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrilio.wct.WeatherApplication;

/**
 * The app's one SharedPreferences file.
 */
public class SpUtils {
    public static String SP_NAME = "weather_settings";

    /**
     * WeatherApplication's context must exist before the first call; a preferences lookup by the
     * same name returns the shared instance, so reopening it each time is cheap.
     */
    public static SharedPreferences sp() {
        return WeatherApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after a
     * put already sees the new value.
     */
    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
