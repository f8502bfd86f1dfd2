/*
 * Binds the activity_main layout by exposing its fragment container view as a final field. It
 * inflates the layout into this binding type with no parent, so the caller attaches the returned
 * root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralretia.vn.compass.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final FragmentContainerView navHostFragment;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return ActivityMainBinding.inflate(inflater, null);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToParent false. The one-argument overload reaches this
    // method with a null binding component.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
