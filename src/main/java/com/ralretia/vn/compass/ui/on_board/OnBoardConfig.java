/*
 * Reports the onboarding feature as enabled; isEnabled returns true on every call.
 */
package com.ralretia.vn.compass.ui.on_board;

public abstract class OnBoardConfig {
    public static boolean isEnabled() {
        return true;
    }
}
