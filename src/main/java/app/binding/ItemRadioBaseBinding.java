/*
 * Declares the icon, rounded image and label of a row, plus the values a subclass binds to them:
 * an icon resource, enabled and selected flags, a click listener and a title. The protected
 * constructor hands the binding component, root and observed-field count to ViewDataBinding and
 * keeps each view in its field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemRadioBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView image;
    @NonNull
    public final android.widget.TextView label;
    // variables
    protected Integer mIconRes;
    protected Boolean mEnabled;
    protected Boolean mSelected;
    protected android.view.View.OnClickListener mClickListener;
    protected String mTitle;

    protected ItemRadioBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , com.makeramen.roundedimageview.RoundedImageView image
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.image = image;
        this.label = label;
    }
}
