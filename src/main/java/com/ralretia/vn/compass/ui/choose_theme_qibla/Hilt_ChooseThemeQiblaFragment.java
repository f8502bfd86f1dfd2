/*
 * Injects a BaseFragment subclass when it attaches and lets its contexts reach the fragment
 * component. Both onAttach overloads wrap the host context and then call inject, which gets the
 * component from the lazily built FragmentComponentManager and injects once. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the view model factory is wrapped for Hilt
 * view models. The wrapper and both flags stay on the instance across attaches.
 */
package com.ralretia.vn.compass.ui.choose_theme_qibla;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ralretia.vn.compass.base.BaseFragment;
import com.ralretia.vn.compass.base.BaseNavigation;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the qibla theme list. It injects on attach and hands out a component-aware context.
 */
public abstract class Hilt_ChooseThemeQiblaFragment<V extends ViewDataBinding, N extends BaseNavigation> extends BaseFragment<V, N> implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Built on the first attach and never replaced; the check in onAttach(Activity) compares its
   * activity with the new one.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // With an activity host, super.onAttach(context) itself calls onAttach(Activity), which builds
    // the wrapper and injects, so the next two calls find both already done.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A second attach must reach the same activity as the first; a fragment re-attached to another
    // activity throws IllegalStateException here.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false and super returns null, so this returns
    // null. After a detach it also returns null instead of the kept wrapper, unless the flag
    // disabled that.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a failing injection is not attempted again on this instance; the
      // unsafe cast relies on this object being a ChooseThemeQiblaFragment.
      injected = true;
      ((ChooseThemeQiblaFragment_GeneratedInjector) this.generatedComponent()).injectChooseThemeQiblaFragment(UnsafeCasts.<ChooseThemeQiblaFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
