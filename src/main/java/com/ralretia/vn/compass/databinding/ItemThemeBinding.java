/*
 * Pairs the views of the item_theme layout (a compass image, a title text and a divider view) with
 * two bindable variables: a ModelCompass theme and a click listener. The setters are abstract so
 * the subclass can mark the matching dirty bit and schedule a rebind, and the getters return the
 * last stored value. The inflate and bind overloads follow the usual chain, with the short forms
 * passing DataBindingUtil's default component to the deprecated ones.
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
import com.ralretia.vn.data.models.ModelCompass;

public abstract class ItemThemeBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickItem;

  @Bindable
  protected ModelCompass mTheme;

  @NonNull
  public final ImageView imageViewCompass;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewLine;

  protected ItemThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewCompass, TextView textViewTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCompass = imageViewCompass;
    this.textViewTitle = textViewTitle;
    this.viewLine = viewLine;
  }

  /**
   * In the subclass a null theme binds a null title, image resource 0 and inactive state.
   */
  public abstract void setTheme(@Nullable ModelCompass theme);

  @Nullable
  public ModelCompass getTheme() {
    return mTheme;
  }

  /**
   * The subclass passes a null listener straight to the root view's setOnClickListener, which
   * removes any click handler.
   */
  public abstract void setOnClickItem(@Nullable View.OnClickListener onClickItem);

  @Nullable
  public View.OnClickListener getOnClickItem() {
    return mOnClickItem;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root supplies layout parameters only.
    return ViewDataBinding.<ItemThemeBinding>inflateInternal(
      inflater, R.layout.item_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemThemeBinding>inflateInternal(
      inflater, R.layout.item_theme, null, false, component);
  }

  public static ItemThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_theme.
    return (ItemThemeBinding)bind(component, view, R.layout.item_theme);
  }
}
