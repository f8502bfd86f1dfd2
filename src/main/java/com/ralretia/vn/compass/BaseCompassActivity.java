package com.ralretia.vn.compass;

import bridge.EntryBridge;
import component.ComponentMarker;
import entry.ActivityEntry;
import scope.ActivityScopeHost;

import com.ralretia.vn.compass.ui.MainActivityInjector;

/**
 * Activity-side base that combines the main activity injector with entry, bridge and scope
 * contracts. It declares no members.
 */
public abstract class BaseCompassActivity implements
        MainActivityInjector,
        ActivityEntry,
        EntryBridge.ActivityPoint,
        ActivityScopeHost.BuilderPoint,
        ComponentMarker {
}
