/*
 * Registers FlashCompassViewModel with Dagger multibindings. BindsModule adds the view model to a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings.
 */
package com.ralretia.vn.compass.ui.flash_compass;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlashCompassViewModel_HiltModules {
  private FlashCompassViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key repeats the string KeyModule returns, so both collections name the view model
     * identically.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.compass.ui.flash_compass.FlashCompassViewModel")
    public abstract ViewModel binds(FlashCompassViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Each module that contributes through IntoSet adds one element to the shared string set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralretia.vn.compass.ui.flash_compass.FlashCompassViewModel";
    }
  }
}
