/*
 * Static helpers that read the application instance for screen density and BuildConfig for version
 * data.
 */
package com.dradera.nourish.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradera.nourish.BuildConfig;
import com.dradera.nourish.NourishApplication;

import java.io.File;
import java.nio.charset.Charset;

/** Small helpers: sizes, versions, encoding, files. */
public class Utils {

    private Utils() {
    }

    public static int dpToPx(int dp) {
        // Multiplies dp by the density and rounds, e.g. 20 dp at density 2.75 gives 55 px.
        return Math.round(dp * NourishApplication.getInstance().getResources().getDisplayMetrics().density);
    }

    public static String baseConvertStr(String s) {
        // Encodes the string's UTF-8 bytes as single-line Base64.
        return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    public static void deleteImage(String path) {
        File file = new File(path);
        // A missing file is ignored; only a failed delete of an existing file is logged.
        if (file.exists() && !file.delete()) {
            LogUtil.iYx("--删除图片失败--" + path);
        }
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static void setLeftDrawable(Context context, TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            // setCompoundDrawables draws only within bounds the caller sets, unlike the
            // WithIntrinsicBounds form; a missing drawable clears the left one.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
