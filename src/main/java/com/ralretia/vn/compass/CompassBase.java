/*
 * Abstract Hilt ViewModel component type that combines the factories entry point and
 * generated-component interfaces, with no members of its own.
 */
package com.ralretia.vn.compass;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class CompassBase
        implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
