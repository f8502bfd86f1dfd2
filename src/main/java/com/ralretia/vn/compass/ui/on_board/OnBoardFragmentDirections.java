/*
 * Builds argument-free navigation actions from the onboarding screen, one to the home screen and
 * one to onboarding theme choice. Each action wraps a single action id.
 */
package com.ralretia.vn.compass.ui.on_board;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;

public abstract class OnBoardFragmentDirections {
    public static NavDirections actionToHome() {
        return new ActionOnlyNavDirections(R.id.action_onBoardFragment_to_homeFragment);
    }

    public static NavDirections actionToChooseThemeOnboard() {
        return new ActionOnlyNavDirections(R.id.action_onBoardFragment_to_chooseThemeOnboardFragment);
    }
}
