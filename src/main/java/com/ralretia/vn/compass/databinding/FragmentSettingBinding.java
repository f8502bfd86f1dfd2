/*
 * Declares the settings screen binding. Public final fields hold a back button, two section
 * titles, two containers and six nested bindings for included rows of two kinds. Static inflate
 * overloads inflate R.layout.fragment_setting, and bind overloads attach to a view that is already
 * inflated. Both go through ViewDataBinding, which builds the concrete binding for that layout,
 * and overloads without a component pass DataBindingUtil's default one. Every field is set once in
 * the constructor.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ItemSettingNormalBinding layoutFeedBack;

  @NonNull
  public final ItemSettingNormalBinding layoutLanguage;

  @NonNull
  public final ItemSettingButtonBinding layoutMagnecticField;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final ItemSettingNormalBinding layoutPrivacy;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final ItemSettingNormalBinding layoutToturial;

  @NonNull
  public final ItemSettingButtonBinding layoutUseLocationService;

  @NonNull
  public final TextView titleOptions;

  @NonNull
  public final TextView titleSetting;

  /**
   * Subclasses must pass views in exactly this parameter order. Several parameters share a type,
   * such as the four ItemSettingNormalBinding rows, so swapping two of them compiles but wires the
   * wrong row to a field.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBack, ItemSettingNormalBinding layoutFeedBack,
      ItemSettingNormalBinding layoutLanguage, ItemSettingButtonBinding layoutMagnecticField,
      LinearLayout layoutOption, ItemSettingNormalBinding layoutPrivacy, LinearLayout layoutSetting,
      ItemSettingNormalBinding layoutToturial, ItemSettingButtonBinding layoutUseLocationService,
      TextView titleOptions, TextView titleSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.layoutFeedBack = layoutFeedBack;
    this.layoutLanguage = layoutLanguage;
    this.layoutMagnecticField = layoutMagnecticField;
    this.layoutOption = layoutOption;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSetting = layoutSetting;
    this.layoutToturial = layoutToturial;
    this.layoutUseLocationService = layoutUseLocationService;
    this.titleOptions = titleOptions;
    this.titleSetting = titleSetting;
  }

  /**
   * With attachToRoot true the inflated layout is added to root as a child; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_setting layout; the layout id tells the library
   * which binding class to build for it.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as a plain Object, and the result of the shared bind is cast to this
   * class.
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
