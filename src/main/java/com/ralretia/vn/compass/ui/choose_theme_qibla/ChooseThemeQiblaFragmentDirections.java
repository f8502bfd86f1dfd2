/*
 * Builds the navigation action that moves from the Qibla theme chooser to the Qibla compass theme
 * preview, carrying one ModelCompass argument. The static factory method creates an action whose
 * arguments map holds the model; getArguments() turns that map into a Bundle for the navigation
 * library, while equals, hashCode and toString use the model together with the action id. A null
 * model is refused both at construction and in setModelCompass, so the map always holds a non-null
 * model under "modelCompass".
 */
package com.ralretia.vn.compass.ui.choose_theme_qibla;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.data.models.ModelCompass;

import java.io.Serializable;
import java.util.HashMap;

public class ChooseThemeQiblaFragmentDirections {
  private ChooseThemeQiblaFragmentDirections() {
  }

  @NonNull
  public static ActionChooseThemeQiblaFragmentToPreviewThemeCompassQiblaFragment actionChooseThemeQiblaFragmentToPreviewThemeCompassQiblaFragment(
      @NonNull ModelCompass modelCompass) {
    return new ActionChooseThemeQiblaFragmentToPreviewThemeCompassQiblaFragment(modelCompass);
  }

  public static class ActionChooseThemeQiblaFragmentToPreviewThemeCompassQiblaFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; its only key is "modelCompass", put by the constructor and
     * replaced by setModelCompass.
     */
    private final HashMap arguments = new HashMap();

    private ActionChooseThemeQiblaFragmentToPreviewThemeCompassQiblaFragment(
        @NonNull ModelCompass modelCompass) {
      // @NonNull is only an annotation and does not stop a null at run time, so this check throws
      // before a null can reach the arguments map.
      if (modelCompass == null) {
        throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelCompass", modelCompass);
    }

    @NonNull
    public ActionChooseThemeQiblaFragmentToPreviewThemeCompassQiblaFragment setModelCompass(
        @NonNull ModelCompass modelCompass) {
      if (modelCompass == null) {
        throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelCompass", modelCompass);
      // Returns the same action so setter calls can be chained.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present after construction, so the Bundle ends up with exactly one
      // entry.
      if (arguments.containsKey("modelCompass")) {
        ModelCompass modelCompass = (ModelCompass) arguments.get("modelCompass");
        // Chooses how the model is stored by ModelCompass's declared type: Parcelable first, then
        // Serializable; a type implementing neither reaches the exception below.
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
      ActionChooseThemeQiblaFragmentToPreviewThemeCompassQiblaFragment that = (ActionChooseThemeQiblaFragmentToPreviewThemeCompassQiblaFragment) object;
      // Both actions must agree on whether the key is present before their values are compared.
      if (arguments.containsKey("modelCompass") != that.arguments.containsKey("modelCompass")) {
        return false;
      }
      // Null-aware comparison: two null models count as equal, while one null and one non-null
      // model do not.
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
      // Starting from 1, the result becomes 31 * (31 + modelHash) + actionId, with 0 used as
      // modelHash for a null model.
      result = 31 * result + (getModelCompass() != null ? getModelCompass().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChooseThemeQiblaFragmentToPreviewThemeCompassQiblaFragment(actionId=" + getActionId() + "){"
          + "modelCompass=" + getModelCompass()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id shared by every instance of this action, so equality between two actions
      // rests on their models.
      return R.id.action_chooseThemeQiblaFragment_to_previewThemeCompassQiblaFragment;
    }
  }
}
