/*
 * Holds five views of a setting row whose end view is a SwitchCompat, so callers can read or
 * change its checked state without a cast. A subclass passes the views to the protected
 * constructor, which stores them after ViewDataBinding is set up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSwitchItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.SwitchCompat switchEnd;
    public final ImageView imageViewItem;
    public final LinearLayout layoutSetting;
    public final TextView textViewContent;
    public final TextView textViewTitle;

    /**
     * Arguments are stored as given with no null check, in the order switch, item image, layout,
     * content, title.
     */
    protected AbstractSwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat switchEnd
        , ImageView imageViewItem
        , LinearLayout layoutSetting
        , TextView textViewContent
        , TextView textViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchEnd = switchEnd;
        this.imageViewItem = imageViewItem;
        this.layoutSetting = layoutSetting;
        this.textViewContent = textViewContent;
        this.textViewTitle = textViewTitle;
    }
}
