/*
 * Declares the binding for the qibla compass preview screen, with public final references to each
 * view with an id in that layout and no bindable variables. The inflate and bind factories pass
 * the layout resource to ViewDataBinding. ViewDataBinding builds the concrete subclass and hands
 * it the found views through the protected constructor.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.utils.view.CompassView2;

public abstract class FragmentPreviewThemeCompassQiblaBinding extends ViewDataBinding {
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

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final ConstraintLayout layoutButton;

  /**
   * Typed as a plain View, so callers that need a more specific type must cast it.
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
   * Views must be given in this parameter order, since the subclass fills them by position from
   * its mapped slots. _localFieldCount is the number of observable fields it tracks.
   */
  protected FragmentPreviewThemeCompassQiblaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnFlash, RelativeLayout btnLocation,
      CompassView2 compassDrawer, FrameLayout frameLayout, ImageView ivLocation,
      FrameLayout layoutAds, LinearLayout layoutApply, ConstraintLayout layoutButton, View tbCompass,
      TextView tvArs, TextView tvCurrentLocation, TextView tvDistance, TextView tvTimeLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFlash = btnFlash;
    this.btnLocation = btnLocation;
    this.compassDrawer = compassDrawer;
    this.frameLayout = frameLayout;
    this.ivLocation = ivLocation;
    this.layoutAds = layoutAds;
    this.layoutApply = layoutApply;
    this.layoutButton = layoutButton;
    this.tbCompass = tbCompass;
    this.tvArs = tvArs;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvDistance = tvDistance;
    this.tvTimeLeft = tvTimeLeft;
  }

  @NonNull
  public static FragmentPreviewThemeCompassQiblaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewThemeCompassQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, and its layout_ attributes
    // are not resolved against a parent.
    return ViewDataBinding.<FragmentPreviewThemeCompassQiblaBinding>inflateInternal(inflater, R.layout.fragment_preview_theme_compass_qibla, null, false, component);
  }

  @NonNull
  public static FragmentPreviewThemeCompassQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewThemeCompassQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding select this layout's concrete binding.
    return ViewDataBinding.<FragmentPreviewThemeCompassQiblaBinding>inflateInternal(inflater, R.layout.fragment_preview_theme_compass_qibla, root, attachToRoot, component);
  }

  public static FragmentPreviewThemeCompassQiblaBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewThemeCompassQiblaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by layout id, so the result is cast to this
    // type.
    return (FragmentPreviewThemeCompassQiblaBinding)bind(component, view, R.layout.fragment_preview_theme_compass_qibla);
  }
}
