/*
 * Declares typed fields for the views of the flash Qibla compass layout, plus static factories
 * that inflate or bind it. The factories pass R.layout.fragment_flash_qibla_compass to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which builds the concrete subclass that
 * fills the fields through the protected constructor. No layout variables are declared, so after
 * construction the binding only gives callers direct access to the views.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.utils.view.CompassView2;

public abstract class FragmentFlashQiblaCompassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnSOS;

  @NonNull
  public final CompassView2 compassDrawer;

  @NonNull
  public final EpoxyRecyclerView epoxyFlashMode;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivOnOffFlash;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutInfoMagnetic;

  /**
   * Typed as plain View, so callers need a cast to use any subclass-specific methods.
   */
  @NonNull
  public final View tbCompass;

  /**
   * Parameters are in alphabetical field order and stored one to one. Several are ImageView, so a
   * subclass passing them out of order would still compile but wire the wrong views.
   */
  protected FragmentFlashQiblaCompassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnFlash, ImageView btnSOS,
      CompassView2 compassDrawer, EpoxyRecyclerView epoxyFlashMode, FrameLayout frameLayout,
      ImageView ivOnOffFlash, FrameLayout layoutAds, ConstraintLayout layoutButton,
      ConstraintLayout layoutInfoMagnetic, View tbCompass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFlash = btnFlash;
    this.btnSOS = btnSOS;
    this.compassDrawer = compassDrawer;
    this.epoxyFlashMode = epoxyFlashMode;
    this.frameLayout = frameLayout;
    this.ivOnOffFlash = ivOnOffFlash;
    this.layoutAds = layoutAds;
    this.layoutButton = layoutButton;
    this.layoutInfoMagnetic = layoutInfoMagnetic;
    this.tbCompass = tbCompass;
  }

  @NonNull
  public static FragmentFlashQiblaCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, and the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashQiblaCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlashQiblaCompassBinding>inflateInternal(inflater, R.layout.fragment_flash_qibla_compass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlashQiblaCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashQiblaCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, and root layout parameters are not applied
    // against a container until the view is added.
    return ViewDataBinding.<FragmentFlashQiblaCompassBinding>inflateInternal(inflater, R.layout.fragment_flash_qibla_compass, null, false, component);
  }

  public static FragmentFlashQiblaCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlashQiblaCompassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view must be the root of this layout.
    return (FragmentFlashQiblaCompassBinding)bind(component, view, R.layout.fragment_flash_qibla_compass);
  }
}
