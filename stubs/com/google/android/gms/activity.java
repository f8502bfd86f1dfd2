/*
 * Stands in for com.google.android.gms.activity, a Google Play services hook that MainActivity
 * calls first thing in onCreate (`activity.onCreate(this)`) and that no served package holds.
 * Nothing in the project reads anything back from it, so the stand-in does nothing.
 */
package com.google.android.gms;

import android.app.Activity;

public final class activity {
    private activity() {
    }

    public static void onCreate(Activity activity) {
    }
}
