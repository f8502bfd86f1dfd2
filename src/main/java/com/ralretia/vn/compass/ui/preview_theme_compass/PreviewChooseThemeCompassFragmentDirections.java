/*
 * Builds the navigation action from the theme preview to the congratulations screen, carrying one
 * required ModelCompass. The factory method passes the model to a constructor that rejects null.
 * getArguments writes the model into a new Bundle as Parcelable or Serializable, depending on what
 * ModelCompass implements. getActionId names the action the navigator follows, and equality and
 * hashing cover both the model and that id.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.data.models.ModelCompass;

import java.io.Serializable;
import java.util.HashMap;

public abstract class PreviewChooseThemeCompassFragmentDirections {
    public static ActionToCongratulationsSetCompass actionToCongratulationsSetCompass(
            ModelCompass modelCompass) {
        return new ActionToCongratulationsSetCompass(modelCompass);
    }

    public static class ActionToCongratulationsSetCompass implements NavDirections {
        /**
         * Filled once in the constructor and never changed afterwards.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionToCongratulationsSetCompass; a null model
         * throws IllegalArgumentException here, before any navigation happens.
         */
        private ActionToCongratulationsSetCompass(ModelCompass modelCompass) {
            if (modelCompass == null) {
                throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("modelCompass", modelCompass);
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on every call; the key is always present because the
            // constructor stores it.
            Bundle __result = new Bundle();
            if (arguments.containsKey("modelCompass")) {
                ModelCompass modelCompass = (ModelCompass) arguments.get("modelCompass");
                // Parcelable wins whenever ModelCompass implements it. A null value would also
                // land here as a null parcelable, though the constructor keeps the value non-null.
                if (Parcelable.class.isAssignableFrom(ModelCompass.class) || modelCompass == null) {
                    __result.putParcelable("modelCompass", (Parcelable) Parcelable.class.cast(modelCompass));
                } else if (Serializable.class.isAssignableFrom(ModelCompass.class)) {
                    // Taken only when ModelCompass is Serializable but not Parcelable.
                    __result.putSerializable("modelCompass", (Serializable) Serializable.class.cast(modelCompass));
                } else {
                    // Reached only when ModelCompass implements neither interface, so the failure
                    // surfaces when arguments are built for navigation.
                    throw new UnsupportedOperationException(ModelCompass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Every instance of this class returns this same action id.
            return R.id.action_previewChooseThemeCompassFragment_to_congratulationsSetCompassFragment;
        }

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
            ActionToCongratulationsSetCompass that = (ActionToCongratulationsSetCompass) object;
            if (arguments.containsKey("modelCompass") != that.arguments.containsKey("modelCompass")) {
                return false;
            }
            if (getModelCompass() != null ? !getModelCompass().equals(that.getModelCompass()) : that.getModelCompass() != null) {
                return false;
            }
            // Every instance shares the same id, so in practice equality rests on the model.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getModelCompass() != null ? getModelCompass().hashCode() : 0);
            // For model hash h and action id a this gives (31 + h) * 31 + a, so a null model
            // yields 961 + a.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label uses the full source and destination fragment names rather than this
            // class's name.
            return "ActionPreviewChooseThemeCompassFragmentToCongratulationsSetCompassFragment(actionId=" + getActionId() + "){"
                    + "modelCompass=" + getModelCompass()
                    + "}";
        }
    }
}
