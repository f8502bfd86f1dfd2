/*
 * Two Dagger modules register MyMapViewModel with Hilt: BindsModule adds it to a String-keyed
 * ViewModel map, and KeyModule adds the matching key to a String set.
 */
package com.ralretia.vn.compass.ui.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyMapViewModel_HiltModules {
  private MyMapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key equals the string KeyModule.provide() returns, which ties the map entry to the set
     * entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.compass.ui.map.MyMapViewModel")
    public abstract ViewModel binds(MyMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The method is static, so Dagger calls it without creating the module.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralretia.vn.compass.ui.map.MyMapViewModel";
    }
  }
}
