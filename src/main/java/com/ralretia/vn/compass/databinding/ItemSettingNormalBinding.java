/*
 * Gives typed access to the views of the item_setting_normal layout: two image views, a linear
 * container and two text views. The static inflate overloads build the view tree from that layout
 * and return its binding, and bind wraps a view that is already inflated. The shorter overloads
 * pass DataBindingUtil's default component to the longer ones, which call the base class with the
 * layout id. A subclass locates the views and passes them to the constructor, which sets each
 * final field once.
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

/**
 * Declares no bindable variables, so this binding only holds view references.
 */
public abstract class ItemSettingNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icEnd;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The subclass passes 0 for _localFieldCount because no observable fields are tracked.
   */
  protected ItemSettingNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icEnd, ImageView imageViewItem, LinearLayout layoutSetting,
      TextView textViewContent, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icEnd = icEnd;
    this.imageViewItem = imageViewItem;
    this.layoutSetting = layoutSetting;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemSettingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the root supplies layout parameters only and the view is
    // not attached.
    return ViewDataBinding.<ItemSettingNormalBinding>inflateInternal(
      inflater, R.layout.item_setting_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout parameters are not applied.
    return ViewDataBinding.<ItemSettingNormalBinding>inflateInternal(
      inflater, R.layout.item_setting_normal, null, false, component);
  }

  public static ItemSettingNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_setting_normal.
    return (ItemSettingNormalBinding)bind(component, view, R.layout.item_setting_normal);
  }
}
