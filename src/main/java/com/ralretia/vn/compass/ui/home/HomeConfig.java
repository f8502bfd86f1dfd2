/*
 * Reports the home feature as enabled; isEnabled returns true on every call.
 */
package com.ralretia.vn.compass.ui.home;

public abstract class HomeConfig {
    public static boolean isEnabled() {
        return true;
    }
}
