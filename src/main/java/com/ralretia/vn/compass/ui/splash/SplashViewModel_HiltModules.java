/*
 * Registers SplashViewModel with Dagger multibindings. BindsModule adds it to the ViewModel map
 * under its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.ralretia.vn.compass.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.compass.ui.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned name must stay identical to the StringKey in BindsModule so that both bindings
     * refer to the same entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
       return "com.ralretia.vn.compass.ui.splash.SplashViewModel";
    }
  }
}
