/*
 * Exposes the onboarding view model's fully qualified name as a public static, non-final string.
 */
package com.ralretia.vn.compass.ui.on_board;

public abstract class OnBoardViewModelClassName {
    public static String className = "com.ralretia.vn.compass.ui.on_board.OnBoardViewModel";
}
