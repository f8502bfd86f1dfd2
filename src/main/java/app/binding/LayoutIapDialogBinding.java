/*
 * Binding for the layout_dialog_iap layout. It exposes three images, two linear layouts and three
 * text views as final fields set once in the constructor. Its inflate methods create the layout
 * with no parent, leaving the caller to attach the returned root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public abstract class LayoutIapDialogBinding extends ViewDataBinding {
  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final LinearLayout layoutFirst;

  public final ImageView imageThird;

  public final LinearLayout layoutSecond;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  protected LayoutIapDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, LinearLayout layoutFirst, ImageView imageThird,
      LinearLayout layoutSecond, TextView textFirst, TextView textSecond, TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutFirst = layoutFirst;
    this.imageThird = imageThird;
    this.layoutSecond = layoutSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  /**
   * Delegates to the two-argument overload with a null binding component.
   */
  public static LayoutIapDialogBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return LayoutIapDialogBinding.inflate(inflater, null);
  }

  public static LayoutIapDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflating with a null parent and attachToParent false means the root's layout params are not
    // resolved against any container, and the view is not added anywhere.
    return ViewDataBinding.<LayoutIapDialogBinding>inflateInternal(inflater, R.layout.layout_dialog_iap, null, false, component);
  }
}
