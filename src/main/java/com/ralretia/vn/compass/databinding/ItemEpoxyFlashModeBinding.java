/*
 * Declares the views and five bindable variables for the item_epoxy_flash_mode layout: a number
 * label, a click listener, and checked, first and end flags held as nullable Booleans. It also
 * provides static factories that inflate or bind the layout. The setters are abstract;
 * ItemEpoxyFlashModeBindingImpl stores each value and schedules a rebind, and the getters here
 * return the stored fields. Because the flags are Boolean objects, null is allowed, and the
 * subclass unboxes it as false.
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

public abstract class ItemEpoxyFlashModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvNumberMode;

  /**
   * viewEnd and viewStart are plain Views whose visibility follows the end and first flags
   * respectively.
   */
  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  @Bindable
  protected String mNumberMode;

  /**
   * Drives the image's activated state and the label colour; null is treated as unchecked.
   */
  @Bindable
  protected Boolean mIsChecked;

  @Bindable
  protected View.OnClickListener mOnClickItem;

  /**
   * Drives viewStart: the subclass passes the negated flag to its visible adapter.
   */
  @Bindable
  protected Boolean mIsFistItem;

  /**
   * Drives viewEnd in the same way, with the flag negated before it reaches the visible adapter.
   */
  @Bindable
  protected Boolean mIsEndItem;

  /**
   * Receives views that the subclass has already located and cast; this constructor only stores
   * them.
   */
  protected ItemEpoxyFlashModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvNumberMode, View viewEnd, View viewStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvNumberMode = tvNumberMode;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  /**
   * Implementations store the value in mNumberMode, which getNumberMode returns, and request a
   * rebind.
   */
  public abstract void setNumberMode(@Nullable String number);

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

  @NonNull
  public static ItemEpoxyFlashModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the process-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpoxyFlashModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEpoxyFlashModeBinding>inflateInternal(inflater, R.layout.item_epoxy_flash_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEpoxyFlashModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpoxyFlashModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemEpoxyFlashModeBinding>inflateInternal(inflater, R.layout.item_epoxy_flash_mode, null, false, component);
  }

  public static ItemEpoxyFlashModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpoxyFlashModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id, so the view must come from
    // item_epoxy_flash_mode.
    return (ItemEpoxyFlashModeBinding)bind(component, view, R.layout.item_epoxy_flash_mode);
  }
}
