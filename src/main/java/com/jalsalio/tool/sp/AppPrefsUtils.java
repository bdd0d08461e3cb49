package com.jalsalio.tool.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, in one SharedPreferences file named at init.
 */
public class AppPrefsUtils {

    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    /**
     * Stored as a float, so getFloat reads it back.
     */
    public static void put(String key, double value) {
        put(key, (float) value);
    }

    /**
     * The stored text, or "" when there is none.
     */
    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public static float getFloat(String key) {
        return sp.getFloat(key, 0f);
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
