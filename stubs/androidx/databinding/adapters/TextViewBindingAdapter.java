// Stand-in for Android data binding's adapters (androidx.databinding:databinding-adapters), which the registry does not serve.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/** android:text as the generated binding classes set it. */
public class TextViewBindingAdapter {
    /** Sets the text unless the view already shows the same, so that a rebind keeps the selection. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Equal Spanned text is set again here; the library skips it too.
        if (text != null && !(text instanceof Spanned) && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
