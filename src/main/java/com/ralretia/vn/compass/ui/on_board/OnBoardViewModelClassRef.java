/*
 * Holds the same onboarding view model class name string in a public static, non-final field.
 */
package com.ralretia.vn.compass.ui.on_board;

public abstract class OnBoardViewModelClassRef {
    public static String className = "com.ralretia.vn.compass.ui.on_board.OnBoardViewModel";
}
