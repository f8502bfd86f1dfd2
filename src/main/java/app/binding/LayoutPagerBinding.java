/*
 * Base type for a layout whose only exposed view is a ViewPager2, stored as a final field in the
 * constructor; it holds no variable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class LayoutPagerBinding extends ViewDataBinding {
  public final ViewPager2 viewPager;

  protected LayoutPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
