/*
 * Reads system bar sizes and sets status bar drawing modes for activities. init fills the two
 * static caches, statusBarHeight and navigationHeight, where -1 means not yet read; the getters
 * return a cached value once set, so the first successful read is kept for the life of the
 * process. The other methods each write system UI visibility flags directly onto an activity's
 * decor view, replacing flags set earlier, so the last call decides.
 */
package com.dradera.nourish.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dradera.nourish.NourishApplication;

import java.lang.reflect.Method;

public class StatusBar {
    public static int statusBarHeight = -1;
    public static int navigationHeight = -1;

    public static void init(Context context) {
        getStatusBarHeight(context);
        // The navigation height is read only when a navigation bar is reported, otherwise
        // navigationHeight stays -1.
        if (checkDeviceHasNavigationBar(context)) {
            getNavigationBarHeight(context);
        }
    }

    public static void fitSystemBar(Activity activity) {
        // Below API 23 nothing changes, since the light status bar flag exists only from M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void lightStatusBar(Activity activity, boolean lightStatusBar) {
        if (lightStatusBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            // This branch applies on any API level and leaves out the light flag, so status bar
            // icons return to their default color.
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Same flags as fitSystemBar but with an opaque status bar color; color is a color int, not a
     * resource id.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        final Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight != -1) {
            return statusBarHeight;
        }
        // Uses the application instance's resources, not the context argument.
        try {
            //获取status_bar_height资源的ID
            int resourceId = NourishApplication.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = NourishApplication.getInstance().getResources().getDimensionPixelSize(resourceId);
                return statusBarHeight;
            }
        } catch (Exception e) {
            LogUtil.d("获取状态栏高度失败");
        }
        // Reached when the resource is missing or the lookup throws; this value is returned but
        // not cached, so the next call looks again.
        return 40;
    }

    /**
     * 判断设备是否存在NavigationBar
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // The platform's config value is the default, which the system property below can
        // override: "1" forces false, "0" forces true, anything else keeps it.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // SystemProperties is reached by reflection; if that fails, the config value stands.
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    public static int getNavigationBarHeight(Context context) {
        if (navigationHeight != -1) {
            return navigationHeight;
        }
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        // There is no fallback here, so whatever the first call reads is cached.
        navigationHeight = resources.getDimensionPixelSize(id);
        return navigationHeight;
    }

}
