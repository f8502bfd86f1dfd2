/*
 * Builds navigation actions from the home screen to five destinations. Each action carries only an
 * action id and no arguments.
 */
package com.ralretia.vn.compass.ui.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;

public abstract class HomeFragmentDirections {
    /**
     * ActionOnlyNavDirections supplies an empty argument bundle, so the target screens get no data
     * from these actions and must load what they need themselves.
     */
    public static NavDirections actionToLocationInfo() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_locationInfoFragment);
    }

    public static NavDirections actionToMyMap() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_myMapFragment);
    }

    public static NavDirections actionToChooseTheme() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_chooseThemeFragment);
    }

    public static NavDirections actionToFlashCompass() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_flashCompassFragment);
    }

    public static NavDirections actionToSetting() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_settingFragment);
    }
}
