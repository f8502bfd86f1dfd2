/*
 * Provides the two navigation actions that leave the language screen: one to the onboarding theme
 * choice and one to the onboarding screen. Each action carries only an action resource id and no
 * arguments.
 */
package com.ralretia.vn.compass.ui.choose_language;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;

public abstract class ChooseLanguageFragmentDirections {
  public static NavDirections actionChooseLanguageFragmentToChooseThemeOnboardFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_chooseLanguageFragment_to_chooseThemeOnboardFragment);
  }

  public static NavDirections actionChooseLanguageFragmentToOnBoardFragment() {
    return new ActionOnlyNavDirections(R.id.action_chooseLanguageFragment_to_onBoardFragment);
  }
}
