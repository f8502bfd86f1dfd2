/*
 * Dagger factory for the OnBoardViewModel key: get() and the static provide() return KeyModule's
 * string, and create() returns one shared factory.
 */
package com.ralretia.vn.compass.ui.on_board;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnBoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException on a null @Provides result; the
    // literal returned here never triggers it.
    return Preconditions.checkNotNullFromProvides(OnBoardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
