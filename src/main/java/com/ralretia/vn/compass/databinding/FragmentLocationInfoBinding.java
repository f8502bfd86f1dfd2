/*
 * Holds typed references to the views of the fragment_location_info layout and offers the static
 * ways to obtain them. The inflate variants build that layout through
 * ViewDataBinding.inflateInternal. The bind variants wrap a view tree that already holds it. Each
 * returns the concrete subclass cast to this abstract type, and that subclass fills the final
 * fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil's default component. No binding variables are declared here, so only views are
 * exposed.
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

import com.ralretia.vn.compass.R;

public abstract class FragmentLocationInfoBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it refers to a view of one inflated
   * layout for the life of the binding.
   */
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout layoutAltitude;

  @NonNull
  public final LinearLayout layoutLat;

  @NonNull
  public final LinearLayout layoutLatLong;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutLong;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAlt;

  @NonNull
  public final TextView textViewButton;

  @NonNull
  public final TextView textViewLat;

  @NonNull
  public final TextView textViewLong;

  /**
   * Arguments arrive positionally from the subclass. Several share a type, such as the six
   * LinearLayouts and six TextViews, so a swapped pair would compile but expose the wrong views.
   */
  protected FragmentLocationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBack, ImageView ivLocation, LinearLayout layoutAddress,
      FrameLayout layoutAds, LinearLayout layoutAltitude, LinearLayout layoutLat,
      LinearLayout layoutLatLong, LinearLayout layoutLocation, LinearLayout layoutLong,
      TextView textView, TextView textViewAddress, TextView textViewAlt, TextView textViewButton,
      TextView textViewLat, TextView textViewLong) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.ivLocation = ivLocation;
    this.layoutAddress = layoutAddress;
    this.layoutAds = layoutAds;
    this.layoutAltitude = layoutAltitude;
    this.layoutLat = layoutLat;
    this.layoutLatLong = layoutLatLong;
    this.layoutLocation = layoutLocation;
    this.layoutLong = layoutLong;
    this.textView = textView;
    this.textViewAddress = textViewAddress;
    this.textViewAlt = textViewAlt;
    this.textViewButton = textViewButton;
    this.textViewLat = textViewLat;
    this.textViewLong = textViewLong;
  }

  @NonNull
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true the inflated tree is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLocationInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLocationInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_info, null, false, component);
  }

  @NonNull
  public static FragmentLocationInfoBinding bind(@NonNull View view) {
    // view is expected to be the root of a fragment_location_info layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind is given this layout's id and creates the matching binding.
    return (FragmentLocationInfoBinding)bind(component, view, R.layout.fragment_location_info);
  }
}
