/*
 * Holds two bindable image resource ids for the item_top_home layout, one named for the compass
 * and one for the background, and exposes no view fields. The setters are abstract so the subclass
 * can mark dirty bits and schedule a rebind. The getters return the stored Integer, which may be
 * null. The inflate and bind overloads form the same chain as the other bindings, with the short
 * forms passing DataBindingUtil's default component.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public abstract class ItemTopHomeBinding extends ViewDataBinding {
  /**
   * Boxed, so the value stays null until a setter runs.
   */
  @Bindable
  protected Integer mResImageCompass;

  @Bindable
  protected Integer mResImageBackground;

  /**
   * No views are passed in, because the subclass keeps both images private.
   */
  protected ItemTopHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the subclass this value is loaded into the image in slot 1.
   */
  public abstract void setResImageCompass(@Nullable Integer resImageCompass);

  @Nullable
  public Integer getResImageCompass() {
    return mResImageCompass;
  }

  /**
   * In the subclass this value is loaded into the image in slot 2.
   */
  public abstract void setResImageBackground(@Nullable Integer resImageBackground);

  @Nullable
  public Integer getResImageBackground() {
    return mResImageBackground;
  }

  @NonNull
  public static ItemTopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root supplies layout parameters only and the view is not
    // attached.
    return ViewDataBinding.<ItemTopHomeBinding>inflateInternal(
      inflater, R.layout.item_top_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopHomeBinding>inflateInternal(
      inflater, R.layout.item_top_home, null, false, component);
  }

  public static ItemTopHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_top_home.
    return (ItemTopHomeBinding)bind(component, view, R.layout.item_top_home);
  }
}
