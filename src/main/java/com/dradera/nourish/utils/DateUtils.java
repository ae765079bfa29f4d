/*
 * Each call formats with a new SimpleDateFormat in the device's default locale, so callers share
 * no formatter.
 */
package com.dradera.nourish.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting. */
public class DateUtils {

    private DateUtils() {
    }

    public static String getDateStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
