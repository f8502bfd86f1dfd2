/*
 * Reads the theme preview screen's navigation arguments from a Bundle. fromBundle requires a
 * non-null modelCompass entry and throws when it is absent, null, or of a type a Bundle cannot
 * carry. The value is then held in a map, and equality, hashing and printing all read it through
 * getModelCompass.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ralretia.vn.data.models.ModelCompass;

import java.io.Serializable;
import java.util.HashMap;

public class PreviewChooseThemeCompassFragmentArgs implements NavArgs {
    /**
     * Holds the single modelCompass entry under its argument name.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so every instance comes from fromBundle.
     */
    private PreviewChooseThemeCompassFragmentArgs() {
    }

    @NonNull
    public static PreviewChooseThemeCompassFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PreviewChooseThemeCompassFragmentArgs __result = new PreviewChooseThemeCompassFragmentArgs();
        // The bundle gets this class's loader so a parcelled ModelCompass can be unmarshalled when
        // it is read.
        bundle.setClassLoader(PreviewChooseThemeCompassFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("modelCompass")) {
            // Checked before reading: ModelCompass must implement Parcelable or Serializable to
            // travel in a Bundle, otherwise UnsupportedOperationException is thrown.
            if (!Parcelable.class.isAssignableFrom(ModelCompass.class) && !
                    Serializable.class.isAssignableFrom(ModelCompass.class)) {
                throw new UnsupportedOperationException(ModelCompass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A stored value of some other type fails this cast with ClassCastException.
            ModelCompass modelCompass = (ModelCompass) bundle.get("modelCompass");
            if (modelCompass == null) {
                throw new IllegalArgumentException("Argument \"modelCompass\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("modelCompass", modelCompass);
        } else {
            throw new IllegalArgumentException("Required argument \"modelCompass\" is missing and does not have an android:defaultValue");
        }
        return __result;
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
        PreviewChooseThemeCompassFragmentArgs that = (PreviewChooseThemeCompassFragmentArgs) object;
        // fromBundle always stores the key, so presence matches for every instance and the value
        // comparison below decides.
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
        // With one argument, a null model hashes to 31 and a model with hash h hashes to 31 + h.
        result = 31 * result + (getModelCompass() != null ? getModelCompass().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PreviewChooseThemeCompassFragmentArgs{"
                + "modelCompass=" + getModelCompass()
                + "}";
    }
}
