/*
 * Offers one navigation action with no arguments, from the onboarding theme screen to home, built
 * only from its action resource id.
 */
package com.ralretia.vn.compass.ui.choose_theme_onboard;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;

public abstract class ChooseThemeOnboardFragmentDirections {
  public static NavDirections actionChooseThemeOnboardFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_chooseThemeOnboardFragment_to_homeFragment);
  }
}
