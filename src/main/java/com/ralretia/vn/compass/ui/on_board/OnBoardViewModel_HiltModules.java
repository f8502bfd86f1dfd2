/*
 * Two Dagger modules register OnBoardViewModel with Hilt: BindsModule places it in a String-keyed
 * ViewModel map, and KeyModule contributes the same key to a String set.
 */
package com.ralretia.vn.compass.ui.on_board;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardViewModel_HiltModules {
  private OnBoardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key matches the string KeyModule.provide() returns, which pairs the map entry with the
     * set entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.compass.ui.on_board.OnBoardViewModel")
    public abstract ViewModel binds(OnBoardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The method is static and returns a constant, so no module instance is needed.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralretia.vn.compass.ui.on_board.OnBoardViewModel";
    }
  }
}
