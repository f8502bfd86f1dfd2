/*
 * Maps each layout variable name to the int that setVariable takes.
 * ItemEpoxyFlashModeQiblaBindingModel_ passes 9, 3, 11, 6 and 5 as literals, which match
 * numberMode, isChecked, onClickItem, isFistItem and isEndItem here, so any renumbering must be
 * repeated there.
 */
package com.ralretia.vn.compass;

/**
 * Ids of the layout variables, as the com.ralretia.vn.compass.databinding classes number them
 * (the app.binding copies use their own literal ids).
 */
public class BR {
  /**
   * Zero is the data binding id that stands for all variables at once, used when every binding
   * expression should be refreshed.
   */
  public static final int _all = 0;

  public static final int flagRes = 1;

  public static final int index = 2;

  public static final int isChecked = 3;

  public static final int isDefault = 4;

  public static final int isEndItem = 5;

  public static final int isFistItem = 6;

  public static final int lang = 7;

  public static final int navigation = 8;

  public static final int numberMode = 9;

  public static final int onCheckPress = 10;

  public static final int onClickItem = 11;

  public static final int pos = 12;

  public static final int resImage = 13;

  public static final int resImageBackground = 14;

  public static final int resImageCompass = 15;

  public static final int theme = 17;

  public static final int title = 18;

  public static final int viewModel = 19;

  public static final int weather = 20;
}
