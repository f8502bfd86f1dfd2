/*
 * Declares the binding for the qibla finder screen: public final references to each view with an
 * id in that layout, with no bindable variables. It shares the qibla preview binding's fields
 * except layoutApply, and adds three FrameLayout fields. The inflate and bind factories give
 * ViewDataBinding this layout's resource id. ViewDataBinding then builds the concrete subclass and
 * passes the found views to the protected constructor.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.utils.view.CompassView2;

public abstract class FragmentQiblaFinderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final RelativeLayout btnLocation;

  @NonNull
  public final CompassView2 compassDrawer;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed FrameLayout, so ImageView methods are not available on these three fields without going
   * through a child view.
   */
  @NonNull
  public final FrameLayout imageViewChangeCompass;

  @NonNull
  public final FrameLayout imageViewLocation;

  @NonNull
  public final FrameLayout imageViewMap;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout layoutButton;

  /**
   * A plain View type; cast it if a more specific type is needed.
   */
  @NonNull
  public final View tbCompass;

  @NonNull
  public final TextView tvArs;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * Views arrive by position from the subclass's mapped slots, so this parameter order must match
   * its argument order. _localFieldCount is the number of observable fields tracked.
   */
  protected FragmentQiblaFinderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnFlash, RelativeLayout btnLocation,
      CompassView2 compassDrawer, FrameLayout frameLayout, FrameLayout imageViewChangeCompass,
      FrameLayout imageViewLocation, FrameLayout imageViewMap, ImageView ivLocation,
      FrameLayout layoutAds, ConstraintLayout layoutButton, View tbCompass, TextView tvArs,
      TextView tvCurrentLocation, TextView tvDistance, TextView tvTimeLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFlash = btnFlash;
    this.btnLocation = btnLocation;
    this.compassDrawer = compassDrawer;
    this.frameLayout = frameLayout;
    this.imageViewChangeCompass = imageViewChangeCompass;
    this.imageViewLocation = imageViewLocation;
    this.imageViewMap = imageViewMap;
    this.ivLocation = ivLocation;
    this.layoutAds = layoutAds;
    this.layoutButton = layoutButton;
    this.tbCompass = tbCompass;
    this.tvArs = tvArs;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvDistance = tvDistance;
    this.tvTimeLeft = tvTimeLeft;
  }

  @NonNull
  public static FragmentQiblaFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQiblaFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the root's layout_ attributes are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentQiblaFinderBinding>inflateInternal(inflater, R.layout.fragment_qibla_finder, null, false, component);
  }

  @NonNull
  public static FragmentQiblaFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQiblaFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the concrete binding for this layout.
    return ViewDataBinding.<FragmentQiblaFinderBinding>inflateInternal(inflater, R.layout.fragment_qibla_finder, root, attachToRoot, component);
  }

  public static FragmentQiblaFinderBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQiblaFinderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding looked up by layout id, hence the cast.
    return (FragmentQiblaFinderBinding)bind(component, view, R.layout.fragment_qibla_finder);
  }
}
