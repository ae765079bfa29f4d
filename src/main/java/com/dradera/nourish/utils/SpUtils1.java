package com.dradera.nourish.utils;

/** A second preferences file, for the "permission notice shown" flags. */
public class SpUtils1 {
    private static final String FILE_NAME = "nourish_sp1";

    private SpUtils1() {
    }

    public static void putString(String key, String value) {
        SPUtils.sp(FILE_NAME).edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return SPUtils.sp(FILE_NAME).getString(key, defaultValue);
    }
}
