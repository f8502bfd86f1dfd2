/*
 * Wires Hilt dependency injection into MyMapFragment. On attach it builds a context wrapper once,
 * checks that any reattach is to the same activity, and injects members only on the first attach.
 * The component manager behind injection is created lazily under a lock. getContext, the layout
 * inflater and the view model factory all route through Hilt so the fragment's views and view
 * models can reach its component.
 */
package com.ralretia.vn.compass.ui.map;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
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

/**
 * Injection casts this to MyMapFragment, so only MyMapFragment may extend this base.
 */
public abstract class MyMapFragmentHiltBase<V extends ViewDataBinding, N extends BaseNavigator> extends BaseFragment<V, N> implements GeneratedComponentManager<Object> {

    /**
     * Wrapper around the host context, built once on attach and kept for the fragment's lifetime,
     * even after detach.
     */
    private ContextWrapper baseContext;
    /**
     * Recorded alongside baseContext and read by getContext to decide whether a detached fragment
     * still returns the wrapper or returns null.
     */
    private boolean contextAvailable;
    /**
     * volatile makes the double-checked read in getComponentManager publish a completely
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Lock object used only while creating componentManager.
     */
    private final Object lock = new Object();
    /**
     * Stays true once set, so injection runs at most once per instance.
     */
    private boolean injected = false;

    /**
     * Later calls do nothing once the wrapper exists, even if the framework context has since
     * changed.
     */
    private void initBaseContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Routes through getComponentManager, so the manager is created here on first use if no
        // attach has created it yet.
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, and after detach when contextAvailable was
        // recorded as false.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        // Builds the wrapper here if the framework context exists but no wrapper has been built
        // yet.
        initBaseContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory creates the view models, with the framework default factory as
        // its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before init so a repeat attach is compared against the activity inside the
        // first wrapper; on a first attach it is null and the check passes.
        ContextWrapper wrappedActivity = baseContext;
        Preconditions.checkState(
                wrappedActivity == null
                        || FragmentComponentManager.findActivity(
                        wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initBaseContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initBaseContext();
        // Both overloads reach injectOnce, and the flag makes the second call do nothing.
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a Hilt wrapper so inflated views reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Created lazily with double-checked locking.
        if (componentManager == null) {
            synchronized (
                    lock
            ) {
                if (
                        componentManager
                                == null) {
                    componentManager
                            = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per instance, from inside the locked block of getComponentManager.
     */
    protected FragmentComponentManager createComponentManager(
    ) {
        return new FragmentComponentManager(
                this);
    }

    // Injects the fragment's dependencies only on the first attach.
    protected void injectOnce() {
        if (
                !injected
        ) {
            // Set before inject runs, so an exception during injection is not followed by another
            // attempt on a later attach.
            injected =
                    true;
            ((MyMapFragmentInjector) generatedComponent()).
                    inject(
                            (MyMapFragment) UnsafeCasts.unsafeCast(
                                    this));
        }
    }
}
