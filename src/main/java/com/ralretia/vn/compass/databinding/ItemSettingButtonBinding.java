/*
 * Gives typed access to the views of the item_setting_button layout: a switch, an image, a linear
 * container and two text views. The static inflate overloads build the view tree from that layout
 * and return its binding, and bind wraps a view that is already inflated. The shorter overloads
 * pass DataBindingUtil's default component on to the longer ones, which call the base class with
 * the layout id. A concrete subclass finds the views and passes them to the constructor, which
 * sets each final field once.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

/**
 * Declares no bindable variables, so this binding only holds view references.
 */
public abstract class ItemSettingButtonBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat icEnd;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewTitle;

  /**
   * _localFieldCount is the number of observable fields tracked by the base class; the subclass
   * for this layout passes 0.
   */
  protected ItemSettingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat icEnd, ImageView imageViewItem, LinearLayout layoutSetting,
      TextView textViewContent, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icEnd = icEnd;
    this.imageViewItem = imageViewItem;
    this.layoutSetting = layoutSetting;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemSettingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the root only supplies layout parameters and the
    // inflated view is not added to it.
    return ViewDataBinding.<ItemSettingButtonBinding>inflateInternal(
      inflater, R.layout.item_setting_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the layout's root element are not applied.
    return ViewDataBinding.<ItemSettingButtonBinding>inflateInternal(
      inflater, R.layout.item_setting_button, null, false, component);
  }

  public static ItemSettingButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_setting_button.
    return (ItemSettingButtonBinding)bind(component, view, R.layout.item_setting_button);
  }
}
