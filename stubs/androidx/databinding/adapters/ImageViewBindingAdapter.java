// Stand-in for Android data binding's adapters (androidx.databinding:databinding-adapters), which the registry does not serve.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** android:src as the generated binding classes set it from a drawable. */
public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
