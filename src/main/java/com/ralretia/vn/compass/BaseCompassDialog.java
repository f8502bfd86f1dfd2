package com.ralretia.vn.compass;

import access.AccessHost;
import component.ComponentMarker;
import scope.SharedScopeHost;

/**
 * Dialog-side base that is also an AppInitializer. It declares no members itself.
 */
public abstract class BaseCompassDialog implements
        AppInitializer,
        AccessHost.DialogPoint,
        SharedScopeHost.DialogPoint,
        ComponentMarker {
}
