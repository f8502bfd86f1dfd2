/*
 * Declares eight views of a dialog (three images, four texts and a divider view) and inflates the
 * dialog layout into a binding through ViewDataBinding.inflateInternal, without a parent. The
 * concrete subclass supplies the views in constructor order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public abstract class DialogTipBinding extends ViewDataBinding {
  public final ImageView imageIcon;

  public final ImageView imageClose;

  public final ImageView imageAction;

  public final TextView textTitle;

  public final TextView textContent;

  public final TextView textContent2;

  public final TextView textViewOk;

  public final View viewDivider;

  /**
   * The textOk parameter is stored in the field textViewOk. A subclass passes views by position,
   * so the seventh view argument must be the OK text and the eighth the divider.
   */
  protected DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, ImageView imageClose, ImageView imageAction, TextView textTitle,
      TextView textContent, TextView textContent2, TextView textOk, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.imageClose = imageClose;
    this.imageAction = imageAction;
    this.textTitle = textTitle;
    this.textContent = textContent;
    this.textContent2 = textContent2;
    this.textViewOk = textOk;
    this.viewDivider = viewDivider;
  }

  public static DialogTipBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes no parent and does not attach, so the caller adds the returned root to its dialog.
   */
  public static DialogTipBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dl_show_dialog_tip, null, false, component);
  }
}
