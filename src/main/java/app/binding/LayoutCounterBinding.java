/*
 * Base type for the counter layout, holding the left and right icon resource ids that a subclass
 * binds; it exposes no view fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCounterBinding extends ViewDataBinding {
  protected Integer leftIconRes;

  protected Integer rightIconRes;

  protected LayoutCounterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
