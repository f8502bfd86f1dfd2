/*
 * Gives typed access to the views of the fragment_my_map layout. These include a
 * FragmentContainerView for the map and two coordinate TextViews. Static inflate methods create
 * the layout through ViewDataBinding.inflateInternal, and bind methods wrap a view tree that
 * already holds it. Both cast the result to this type. The concrete subclass fills the final
 * fields through the protected constructor. Overloads without a component argument use
 * DataBindingUtil's default.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralretia.vn.compass.R;

public abstract class FragmentMyMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final FrameLayout containerAds;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewMapStyle;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * The binding exposes only the container view. The fragment inside it is reached through a
   * FragmentManager.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView textViewLat;

  @NonNull
  public final TextView textViewLong;

  /**
   * Argument order is fixed by the subclass's positional call. The three ImageViews share a type,
   * as do the two TextViews, so a swap would not be caught when compiling.
   */
  protected FragmentMyMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLocation, FrameLayout containerAds, ImageView imageViewBack,
      ImageView imageViewMapStyle, LinearLayout layoutContent, FragmentContainerView map,
      TextView textViewLat, TextView textViewLong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocation = btnLocation;
    this.containerAds = containerAds;
    this.imageViewBack = imageViewBack;
    this.imageViewMapStyle = imageViewMapStyle;
    this.layoutContent = layoutContent;
    this.map = map;
    this.textViewLat = textViewLat;
    this.textViewLong = textViewLong;
  }

  @NonNull
  public static FragmentMyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only given root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds the returned root view itself.
    return (FragmentMyMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_map, null, false, component);
  }

  @NonNull
  public static FragmentMyMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view using the given layout id, then casts it.
    return (FragmentMyMapBinding)bind(component, view, R.layout.fragment_my_map);
  }
}
