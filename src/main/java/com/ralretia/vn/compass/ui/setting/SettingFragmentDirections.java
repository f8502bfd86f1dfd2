/*
 * Navigation directions that lead from the settings screen to language selection.
 * actionToChooseLanguage returns a chainable NavDirections, and its optional isFromSetting flag is
 * stored in a map until getArguments turns it into a Bundle. A NavController performs the move by
 * reading getActionId and getArguments.
 */
package com.ralretia.vn.compass.ui.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;

import java.util.HashMap;

public abstract class SettingFragmentDirections {
  public static ActionSettingFragmentToChooseLanguageFragment actionToChooseLanguage() {
    return new ActionSettingFragmentToChooseLanguageFragment();
  }

  public static class ActionSettingFragmentToChooseLanguageFragment implements NavDirections {
    /**
     * Holds boxed Booleans keyed by argument name; a key is present only after its setter has run.
     */
    private final HashMap arguments = new HashMap();

    private ActionSettingFragmentToChooseLanguageFragment() {
    }

    @NonNull
    public ActionSettingFragmentToChooseLanguageFragment setIsFromSetting(boolean isFromSetting) {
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
        // An unset flag is still sent, as false, so the Bundle always contains the key.
        __outArguments.putBoolean("isFromSetting", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_settingFragment_to_chooseLanguageFragment;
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
      ActionSettingFragmentToChooseLanguageFragment that = (ActionSettingFragmentToChooseLanguageFragment) object;
      // Whether each side set the flag is compared before the values themselves are compared.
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
      // Example: isFromSetting true gives 31*1+1 = 32, then 31*32 + actionId = 992 + actionId.
      result = 31 * result + (getIsFromSetting() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingFragmentToChooseLanguageFragment(actionId=" + getActionId() + "){"
          + "isFromSetting=" + getIsFromSetting()
          + "}";
    }
  }
}
