/*
 * Declares the four views of an option row and the five values a subclass binds to them: a title,
 * three nullable Boolean flags and a click listener. The protected constructor gives the binding
 * component, root and observed-field count to ViewDataBinding and stores the views. The variables
 * start as null until the subclass setters write them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemOptionBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.view.View selectionIndicator;
    @NonNull
    public final android.view.View bottomDivider;
    // variables
    protected String mTitle;
    protected Boolean mHighlighted;
    protected Boolean mEnabled;
    protected Boolean mSelected;
    protected android.view.View.OnClickListener mClickListener;

    protected ItemOptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView label
        , android.view.View selectionIndicator
        , android.view.View bottomDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.selectionIndicator = selectionIndicator;
        this.bottomDivider = bottomDivider;
    }
}
