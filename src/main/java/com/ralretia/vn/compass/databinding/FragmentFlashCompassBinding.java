/*
 * Declares the typed view fields and the weather variable for the flash compass layout, plus
 * static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_flash_compass,
 * which builds the concrete subclass that fills these fields through the protected constructor.
 * The weather value lives in mWeather: callers write it through the abstract setWeather, which the
 * subclass implements, and read it back with getWeather.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.utils.view.AccelerometerView;
import com.ralretia.vn.compass.utils.view.CompassView;
import com.ralretia.vn.data.models.WeatherResponseKt;

public abstract class FragmentFlashCompassBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned only in the constructor, so each one refers to the same
   * view for the binding's whole life.
   */
  @NonNull
  public final AccelerometerView accelerometerView;

  @NonNull
  public final ImageView btnSOS;

  @NonNull
  public final CompassView compassDrawer;

  @NonNull
  public final EpoxyRecyclerView epoxyFlashMode;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageAzi;

  @NonNull
  public final ImageView imageCompassNew;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrentDescriptionIcon;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivOnOffFlash;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutInfoMagnetic;

  @NonNull
  public final LinearLayout layoutTextCompass;

  @NonNull
  public final TextView textViewBigNumber;

  @NonNull
  public final TextView textViewBigSW;

  @NonNull
  public final TextView textViewGetLocation;

  @NonNull
  public final TextView tvCurrentDescription;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvY;

  @Bindable
  protected WeatherResponseKt mWeather;

  /**
   * Parameters arrive in alphabetical order of field name and are stored one to one. A subclass
   * must pass views in exactly this order, because several share a type and a swap would still
   * compile but wire the wrong view.
   */
  protected FragmentFlashCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccelerometerView accelerometerView, ImageView btnSOS, CompassView compassDrawer,
      EpoxyRecyclerView epoxyFlashMode, FrameLayout frameLayout, ImageView imageAzi,
      ImageView imageCompassNew, ImageView ivBack, ImageView ivCurrentDescriptionIcon,
      ImageView ivFlash, ImageView ivOnOffFlash, FrameLayout layoutAds,
      ConstraintLayout layoutButton, ConstraintLayout layoutHeader,
      ConstraintLayout layoutInfoMagnetic, LinearLayout layoutTextCompass, TextView textViewBigNumber,
      TextView textViewBigSW, TextView textViewGetLocation, TextView tvCurrentDescription,
      TextView tvCurrentTemp, TextView tvX, TextView tvY) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accelerometerView = accelerometerView;
    this.btnSOS = btnSOS;
    this.compassDrawer = compassDrawer;
    this.epoxyFlashMode = epoxyFlashMode;
    this.frameLayout = frameLayout;
    this.imageAzi = imageAzi;
    this.imageCompassNew = imageCompassNew;
    this.ivBack = ivBack;
    this.ivCurrentDescriptionIcon = ivCurrentDescriptionIcon;
    this.ivFlash = ivFlash;
    this.ivOnOffFlash = ivOnOffFlash;
    this.layoutAds = layoutAds;
    this.layoutButton = layoutButton;
    this.layoutHeader = layoutHeader;
    this.layoutInfoMagnetic = layoutInfoMagnetic;
    this.layoutTextCompass = layoutTextCompass;
    this.textViewBigNumber = textViewBigNumber;
    this.textViewBigSW = textViewBigSW;
    this.textViewGetLocation = textViewGetLocation;
    this.tvCurrentDescription = tvCurrentDescription;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvX = tvX;
    this.tvY = tvY;
  }

  /**
   * The subclass stores the value, marks the weather bit dirty and schedules a rebind.
   */
  public abstract void setWeather(@Nullable WeatherResponseKt weather);

  @Nullable
  public WeatherResponseKt getWeather() {
    return mWeather;
  }

  @NonNull
  public static FragmentFlashCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one, and delegates to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflateInternal inflates the layout into root, and it returns the
    // binding built for the new views.
    return ViewDataBinding.<FragmentFlashCompassBinding>inflateInternal(inflater, R.layout.fragment_flash_compass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlashCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, so the root XML's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<FragmentFlashCompassBinding>inflateInternal(inflater, R.layout.fragment_flash_compass, null, false, component);
  }

  public static FragmentFlashCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlashCompassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of R.layout.fragment_flash_compass.
    return (FragmentFlashCompassBinding)bind(component, view, R.layout.fragment_flash_compass);
  }
}
