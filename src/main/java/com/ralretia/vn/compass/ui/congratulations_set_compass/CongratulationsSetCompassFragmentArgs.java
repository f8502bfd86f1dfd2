/*
 * Unpacks the congratulations screen's navigation arguments from a Bundle into a holder that
 * exposes one required ModelCompass. fromBundle is the only way to create an instance. It throws
 * instead of returning when the key is missing, when the value is null, or when ModelCompass is
 * neither Parcelable nor Serializable. As a result, every instance carries a non-null model, and
 * equality and hashing follow that model.
 */
package com.ralretia.vn.compass.ui.congratulations_set_compass;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ralretia.vn.data.models.ModelCompass;

import java.io.Serializable;
import java.util.HashMap;

public class CongratulationsSetCompassFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private CongratulationsSetCompassFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CongratulationsSetCompassFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CongratulationsSetCompassFragmentArgs __result = new CongratulationsSetCompassFragmentArgs();
    // The class loader must be set before reading, so a parcelled ModelCompass can be rebuilt from
    // this app's classes.
    bundle.setClassLoader(CongratulationsSetCompassFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("modelCompass")) {
      ModelCompass modelCompass;
      // The declared type is checked once. A plain bundle.get then returns the stored object under
      // whichever interface it was saved.
      if (Parcelable.class.isAssignableFrom(ModelCompass.class) || Serializable.class.isAssignableFrom(ModelCompass.class)) {
        modelCompass = (ModelCompass) bundle.get("modelCompass");
      } else {
        throw new UnsupportedOperationException(ModelCompass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key.
      if (modelCompass == null) {
        throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("modelCompass", modelCompass);
    } else {
      // The argument has no default, so navigating here without it fails at this point.
      throw new IllegalArgumentException("Required argument \"modelCompass\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ModelCompass getModelCompass() {
    return (ModelCompass) arguments.get("modelCompass");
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
    CongratulationsSetCompassFragmentArgs that = (CongratulationsSetCompassFragmentArgs) object;
    if (arguments.containsKey("modelCompass") != that.arguments.containsKey("modelCompass")) {
      return false;
    }
    if (getModelCompass() != null ? !getModelCompass().equals(that.getModelCompass()) : that.getModelCompass() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Because the model is never null after fromBundle, the hash is 31 plus the model's hash code.
    result = 31 * result + (getModelCompass() != null ? getModelCompass().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CongratulationsSetCompassFragmentArgs{"
        + "modelCompass=" + getModelCompass()
        + "}";
  }
}
