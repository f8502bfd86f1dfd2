/*
 * Holds the single required navigation argument of the Qibla theme preview screen, a ModelCompass
 * stored under the key "modelCompass" in a private map. Instances come from fromBundle,
 * fromSavedStateHandle or the Builder. The Builder's value constructor and setter reject a null
 * value, and the two static readers also reject a missing key, each with IllegalArgumentException.
 * toBundle and toSavedStateHandle write the value back under the same key, trying Parcelable
 * storage before Serializable. equals, hashCode and toString all read the value through
 * getModelCompass.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass_qibla;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.ralretia.vn.data.models.ModelCompass;

import java.io.Serializable;
import java.util.HashMap;

public class PreviewThemeCompassQiblaFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to value; its only key is "modelCompass", and it is filled only by
   * the static readers and the map-copying constructor.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; fromBundle and fromSavedStateHandle fill the map right after creating the
   * instance.
   */
  private PreviewThemeCompassQiblaFragmentArgs() {
  }

  /**
   * Copies the Builder's map rather than keeping it, so later Builder changes do not reach an Args
   * that is already built.
   */
  @SuppressWarnings("unchecked")
  private PreviewThemeCompassQiblaFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the argument from a navigation Bundle: a missing key or a null value throws
   * IllegalArgumentException, and a ModelCompass type that is neither Parcelable nor Serializable
   * throws UnsupportedOperationException.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static PreviewThemeCompassQiblaFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PreviewThemeCompassQiblaFragmentArgs __result = new PreviewThemeCompassQiblaFragmentArgs();
    // The Bundle needs this class's loader before get, because unparcelling a custom ModelCompass
    // with the default loader can fail to find the class.
    bundle.setClassLoader(PreviewThemeCompassQiblaFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("modelCompass")) {
      // The check depends only on the ModelCompass type, so it gives the same answer on every
      // call.
      if (Parcelable.class.isAssignableFrom(ModelCompass.class) || Serializable.class.isAssignableFrom(ModelCompass.class)) {
        ModelCompass modelCompass = (ModelCompass) bundle.get("modelCompass");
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

  /**
   * Same rules as fromBundle for a missing key or a null value, but the stored object is taken
   * directly, with no class-loader step and no Parcelable or Serializable check.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static PreviewThemeCompassQiblaFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PreviewThemeCompassQiblaFragmentArgs __result = new PreviewThemeCompassQiblaFragmentArgs();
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

  /**
   * Casts the stored value; returns null when the map has no "modelCompass" key.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public ModelCompass getModelCompass() {
    return (ModelCompass) arguments.get("modelCompass");
  }

  /**
   * Writes the value back under "modelCompass"; if the map has no such key, the returned Bundle is
   * empty.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("modelCompass")) {
      ModelCompass modelCompass = (ModelCompass) arguments.get("modelCompass");
      // A null value takes the Parcelable branch, since casting null succeeds and putParcelable
      // accepts null; a non-null value uses Parcelable before Serializable when the type
      // implements both.
      if (Parcelable.class.isAssignableFrom(ModelCompass.class) || modelCompass == null) {
        __result.putParcelable("modelCompass", (Parcelable) Parcelable.class.cast(modelCompass));
      } else if (Serializable.class.isAssignableFrom(ModelCompass.class)) {
        __result.putSerializable("modelCompass", (Serializable) Serializable.class.cast(modelCompass));
      } else {
        throw new UnsupportedOperationException(ModelCompass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Same branch order as toBundle, but the result is a new SavedStateHandle, which
   * fromSavedStateHandle can read back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("modelCompass")) {
      ModelCompass modelCompass = (ModelCompass) arguments.get("modelCompass");
      if (Parcelable.class.isAssignableFrom(ModelCompass.class) || modelCompass == null) {
        __result.set("modelCompass", (Parcelable) Parcelable.class.cast(modelCompass));
      } else if (Serializable.class.isAssignableFrom(ModelCompass.class)) {
        __result.set("modelCompass", (Serializable) Serializable.class.cast(modelCompass));
      } else {
        throw new UnsupportedOperationException(ModelCompass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two Args are equal when both have the key or both lack it, and their values are equal by
   * ModelCompass.equals; two null values count as equal.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PreviewThemeCompassQiblaFragmentArgs that = (PreviewThemeCompassQiblaFragmentArgs) object;
    if (arguments.containsKey("modelCompass") != that.arguments.containsKey("modelCompass")) {
      return false;
    }
    if (getModelCompass() != null ? !getModelCompass().equals(that.getModelCompass()) : that.getModelCompass() != null) {
      return false;
    }
    return true;
  }

  /**
   * Starts at 1 and folds in the value's hash: a null value gives 31 * 1 + 0 = 31, and a value
   * hashing to 5 gives 36, which stays consistent with equals.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getModelCompass() != null ? getModelCompass().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PreviewThemeCompassQiblaFragmentArgs{"
        + "modelCompass=" + getModelCompass()
        + "}";
  }

  /**
   * Mutable counterpart for creating or changing arguments before build; it keeps its own map,
   * separate from any Args.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setModelCompass here leaves the original unchanged; the
     * ModelCompass object itself is shared, not duplicated.
     */
    @SuppressWarnings("unchecked")
    public Builder(PreviewThemeCompassQiblaFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ModelCompass modelCompass) {
      if (modelCompass == null) {
        throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelCompass", modelCompass);
    }

    /**
     * Each call makes a new Args from a copy of the current map, so the Builder can be changed and
     * reused afterwards.
     */
    @NonNull
    public PreviewThemeCompassQiblaFragmentArgs build() {
      PreviewThemeCompassQiblaFragmentArgs result = new PreviewThemeCompassQiblaFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the value and returns this for chaining; null is rejected the same way as in the
     * constructor.
     */
    @NonNull
    public Builder setModelCompass(@NonNull ModelCompass modelCompass) {
      if (modelCompass == null) {
        throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelCompass", modelCompass);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelCompass getModelCompass() {
      return (ModelCompass) arguments.get("modelCompass");
    }
  }
}
