package com.ralretia.vn.compass;

import component.ComponentMarker;
import entry.FragmentEntry;
import scope.FragmentScopeHost;
import scope.SharedScopeHost;

/**
 * Fragment-side base that combines entry and scope contracts. It declares no members of its own.
 */
public abstract class BaseCompassFragment implements
        FragmentEntry,
        FragmentScopeHost.BuilderPoint,
        SharedScopeHost.FragmentPoint,
        ComponentMarker {
}
