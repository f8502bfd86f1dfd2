/*
 * Builds the navigation action from the theme list to the compass theme preview, carrying the
 * chosen ModelCompass. The static factory passes the model to a private constructor that rejects
 * null, so every action holds a non-null model. When navigation asks for arguments, getArguments
 * packs the model into a fresh Bundle, as Parcelable or Serializable depending on which interface
 * ModelCompass implements. Equality and hashing cover both the model and the action id.
 */
package com.ralretia.vn.compass.ui.choose_theme;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.data.models.ModelCompass;

import java.io.Serializable;
import java.util.HashMap;

public abstract class ChooseThemeFragmentDirections {
  public static ActionChooseThemeFragmentToPreviewChooseThemeCompassFragment actionChooseThemeFragmentToPreviewChooseThemeCompassFragment(
      ModelCompass modelCompass) {
    return new ActionChooseThemeFragmentToPreviewChooseThemeCompassFragment(modelCompass);
  }

  public static class ActionChooseThemeFragmentToPreviewChooseThemeCompassFragment implements NavDirections {
    /**
     * Keyed by argument name. The constructor always stores modelCompass, so getModelCompass
     * returns the non-null model given at creation.
     */
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionChooseThemeFragmentToPreviewChooseThemeCompassFragment(
        ModelCompass modelCompass) {
      // Fails fast, so a null model can never reach the Bundle that getArguments builds.
      if (modelCompass == null) {
        throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelCompass", modelCompass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller that changes it does not touch the
      // arguments stored in this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("modelCompass")) {
        ModelCompass modelCompass = (ModelCompass) arguments.get("modelCompass");
        // The test checks the declared class ModelCompass, so the same branch is taken on every
        // call. The null half of the test never holds, because the constructor rejects null.
        if (Parcelable.class.isAssignableFrom(ModelCompass.class) || modelCompass == null) {
          __result.putParcelable("modelCompass", Parcelable.class.cast(modelCompass));
        } else if (Serializable.class.isAssignableFrom(ModelCompass.class)) {
          __result.putSerializable("modelCompass", Serializable.class.cast(modelCompass));
        } else {
          // Reached only if ModelCompass implements neither interface; every call to getArguments
          // would then throw.
          throw new UnsupportedOperationException(ModelCompass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_chooseThemeFragment_to_previewChooseThemeCompassFragment;
    }

    @SuppressWarnings("unchecked")
    public ModelCompass getModelCompass() {
      return (ModelCompass) arguments.get("modelCompass");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChooseThemeFragmentToPreviewChooseThemeCompassFragment that = (ActionChooseThemeFragmentToPreviewChooseThemeCompassFragment) object;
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

    @Override
    public int hashCode() {
      int result = 1;
      // The hash starts at 1, then folds in the model's hash and then the action id, multiplying
      // by 31 before each step.
      result = 31 * result + (getModelCompass() != null ? getModelCompass().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChooseThemeFragmentToPreviewChooseThemeCompassFragment(actionId=" + getActionId() + "){"
          + "modelCompass=" + getModelCompass()
          + "}";
    }
  }
}
