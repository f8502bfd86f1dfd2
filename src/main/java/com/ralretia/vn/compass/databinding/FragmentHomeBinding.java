/*
 * Declares the typed view fields and the bindable weather value for the home screen layout, plus
 * static factories that inflate that layout or attach to it. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_home, and each bind overload ends in the base bind call
 * with the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. A concrete subclass supplies the views through
 * the protected constructor and implements setWeather, and getWeather reads mWeather back.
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

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.utils.view.AccelerometerView;
import com.ralretia.vn.compass.utils.view.CompassView;
import com.ralretia.vn.data.models.WeatherResponseKt;

/**
 * Abstract so the factories can return this type while a subclass fills in the view references and
 * the weather update logic.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AccelerometerView accelerometerView;

  @NonNull
  public final CompassView compassDrawer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageAzi;

  @NonNull
  public final ImageView imageCompassNew;

  /**
   * Although named like an image view, this is a FrameLayout, as are imageViewLocation,
   * imageViewMap and imageViewWeather; only imageViewSetting is an ImageView, so image calls can't
   * be made on the others directly.
   */
  @NonNull
  public final FrameLayout imageViewChangeCompass;

  @NonNull
  public final FrameLayout imageViewLocation;

  @NonNull
  public final FrameLayout imageViewMap;

  @NonNull
  public final ImageView imageViewSetting;

  @NonNull
  public final FrameLayout imageViewWeather;

  @NonNull
  public final ImageView ivCurrentDescriptionIcon;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final LinearLayout layoutTextCompass;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView magneticField;

  @NonNull
  public final TextView textViewBigNumber;

  @NonNull
  public final TextView textViewBigSW;

  @NonNull
  public final TextView textViewGetLocation;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewSW;

  @NonNull
  public final TextView tvCurrentDescription;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvTrueHeading;

  @NonNull
  public final TextView tvUt;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvY;

  @Bindable
  protected WeatherResponseKt mWeather;

  /**
   * Views arrive in parameter order, not layout order, and each goes into a final field, so the
   * references are fixed for the binding's lifetime; _localFieldCount tells the base class how
   * many observable fields the subclass tracks.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccelerometerView accelerometerView, CompassView compassDrawer, FrameLayout frameLayout,
      ImageView imageAzi, ImageView imageCompassNew, FrameLayout imageViewChangeCompass,
      FrameLayout imageViewLocation, FrameLayout imageViewMap, ImageView imageViewSetting,
      FrameLayout imageViewWeather, ImageView ivCurrentDescriptionIcon, FrameLayout layoutAds,
      ConstraintLayout layoutButton, LinearLayout layoutTextCompass, ConstraintLayout layoutTitle,
      TextView magneticField, TextView textViewBigNumber, TextView textViewBigSW,
      TextView textViewGetLocation, TextView textViewNumber, TextView textViewSW,
      TextView tvCurrentDescription, TextView tvCurrentTemp, TextView tvTrueHeading, TextView tvUt,
      TextView tvX, TextView tvY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accelerometerView = accelerometerView;
    this.compassDrawer = compassDrawer;
    this.frameLayout = frameLayout;
    this.imageAzi = imageAzi;
    this.imageCompassNew = imageCompassNew;
    this.imageViewChangeCompass = imageViewChangeCompass;
    this.imageViewLocation = imageViewLocation;
    this.imageViewMap = imageViewMap;
    this.imageViewSetting = imageViewSetting;
    this.imageViewWeather = imageViewWeather;
    this.ivCurrentDescriptionIcon = ivCurrentDescriptionIcon;
    this.layoutAds = layoutAds;
    this.layoutButton = layoutButton;
    this.layoutTextCompass = layoutTextCompass;
    this.layoutTitle = layoutTitle;
    this.magneticField = magneticField;
    this.textViewBigNumber = textViewBigNumber;
    this.textViewBigSW = textViewBigSW;
    this.textViewGetLocation = textViewGetLocation;
    this.textViewNumber = textViewNumber;
    this.textViewSW = textViewSW;
    this.tvCurrentDescription = tvCurrentDescription;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvTrueHeading = tvTrueHeading;
    this.tvUt = tvUt;
    this.tvX = tvX;
    this.tvY = tvY;
  }

  /**
   * Declared abstract so the concrete binding decides how a new weather value reaches the views;
   * getWeather returns whatever it stored in mWeather.
   */
  public abstract void setWeather(@Nullable WeatherResponseKt weather);

  @Nullable
  public WeatherResponseKt getWeather() {
    return mWeather;
  }

  /**
   * Inflates fragment_home using the default component; when attachToRoot is false, root only
   * supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout parameters for the layout's root element are not created until the
   * caller adds the view to a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from fragment_home, using the default
   * component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base lookup which binding to create for the view; the result is cast
    // to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
