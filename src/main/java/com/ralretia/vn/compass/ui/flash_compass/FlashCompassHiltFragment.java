/*
 * Hilt base for the flash compass fragment, built the same way as the congratulations one.
 * Attaching builds a context wrapper once and then injects the fragment through
 * FlashCompassFragmentInjector a single time. generatedComponent is backed by a component manager
 * created on first use under a lock. Inflation and getContext hand out Hilt-wrapped contexts, and
 * Hilt's fragment factory wraps the default view model factory.
 */
package com.ralretia.vn.compass.ui.flash_compass;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import base.BaseNavigator;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FlashCompassHiltFragment<V extends ViewDataBinding, N extends BaseNavigator> extends BaseFragment<V, N> implements GeneratedComponentManager<Object> {
  /**
   * Read without the lock on the fast path, so it is volatile to make a manager built by one
   * thread visible and complete to others.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Read from the first attached context. It decides whether getContext returns null or the cached
   * wrapper once the fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * One-shot flag: injection runs on the first attach only, and every later attach skips it.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Injection follows wrapper creation, so members are in place by the time a subclass's call to
    // super.onAttach returns.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A wrapper left over from an earlier attach must belong to this same activity; otherwise the
    // state check fails with the given message.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater around a new Hilt wrapper, so inflated views resolve the
    // fragment's context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public Context getContext() {
    // When detached with the fix enabled, this yields null like a plain fragment; otherwise it
    // returns the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Created only while null, so the first context seen stays for the fragment's life.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable hook; componentManager calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock keeps a racing thread from replacing a manager that is
        // already built.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag flips before the call, so injection is not repeated even if inject re-enters.
      injected = true;
      ((FlashCompassFragmentInjector) this.generatedComponent()).inject(UnsafeCasts.<FlashCompassFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the fragment's default factory as the delegate that Hilt falls back to.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
