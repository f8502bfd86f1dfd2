/*
 * Declares the two views of a full-screen dialog, an ad container and a close image, and inflates
 * that dialog's layout into a concrete binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with no parent and no attach, so the caller must place the
 * returned root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public abstract class DialogInterFullBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final ImageView ivClose;

  protected DialogInterFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivClose = ivClose;
  }

  public static DialogInterFullBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static DialogInterFullBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_inter_full, null, false, component);
  }
}
