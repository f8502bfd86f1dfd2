/*
 * Stands in for XXPermissions (com.hjq.permissions, which the registry does not serve): the
 * permission check that the project calls, handed on to Android's own check.
 */
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class XXPermissions {
    private XXPermissions() {
    }

    /** True when every one of the permissions is granted. */
    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            // Unlike XXPermissions, special permissions also go to checkSelfPermission here.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
