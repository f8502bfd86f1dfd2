/*
 * Exposes the views of the layout_dialog_iap layout as final fields: three image views, two linear
 * containers and three text views. No bindable variables are declared, so whatever these views
 * show comes from the layout or from code that uses the fields. The inflate overloads build the
 * view tree from that layout and bind wraps an existing one. The shorter forms pass
 * DataBindingUtil's default component on to the deprecated overloads that take it.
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
 * With no variables, the binding's role is to hold the eight view references.
 */
public abstract class LayoutDialogIapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCancelIAp;

  @NonNull
  public final LinearLayout layoutDecription;

  @NonNull
  public final ImageView layoutImageContent;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTermService;

  /**
   * The views arrive in this parameter order from the subclass, and each final field is assigned
   * once.
   */
  protected LayoutDialogIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, ImageView ivCancelIAp, LinearLayout layoutDecription,
      ImageView layoutImageContent, LinearLayout layoutPrice, TextView tvBuy, TextView tvPrice,
      TextView tvTermService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivCancelIAp = ivCancelIAp;
    this.layoutDecription = layoutDecription;
    this.layoutImageContent = layoutImageContent;
    this.layoutPrice = layoutPrice;
    this.tvBuy = tvBuy;
    this.tvPrice = tvPrice;
    this.tvTermService = tvTermService;
  }

  @NonNull
  public static LayoutDialogIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is passed here so the base class inflates the right tree and binds it.
    return ViewDataBinding.<LayoutDialogIapBinding>inflateInternal(
      inflater, R.layout.layout_dialog_iap, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters on the layout's root element are not applied.
    return ViewDataBinding.<LayoutDialogIapBinding>inflateInternal(
      inflater, R.layout.layout_dialog_iap, null, false, component);
  }

  public static LayoutDialogIapBinding bind(@NonNull View view) {
    // Relies on the default component, which may be null if none was set with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogIapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_dialog_iap.
    return (LayoutDialogIapBinding)bind(component, view, R.layout.layout_dialog_iap);
  }
}
