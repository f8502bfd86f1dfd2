/*
 * Holds the single required "modelCompass" navigation argument as a ModelCompass in a map under
 * that key. On the receiving side, fromBundle or fromSavedStateHandle produce instances; on the
 * sending side, Builder does. toBundle and toSavedStateHandle write the value back into platform
 * containers. Every path that creates an instance either stores a ModelCompass that was checked
 * non-null or throws IllegalArgumentException, so the key is present in each instance.
 */
package com.ralretia.vn.compass.ui.congratulation_set_qibla_compass;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.ralretia.vn.data.models.ModelCompass;

import java.io.Serializable;
import java.util.HashMap;

public class CongratulationsSetQiblaCompassFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. The only key used is "modelCompass", and values are read back with an
   * unchecked cast to ModelCompass.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map for fromBundle and fromSavedStateHandle, which fill it or throw
   * before returning the instance.
   */
  private CongratulationsSetQiblaCompassFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later setModelCompass calls on that builder do not change
   * this instance. The ModelCompass object itself is shared, not copied.
   */
  private CongratulationsSetQiblaCompassFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CongratulationsSetQiblaCompassFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CongratulationsSetQiblaCompassFragmentArgs __result = new CongratulationsSetQiblaCompassFragmentArgs();
    // Gives the bundle the app's class loader so it can unmarshal ModelCompass when the bundle was
    // restored from a parcel. Without it the read below may fail to find the class.
    bundle.setClassLoader(CongratulationsSetQiblaCompassFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("modelCompass")) {
      // Tests the declared class, not the value, so the branch is fixed for a given ModelCompass
      // type. Reading throws only when that type is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(ModelCompass.class) || Serializable.class.isAssignableFrom(ModelCompass.class)) {
        ModelCompass modelCompass = (ModelCompass) bundle.get("modelCompass");
        // A key that is present but holds null is rejected just like a missing key, which keeps
        // getModelCompass from returning null.
        if (modelCompass == null) {
          throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("modelCompass", modelCompass);
      } else {
        throw new UnsupportedOperationException(ModelCompass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"modelCompass\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CongratulationsSetQiblaCompassFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CongratulationsSetQiblaCompassFragmentArgs __result = new CongratulationsSetQiblaCompassFragmentArgs();
    // Unlike fromBundle, there is no class-loader setup or type check. The value is cast to
    // ModelCompass on assignment, so a value of another type throws ClassCastException here.
    if (savedStateHandle.contains("modelCompass")) {
      ModelCompass modelCompass = savedStateHandle.get("modelCompass");
      if (modelCompass == null) {
        throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("modelCompass", modelCompass);
    } else {
      throw new IllegalArgumentException("Required argument \"modelCompass\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public ModelCompass getModelCompass() {
    return (ModelCompass) arguments.get("modelCompass");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("modelCompass")) {
      ModelCompass modelCompass = (ModelCompass) arguments.get("modelCompass");
      // Parcelable is tried first, and a null value also takes this branch and is stored as a null
      // Parcelable. Serializable is used only when ModelCompass is not Parcelable.
      if (Parcelable.class.isAssignableFrom(ModelCompass.class) || modelCompass == null) {
        __result.putParcelable("modelCompass", Parcelable.class.cast(modelCompass));
      } else if (Serializable.class.isAssignableFrom(ModelCompass.class)) {
        __result.putSerializable("modelCompass", Serializable.class.cast(modelCompass));
      } else {
        throw new UnsupportedOperationException(ModelCompass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Chooses Parcelable before Serializable, exactly as toBundle does, but writes into a new
    // SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("modelCompass")) {
      ModelCompass modelCompass = (ModelCompass) arguments.get("modelCompass");
      if (Parcelable.class.isAssignableFrom(ModelCompass.class) || modelCompass == null) {
        __result.set("modelCompass", Parcelable.class.cast(modelCompass));
      } else if (Serializable.class.isAssignableFrom(ModelCompass.class)) {
        __result.set("modelCompass", Serializable.class.cast(modelCompass));
      } else {
        throw new UnsupportedOperationException(ModelCompass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CongratulationsSetQiblaCompassFragmentArgs that = (CongratulationsSetQiblaCompassFragmentArgs) object;
    // Key presence is compared first, so an instance without the key never equals one holding it,
    // even if both read back null.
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
    // Uses the same single value as equals. For example, a ModelCompass hash of 5 gives 31 * 1 + 5
    // = 36, and a null value gives 31.
    result = 31 * result + (getModelCompass() != null ? getModelCompass().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CongratulationsSetQiblaCompassFragmentArgs{"
        + "modelCompass=" + getModelCompass()
        + "}";
  }

  /**
   * Both constructors fill the "modelCompass" key, so build always yields an instance that holds
   * it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CongratulationsSetQiblaCompassFragmentArgs original) {
      // Copies the entries, so edits made through this builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ModelCompass modelCompass) {
      if (modelCompass == null) {
        throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelCompass", modelCompass);
    }

    @NonNull
    public CongratulationsSetQiblaCompassFragmentArgs build() {
      CongratulationsSetQiblaCompassFragmentArgs result = new CongratulationsSetQiblaCompassFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setModelCompass(@NonNull ModelCompass modelCompass) {
      if (modelCompass == null) {
        throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelCompass", modelCompass);
      return this;
    }

    @NonNull
    public ModelCompass getModelCompass() {
      return (ModelCompass) arguments.get("modelCompass");
    }
  }
}
