/*
 * Exposes a fully qualified view model class name as a public static, non-final string.
 */
package com.ralretia.vn.compass.ui.on_board.item_1;

public abstract class OnBoardItemViewModelClassName {
    public static String className = "com.ralretia.vn.compass.ui.on_board.item_1.ItemIntro1ViewModel";
}
