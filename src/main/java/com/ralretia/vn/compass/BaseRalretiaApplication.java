/*
 * Application base that owns the root dependency graph and runs its one-time initialization in
 * onCreate, before the framework's own onCreate. The graph is created lazily by the component
 * manager the first time generatedComponent() is called.
 */
package com.ralretia.vn.compass;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseRalretiaApplication extends Application implements GeneratedComponentManager {
  /**
   * The supplier runs only when the manager first needs the component; AppComponent.builder() then
   * produces a new root.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return AppComponent.builder()
              .applicationModule(new ApplicationContextModule(BaseRalretiaApplication.this))
              .build();
        }
      });

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  /**
   * The flag is set before initialize is called, so a repeat call made during initialization does
   * not run it twice.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((AppInitializer) generatedComponent()).initialize((RalretiaApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injects first so that super.onCreate and everything after it see an initialized graph.
    injectIfNecessary();
    super.onCreate();
  }
}
