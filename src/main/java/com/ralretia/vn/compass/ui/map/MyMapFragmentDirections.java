/*
 * Provides one navigation action from the map screen to the location info screen. The action
 * carries no arguments.
 */
package com.ralretia.vn.compass.ui.map;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;

public abstract class MyMapFragmentDirections {
    public static NavDirections actionToLocationInfo() {
        return new ActionOnlyNavDirections(R.id.action_myMapFragment_to_locationInfoFragment);
    }
}
