/*
 * Builds the Hilt dependency component for this fragment and injects a SettingFragment when the
 * fragment attaches. On attach, initContextWrapper wraps the host context once in a
 * component-aware ContextWrapper. inject then takes the component from the lazily created
 * FragmentComponentManager, casts it to SettingFragmentInjector and injects this fragment at most
 * once. getContext and onGetLayoutInflater hand out the wrapped context, so both code and inflated
 * views resolve through the component. The default ViewModel factory is wrapped by Hilt in the
 * same way.
 */
package com.ralretia.vn.compass.ui.setting;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import base.BaseNavigator;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltSettingFragmentBase<V extends ViewDataBinding, N extends BaseNavigator> extends BaseFragment<V, N> implements GeneratedComponentManager {

  /**
   * Built on first need and then kept; onAttach(Activity) fails if a later attach brings a
   * different activity from the one found inside it.
   */
  private ContextWrapper componentContext;

  private boolean injected = false;

  private boolean hasHiltContext;

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Written only together with the wrapper, so it stays false until the first attach, and
      // getContext returns null before then.
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns null while the fragment has no base context, unless the flag read in
   * {@link #initContextWrapper()} is set; otherwise returns the component context.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Volatile so a thread that skips the lock still sees a fully built manager; the second null
   * check under the lock stops two threads from each creating one.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeat call, such as one from each onAttach overload, does
      // nothing.
      injected = true;
      ((SettingFragmentInjector) generatedComponent()).inject(
          (SettingFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
