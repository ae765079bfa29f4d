// Stand-in for com.rmondjone.camera.PermissionUtils: asks through AndPermission and calls back.
package com.rmondjone.camera;

import android.content.Context;

import com.yanzhenjie.permission.AndPermission;

/**
 * Asks AndPermission for the groups and reports grant or denial.
 */
public class PermissionUtils {
    public interface PermissionListener {
        void onSuccess(Context context);

        void onFailed(Context context);
    }

    public static void applicationPermissions(Context context, PermissionListener listener, String[]... permissions) {
        AndPermission.with(context).runtime().permission(permissions)
                .onGranted(p -> listener.onSuccess(context))
                .onDenied(p -> listener.onFailed(context))
                .start();
    }
}
