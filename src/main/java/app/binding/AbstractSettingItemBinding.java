/*
 * Holds five views of a setting row as public final fields for screen code. A subclass finds them
 * and passes them to the protected constructor, which stores each one after initializing
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingItemBinding extends ViewDataBinding {

    public final ImageView icEnd;
    public final ImageView imageViewItem;
    public final LinearLayout layoutSetting;
    public final TextView textViewContent;
    public final TextView textViewTitle;

    /**
     * Arguments are stored unchecked, so a null stays null in its field; order is end icon, item
     * image, layout, content, title.
     */
    protected AbstractSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icEnd
        , ImageView imageViewItem
        , LinearLayout layoutSetting
        , TextView textViewContent
        , TextView textViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icEnd = icEnd;
        this.imageViewItem = imageViewItem;
        this.layoutSetting = layoutSetting;
        this.textViewContent = textViewContent;
        this.textViewTitle = textViewTitle;
    }
}
