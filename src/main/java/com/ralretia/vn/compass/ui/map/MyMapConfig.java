/*
 * Reports the map feature as enabled; isEnabled returns true on every call.
 */
package com.ralretia.vn.compass.ui.map;

public abstract class MyMapConfig {
    public static boolean isEnabled() {
        return true;
    }
}
