/*
 * Holds the same view model class name string in a public static, non-final field.
 */
package com.ralretia.vn.compass.ui.on_board.item_1;

public abstract class OnBoardItemViewModelClassRef {
    public static String className = "com.ralretia.vn.compass.ui.on_board.item_1.ItemIntro1ViewModel";
}
