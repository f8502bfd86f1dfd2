/*
 * Declares two Dagger modules for ChooseThemeOnboardViewModel. BindsModule places the view model
 * in a ViewModel map keyed by its fully qualified class name, and KeyModule contributes that same
 * name to a set of strings.
 */
package com.ralretia.vn.compass.ui.choose_theme_onboard;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseThemeOnboardViewModel_HiltModules {
  private ChooseThemeOnboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardViewModel")
    public abstract ViewModel binds(ChooseThemeOnboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @NonNull
    public static String provide() {
      // Returns the same string as the BindsModule map key, so the set entry and the map entry
      // refer to this view model.
      return "com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardViewModel";
    }
  }
}
