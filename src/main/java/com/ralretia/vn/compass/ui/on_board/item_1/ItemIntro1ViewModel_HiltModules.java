/*
 * Two Dagger modules register ItemIntro1ViewModel with Hilt: BindsModule puts the instance into a
 * String-keyed ViewModel map, and KeyModule adds the same key to a String set.
 */
package com.ralretia.vn.compass.ui.on_board.item_1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ItemIntro1ViewModel_HiltModules {
  private ItemIntro1ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string KeyModule.provide() returns, which pairs this map entry with
     * the set entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.compass.ui.on_board.item_1.ItemIntro1ViewModel")
    public abstract ViewModel binds(ItemIntro1ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This method is static and returns a constant, so Dagger can call it without an instance of
     * the module.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralretia.vn.compass.ui.on_board.item_1.ItemIntro1ViewModel";
    }
  }
}
