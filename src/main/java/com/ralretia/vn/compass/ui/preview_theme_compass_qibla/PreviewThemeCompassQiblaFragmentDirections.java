/*
 * Describes the one navigation action from the Qibla theme preview screen to the Qibla compass
 * congratulations screen, and this action carries the chosen ModelCompass. The static factory
 * creates the action object, which keeps the value in a private map and rejects null both in its
 * constructor and in its setter. When navigation calls getArguments, the value is turned into a
 * Bundle under "modelCompass". The resource id from getActionId names the action and takes part in
 * equals and hashCode.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass_qibla;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.data.models.ModelCompass;

import java.io.Serializable;
import java.util.HashMap;

public class PreviewThemeCompassQiblaFragmentDirections {
  /**
   * Private constructor; callers use only the static factory method.
   */
  private PreviewThemeCompassQiblaFragmentDirections() {
  }

  /**
   * Entry point for navigating forward; passing null throws IllegalArgumentException from the
   * action's constructor.
   */
  @NonNull
  public static ActionPreviewThemeCompassQiblaFragmentToCongratulationsSetQiblaCompassFragment actionPreviewThemeCompassQiblaFragmentToCongratulationsSetQiblaCompassFragment(
      @NonNull ModelCompass modelCompass) {
    return new ActionPreviewThemeCompassQiblaFragmentToCongratulationsSetQiblaCompassFragment(modelCompass);
  }

  public static class ActionPreviewThemeCompassQiblaFragmentToCongratulationsSetQiblaCompassFragment implements NavDirections {
    /**
     * Holds the value under "modelCompass"; the constructor always stores it, so every instance
     * has the key.
     */
    private final HashMap arguments = new HashMap();

    private ActionPreviewThemeCompassQiblaFragmentToCongratulationsSetQiblaCompassFragment(
        @NonNull ModelCompass modelCompass) {
      if (modelCompass == null) {
        throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelCompass", modelCompass);
    }

    @NonNull
    public ActionPreviewThemeCompassQiblaFragmentToCongratulationsSetQiblaCompassFragment setModelCompass(
        @NonNull ModelCompass modelCompass) {
      if (modelCompass == null) {
        throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelCompass", modelCompass);
      return this;
    }

    /**
     * Builds a new Bundle on each call, using Parcelable before Serializable, and throws
     * UnsupportedOperationException if ModelCompass implements neither.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("modelCompass")) {
        ModelCompass modelCompass = (ModelCompass) arguments.get("modelCompass");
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelCompass getModelCompass() {
      return (ModelCompass) arguments.get("modelCompass");
    }

    /**
     * Unlike the Args class, equality also requires the same action id, so two objects with equal
     * values but different ids are not equal.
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
      ActionPreviewThemeCompassQiblaFragmentToCongratulationsSetQiblaCompassFragment that = (ActionPreviewThemeCompassQiblaFragmentToCongratulationsSetQiblaCompassFragment) object;
      if (arguments.containsKey("modelCompass") != that.arguments.containsKey("modelCompass")) {
        return false;
      }
      if (getModelCompass() != null ? !getModelCompass().equals(that.getModelCompass()) : that.getModelCompass() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds in the value hash, then the action id: with a value hashing to 5 and action id A, the
     * result is 31 * (31 * 1 + 5) + A = 1116 + A.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getModelCompass() != null ? getModelCompass().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPreviewThemeCompassQiblaFragmentToCongratulationsSetQiblaCompassFragment(actionId=" + getActionId() + "){"
          + "modelCompass=" + getModelCompass()
          + "}";
    }

    /**
     * Resource id of the navigation action this object triggers; it is a constant and is not
     * stored in the map.
     */
    @Override
    public int getActionId() {
      return R.id.action_previewThemeCompassQiblaFragment_to_congratulationsSetQiblaCompassFragment;
    }
  }
}
