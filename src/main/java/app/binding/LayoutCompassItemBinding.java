/*
 * Base type for the compass item layout. It holds the item's icon, title and divider views as
 * final fields, and keeps the bound compass model and click listener as protected fields that a
 * subclass sets and reads when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.data.models.ModelCompass;

public abstract class LayoutCompassItemBinding extends ViewDataBinding {
  public final ImageView icon;

  protected View.OnClickListener clickListener;

  public final TextView title;

  public final View viewLine;

  protected ModelCompass compass;

  protected LayoutCompassItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.viewLine = viewLine;
  }
}
