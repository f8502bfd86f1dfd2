/*
 * Combines the app initializer callback with Hilt's entry points for the fragment context flag and
 * for building the activity retained component. The result is one abstract type with no members.
 */
package com.ralretia.vn.compass;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseCompassDialog implements
        AppInitializer,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
}
