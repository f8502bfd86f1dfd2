/*
 * Dagger factory for OnBoardViewModel: get() delegates to newInstance(), so each call builds a
 * fresh, dependency-free view model.
 */
package com.ralretia.vn.compass.ui.on_board;

import dagger.internal.Factory;

public final class OnBoardViewModel_Factory implements Factory<OnBoardViewModel> {
  @Override
  public OnBoardViewModel get() {
    return newInstance();
  }

  public static OnBoardViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnBoardViewModel newInstance() {
    return new OnBoardViewModel();
  }

  /**
   * The holder class defers creating the single shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final OnBoardViewModel_Factory INSTANCE = new OnBoardViewModel_Factory();
  }
}
