package com.ralretia.vn.compass.ui.home;

import a6.f_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import base.BaseNavigator;

import c6.c_2;
import c6.d_2;

/**
 * Injection casts d_2.a(this) to HomeFragment, so only HomeFragment may extend this base.
 */
public abstract class HomeFragmentHiltBase<V extends ViewDataBinding, N extends BaseNavigator> extends BaseFragment<V, N> implements c6.b_2 {

    private ContextWrapper baseContext;
    private boolean contextAvailable;
    private volatile f_2 componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    private void initBaseContext() {
        if (baseContext == null) {
            baseContext = f_2.b(super.getContext(), this);
            contextAvailable = w5.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public Context getContext() {
        // Returns null only when the superclass has no context and none was recorded before;
        // otherwise the wrapper is built on demand.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initBaseContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return z5.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the activity behind the existing wrapper; the first
        // attach passes because baseContext is still null.
        ContextWrapper wrappedActivity = baseContext;
        c_2.c(
                wrappedActivity == null
                        || f_2.e(
                        wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initBaseContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment.onAttach(Context) can also call onAttach(Activity), so injectOnce may run twice
        // per attach; the flag keeps injection single.
        initBaseContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    public final f_2 getComponentManager() {
        // Created lazily with double-checked locking.
        if (componentManager == null) {
            // The volatile field lets a thread that skips the lock see a fully built manager.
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

    protected f_2 createComponentManager(
    ) {
        return new f_2(
                this);
    }

    // Injects the fragment's dependencies only on the first attach.
    protected void injectOnce() {
        if (
                !injected
        ) {
            // Set before inject runs, so a throwing inject is not retried on a later attach.
            injected =
                    true;
            ((HomeFragmentInjector) d()).
                    inject(
                            (HomeFragment) d_2.a(
                                    this));
        }
    }
}
