/*
 * Declares an icon, an arrow icon and a label as public final fields, plus an icon resource, a
 * click listener and a title for a subclass to bind. The protected constructor gives the binding
 * component, root and observed-field count to ViewDataBinding and stores the three views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemSizeBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView arrowIcon;
    @NonNull
    public final android.widget.TextView label;
    // variables
    protected Integer mIconRes;
    protected android.view.View.OnClickListener mClickListener;
    protected String mTitle;

    protected ItemSizeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.ImageView arrowIcon
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.arrowIcon = arrowIcon;
        this.label = label;
    }
}
