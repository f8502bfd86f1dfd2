/*
 * Holds four views of a setting row (an icon, a label and two line views) and five bindable
 * variables that a subclass turns into view state. The views are final and set once by the
 * constructor. The variables start null and are assigned through subclass setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewBottom;
    @Bindable
    protected String mText;
    /**
     * Boolean objects, so null is possible; ItemSettingBinding reads null as false through
     * safeUnbox.
     */
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected Boolean mHighlighted;
    @Bindable
    protected Boolean mActive;

    protected ItemSettingBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                     final ImageView imageIcon, final TextView textLabel, final View viewDivider, final View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
        this.viewDivider = viewDivider;
        this.viewBottom = viewBottom;
    }
}
