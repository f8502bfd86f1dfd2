// Stand-in for Android view binding (androidx.viewbinding), which the registry does not serve.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** The lookup that generated view binding classes use for each view they name. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with this id below rootView (rootView itself is not searched), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
