// Stand-in for Android view binding (androidx.viewbinding), which the registry does not serve.
package androidx.viewbinding;

import android.view.View;

/** A binding class of one layout: it hands out the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
