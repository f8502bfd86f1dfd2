/*
 * Joins the main activity's injector with Hilt's activity component and its entry points for
 * default view model factories and for building fragment components. The result is one abstract
 * type that declares no members of its own.
 */
package com.ralretia.vn.compass;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import com.ralretia.vn.compass.ui.MainActivityInjector;

public abstract class BaseCompassActivity implements
        MainActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
