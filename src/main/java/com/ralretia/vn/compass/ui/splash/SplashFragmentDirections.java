/*
 * Navigation directions that leave the splash screen. Onboarding and home are reached through
 * ActionOnlyNavDirections, which carry only an action id and no arguments. Language selection is
 * reached through a chainable builder whose optional isFromSetting flag becomes a Bundle argument.
 * A NavController performs each move by reading getActionId and getArguments.
 */
package com.ralretia.vn.compass.ui.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;

import java.util.HashMap;

public abstract class SplashFragmentDirections {
  @NonNull
  public static NavDirections actionToOnBoard() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_onBoardFragment);
  }

  public static ActionSplashFragmentToChooseLanguageFragment actionToChooseLanguage() {
    return new ActionSplashFragmentToChooseLanguageFragment();
  }

  @NonNull
  public static NavDirections actionToHome() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment);
  }

  public static class ActionSplashFragmentToChooseLanguageFragment implements NavDirections {
    /**
     * Boxed Booleans keyed by argument name; a key appears only once its setter has been called.
     */
    private final HashMap arguments = new HashMap();

    private ActionSplashFragmentToChooseLanguageFragment() {
    }

    @NonNull
    public ActionSplashFragmentToChooseLanguageFragment setIsFromSetting(boolean isFromSetting) {
      // Returns this so the call can chain straight into navigation.
      this.arguments.put("isFromSetting", isFromSetting);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("isFromSetting")) {
        boolean isFromSetting = (boolean) arguments.get("isFromSetting");
        __outArguments.putBoolean("isFromSetting", isFromSetting);
      } else {
        // The key is written even when never set, holding false.
        __outArguments.putBoolean("isFromSetting", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_splashFragment_to_chooseLanguageFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSetting() {
      return (boolean) arguments.get("isFromSetting");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplashFragmentToChooseLanguageFragment that = (ActionSplashFragmentToChooseLanguageFragment) object;
      // Equal objects must agree on whether the flag was set at all, not only on its value.
      if (arguments.containsKey("isFromSetting") != that.arguments.containsKey("isFromSetting")) {
        return false;
      }
      if (getIsFromSetting() != that.getIsFromSetting()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With isFromSetting false: 31*1+0 = 31, then 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getIsFromSetting() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToChooseLanguageFragment(actionId=" + getActionId() + "){"
          + "isFromSetting=" + getIsFromSetting()
          + "}";
    }
  }
}
