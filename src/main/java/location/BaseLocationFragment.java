/*
 * Gives the location info fragment its dependency injection through Hilt. On the first attach it
 * builds one context wrapper bound to this fragment, then asks the lazily built component manager
 * for the component and injects once through the LocationInfoFragment injector. getContext and the
 * layout inflater hand out that wrapper instead of the bare activity, and the view model factory
 * is wrapped the same way. The wrapper must exist before injection, and a retained instance must
 * stay with one activity.
 */
package location;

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

import com.ralretia.vn.compass.ui.infolocation.LocationInfoFragment;
import com.ralretia.vn.compass.ui.infolocation.LocationInfoFragment_GeneratedInjector;

/**
 * Hilt base for the location info screen. It injects on attach and hands out a component-aware
 * context.
 */
public abstract class BaseLocationFragment<V extends ViewDataBinding, N extends BaseNavigator> extends BaseFragment<V, N> implements GeneratedComponentManager<Object> {
  /**
   * Built on first use by componentManager() and then shared by every caller that asks for the
   * component.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Created once and kept for the fragment's life, so reattaching to the same activity reuses it.
   */
  private ContextWrapper contextWrapper;

  /**
   * True when the get-context fix is turned off; getContext then keeps returning the wrapper after
   * detach.
   */
  private boolean disableGetContextFix;

  /**
   * Guards inject so this fragment is injected at most once per instance.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before inject, because the component is built from this fragment's
    // context.
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A retained fragment reattached to a different activity fails here instead of keeping stale
    // bindings.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the Hilt wrapper context, not the bare activity.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public Context getContext() {
    // While detached this returns null like a plain Fragment, unless the fix flag disables that.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext() rather than getContext(), because getContext calls this method
      // and would recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, together with the first wrapper, and never re-read.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Called at most once per instance, from componentManager(); a subclass may override it to
   * supply another manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking; the volatile field makes the built manager visible to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Casts this to LocationInfoFragment, so only instances of that subclass can be injected here.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so repeat onAttach calls never inject twice. A failing
      // inject is not retried.
      injected = true;
      ((LocationInfoFragment_GeneratedInjector) this.generatedComponent()).injectLocationInfoFragment(UnsafeCasts.<LocationInfoFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-annotated view models get their dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
