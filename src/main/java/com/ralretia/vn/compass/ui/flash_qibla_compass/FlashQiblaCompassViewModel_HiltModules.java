/*
 * Registers FlashQiblaCompassViewModel with Dagger multibindings. BindsModule places the view
 * model in a ViewModel map under its fully qualified class name, and KeyModule contributes the
 * same name to a string set.
 */
package com.ralretia.vn.compass.ui.flash_qibla_compass;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlashQiblaCompassViewModel_HiltModules {
  private FlashQiblaCompassViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text must stay equal to KeyModule's return value, so both collections refer to
     * this view model by one name.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.compass.ui.flash_qibla_compass.FlashQiblaCompassViewModel")
    public abstract ViewModel binds(FlashQiblaCompassViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string becomes one element of the set that collects contributions from every IntoSet
     * provider.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralretia.vn.compass.ui.flash_qibla_compass.FlashQiblaCompassViewModel";
    }
  }
}
