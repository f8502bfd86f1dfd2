/*
 * Base binding for a home list item with a start image, an end image and a title label. Three
 * bindable values, an image resource id, the title text and a click listener, live in protected
 * fields read by plain getters. A subclass supplies the setters that mark views for refresh.
 * Instances are created through the static inflate or bind factories.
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
 * The view fields are final and point at views of the item layout this binding was created for.
 */
public abstract class ItemNormalHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewEnd;

  @NonNull
  public final ImageView imageViewStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * The image resource id is a nullable Integer, so an unset image stays null.
   */
  @Bindable
  protected Integer mResImage;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mOnClickItem;

  /**
   * Stores the views the subclass located in the inflated layout after ViewDataBinding is
   * initialised.
   */
  protected ItemNormalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewEnd, ImageView imageViewStart, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewEnd = imageViewEnd;
    this.imageViewStart = imageViewStart;
    this.tvTitle = tvTitle;
  }

  public abstract void setResImage(@Nullable Integer resImage);

  @Nullable
  public Integer getResImage() {
    return mResImage;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnClickItem(@Nullable View.OnClickListener onClickItem);

  @Nullable
  public View.OnClickListener getOnClickItem() {
    return mOnClickItem;
  }

  /**
   * Uses the default binding component and hands root and attachToRoot to the layout inflation.
   */
  @NonNull
  public static ItemNormalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNormalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNormalHomeBinding>inflateInternal(inflater, R.layout.item_normal_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the four-argument form with null and
   * false.
   */
  @NonNull
  public static ItemNormalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNormalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNormalHomeBinding>inflateInternal(inflater, R.layout.item_normal_home, null, false, component);
  }

  /**
   * Wraps an existing view inflated from the home item layout.
   */
  @NonNull
  public static ItemNormalHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNormalHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNormalHomeBinding)bind(component, view, R.layout.item_normal_home);
  }
}
