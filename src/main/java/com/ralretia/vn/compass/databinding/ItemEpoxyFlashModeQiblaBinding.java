/*
 * Base binding for the flash-mode item layout, exposing its four views as public fields and five
 * bindable values. A subclass supplies the abstract setters, which record the new value and
 * schedule the views to refresh. Callers get an instance from one of the static inflate or bind
 * factories, then push values through the setters. The getters only return what was last set and
 * never read back from the views.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

/**
 * The view fields are filled once by the constructor and are final, so they keep pointing at the
 * views of the layout this binding was created for.
 */
public abstract class ItemEpoxyFlashModeQiblaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvNumberMode;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  /**
   * These bindable fields are written by the subclass setters and read by the getters; each one
   * may be null until a caller sets it.
   */
  @Bindable
  protected String mNumberMode;

  @Bindable
  protected Boolean mIsChecked;

  @Bindable
  protected View.OnClickListener mOnClickItem;

  @Bindable
  protected Boolean mIsFistItem;

  @Bindable
  protected Boolean mIsEndItem;

  /**
   * Receives views the subclass has already located in the inflated layout and stores them in the
   * matching public fields; the binding component and local field count go straight to
   * ViewDataBinding.
   */
  protected ItemEpoxyFlashModeQiblaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvNumberMode, View viewEnd, View viewStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvNumberMode = tvNumberMode;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  /**
   * Each abstract setter is implemented by the subclass, which must store the value in the
   * matching protected field for the getter to see it.
   */
  public abstract void setNumberMode(@Nullable String numberMode);

  @Nullable
  public String getNumberMode() {
    return mNumberMode;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setOnClickItem(@Nullable View.OnClickListener onClickItem);

  @Nullable
  public View.OnClickListener getOnClickItem() {
    return mOnClickItem;
  }

  public abstract void setIsFistItem(@Nullable Boolean isFistItem);

  @Nullable
  public Boolean getIsFistItem() {
    return mIsFistItem;
  }

  public abstract void setIsEndItem(@Nullable Boolean isEndItem);

  @Nullable
  public Boolean getIsEndItem() {
    return mIsEndItem;
  }

  /**
   * Delegates to the four-argument form with the default binding component; root and attachToRoot
   * follow LayoutInflater's usual meaning.
   */
  @NonNull
  public static ItemEpoxyFlashModeQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpoxyFlashModeQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout and returns the binding attached to it.
    return ViewDataBinding.<ItemEpoxyFlashModeQiblaBinding>inflateInternal(inflater, R.layout.item_epoxy_flash_mode_qibla, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by passing null and false in the four-argument
   * form below.
   */
  @NonNull
  public static ItemEpoxyFlashModeQiblaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpoxyFlashModeQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEpoxyFlashModeQiblaBinding>inflateInternal(inflater, R.layout.item_epoxy_flash_mode_qibla, null, false, component);
  }

  /**
   * Wraps a view already inflated from this item layout instead of inflating a new one.
   */
  @NonNull
  public static ItemEpoxyFlashModeQiblaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpoxyFlashModeQiblaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEpoxyFlashModeQiblaBinding)bind(component, view, R.layout.item_epoxy_flash_mode_qibla);
  }
}
