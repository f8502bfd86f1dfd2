/*
 * Holds the icon, description and title views of a title row, stored once by the protected
 * constructor from a subclass's lookup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView descriptionView;
    public final TextView titleView;

    /**
     * Order is icon, description, title; subclasses must follow it even when their slot indices
     * differ.
     */
    protected AbstractTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView descriptionView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }
}
