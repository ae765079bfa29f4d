/*
 * One instance, created eagerly, holds the list that activities join through addActivity; the
 * finish methods take entries out of it and call finish only on activities not already finishing
 * or destroyed, and AppExit finishes them all before killing the process.
 */
package com.dradera.nourish.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps every created activity so that screens can be closed by instance, by class, or all at once. */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        // finish is called only when the activity was still in the list, so an activity never
        // added, or already removed, is left alone.
        if (activity != null && activities.remove(activity)
                && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }

    public void AppExit() {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
