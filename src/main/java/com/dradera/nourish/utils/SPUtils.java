/*
 * put and get store Booleans as booleans and every other value as its toString text, so a number
 * is read back as a String; writes use apply, which saves in the background. sp is package-visible
 * so that SpUtils1 can open another file the same way.
 */
package com.dradera.nourish.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradera.nourish.NourishApplication;

/** The app's preferences, kept in one file and reached without a Context. */
public class SPUtils {
    private static final String FILE_NAME = "nourish_sp";

    private SPUtils() {
    }

    static SharedPreferences sp(String fileName) {
        return NourishApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp(FILE_NAME).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Storing a null string removes the key, as SharedPreferences defines.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp(FILE_NAME).getBoolean(key, (Boolean) defaultValue);
        }
        return sp(FILE_NAME).getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static String getString(String key, String defaultValue) {
        return sp(FILE_NAME).getString(key, defaultValue);
    }

    public static void remove(String key) {
        sp(FILE_NAME).edit().remove(key).apply();
    }
}
