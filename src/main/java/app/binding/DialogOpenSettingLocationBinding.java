/*
 * Declares nine views of a dialog layout and inflates that layout into a binding. The fields are
 * filled once by a subclass constructor. The inflate methods pick the layout and leave creating
 * the concrete subclass to ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public abstract class DialogOpenSettingLocationBinding extends ViewDataBinding {
  public final TextView firstDot;

  public final ImageView imageCancel;

  public final ImageView imageViewIcon;

  public final TextView secondDot;

  public final TextView textViewContent;

  public final TextView textViewContent2;

  public final TextView textViewOk;

  public final TextView textViewTitle;

  public final View viewLine;

  /**
   * Views arrive in declaration order. viewLine is typed as a plain View, so any kind of view can
   * occupy that slot.
   */
  protected DialogOpenSettingLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstDot, ImageView imageCancel, ImageView imageViewIcon,
      TextView secondDot, TextView textViewContent, TextView textViewContent2,
      TextView textViewOk, TextView textViewTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDot = firstDot;
    this.imageCancel = imageCancel;
    this.imageViewIcon = imageViewIcon;
    this.secondDot = secondDot;
    this.textViewContent = textViewContent;
    this.textViewContent2 = textViewContent2;
    this.textViewOk = textViewOk;
    this.textViewTitle = textViewTitle;
    this.viewLine = viewLine;
  }

  /**
   * Delegates to the two-argument overload with a null component.
   */
  public static DialogOpenSettingLocationBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static DialogOpenSettingLocationBinding inflate(LayoutInflater inflater, Object component)
      {
    // Inflates without a parent and without attaching, so no parent's layout params are applied
    // and the caller must add the root to a window or container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dl_show_dialog_open_setting_location_permisstion, null, false, component);
  }
}
