/*
 * Reports the onboarding item feature as enabled; isEnabled returns true on every call.
 */
package com.ralretia.vn.compass.ui.on_board.item_1;

public abstract class OnBoardItemConfig {
    public static boolean isEnabled() {
        return true;
    }
}
