/*
 * Reads the language screen's navigation arguments from a Bundle into a typed holder that exposes
 * one boolean flag, isFromSetting. The constructor is private, so fromBundle is the only way to
 * build an instance. fromBundle always stores the flag and uses false when the key is absent.
 * Equality, hash code and the text form are all derived from that single flag.
 */
package com.ralretia.vn.compass.ui.choose_language;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChooseLanguageFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. fromBundle always stores an isFromSetting Boolean here, so the
   * unboxing cast in getIsFromSetting never meets null.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private ChooseLanguageFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChooseLanguageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChooseLanguageFragmentArgs __result = new ChooseLanguageFragmentArgs();
    // Sets the class loader before any value is read, so values stored in the bundle resolve
    // against this app's classes.
    bundle.setClassLoader(ChooseLanguageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isFromSetting")) {
      boolean isFromSetting;
      isFromSetting = bundle.getBoolean("isFromSetting");
      __result.arguments.put("isFromSetting", isFromSetting);
    } else {
      __result.arguments.put("isFromSetting", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromSetting() {
    return (boolean) arguments.get("isFromSetting");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChooseLanguageFragmentArgs that = (ChooseLanguageFragmentArgs) object;
    // Every instance built by fromBundle holds the key, so this check never differs and the
    // comparison falls through to the flag.
    if (arguments.containsKey("isFromSetting") != that.arguments.containsKey("isFromSetting")) {
      return false;
    }
    if (getIsFromSetting() != that.getIsFromSetting()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash starts at 1 and folds in the flag as 1 or 0. For example, true gives 31*1+1 = 32
    // and false gives 31.
    result = 31 * result + (getIsFromSetting() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChooseLanguageFragmentArgs{"
        + "isFromSetting=" + getIsFromSetting()
        + "}";
  }
}
