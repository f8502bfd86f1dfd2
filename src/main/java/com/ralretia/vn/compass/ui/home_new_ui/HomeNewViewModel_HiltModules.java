/*
 * Registers HomeNewViewModel with Dagger multibindings. BindsModule adds the view model to a
 * ViewModel map under its fully qualified class name, and KeyModule contributes the same name to a
 * string set.
 */
package com.ralretia.vn.compass.ui.home_new_ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeNewViewModel_HiltModules {
  private HomeNewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key duplicates the KeyModule string, so the two must change together or the collections
     * disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.compass.ui.home_new_ui.HomeNewViewModel")
    public abstract ViewModel binds(HomeNewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned name becomes one element of the collected string set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralretia.vn.compass.ui.home_new_ui.HomeNewViewModel";
    }
  }
}
