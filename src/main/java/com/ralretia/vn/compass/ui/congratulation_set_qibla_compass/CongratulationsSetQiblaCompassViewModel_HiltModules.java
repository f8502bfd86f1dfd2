package com.ralretia.vn.compass.ui.congratulation_set_qibla_compass;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that add the view model's class name to the key set and bind the view model
 * into the view model map under that name.
 */
public final class CongratulationsSetQiblaCompassViewModel_HiltModules {
  private CongratulationsSetQiblaCompassViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralretia.vn.compass.ui.congratulation_set_qibla_compass.CongratulationsSetQiblaCompassViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel under its full class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.compass.ui.congratulation_set_qibla_compass.CongratulationsSetQiblaCompassViewModel")
    public abstract ViewModel binds(CongratulationsSetQiblaCompassViewModel vm);
  }
}
