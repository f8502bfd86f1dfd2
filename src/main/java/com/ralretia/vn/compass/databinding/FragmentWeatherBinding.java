/*
 * Declares the weather screen binding. Nineteen public final fields hold its views, thirteen of
 * them TextViews, alongside a top bar, image views, two groups and an ads container. A @Bindable
 * WeatherResponseKt is exposed through getWeather, and setWeather is left to a subclass. Static
 * inflate overloads inflate R.layout.fragment_weather, and bind overloads attach to an existing
 * view. All of them reach ViewDataBinding, with DataBindingUtil's default component filled in when
 * none is given.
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
import com.ralretia.vn.data.models.WeatherResponseKt;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnViewForeCastDayWeather;

  @NonNull
  public final TextView btnViewLiveWeather;

  @NonNull
  public final FrameLayout containerAds;

  @NonNull
  public final LinearLayout groupForeCastWeather;

  @NonNull
  public final LinearLayout groupLiveWeather;

  @NonNull
  public final ImageView ivCurrentDescriptionIcon;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvCurrentDescription;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvSecondDay;

  @NonNull
  public final TextView tvTempSecondDay;

  @NonNull
  public final TextView tvTempThirdDay;

  @NonNull
  public final TextView tvTempToday;

  @NonNull
  public final TextView tvThirdDay;

  @NonNull
  public final TextView tvToday;

  /**
   * Null until a subclass's setWeather stores a value; getWeather returns the stored reference.
   */
  @Bindable
  protected WeatherResponseKt mWeather;

  /**
   * Thirteen of the nineteen view parameters are TextViews, so arguments must follow this exact
   * order; swapping tvMaxTemp and tvMinTemp, for instance, compiles but points each field at the
   * other's view.
   */
  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnViewForeCastDayWeather, TextView btnViewLiveWeather,
      FrameLayout containerAds, LinearLayout groupForeCastWeather, LinearLayout groupLiveWeather,
      ImageView ivCurrentDescriptionIcon, ConstraintLayout topBar,
      TextView tvCurrentDescription, TextView tvCurrentLocation, TextView tvCurrentTemp,
      TextView tvMaxTemp, TextView tvMinTemp, TextView tvSecondDay, TextView tvTempSecondDay,
      TextView tvTempThirdDay, TextView tvTempToday, TextView tvThirdDay, TextView tvToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnViewForeCastDayWeather = btnViewForeCastDayWeather;
    this.btnViewLiveWeather = btnViewLiveWeather;
    this.containerAds = containerAds;
    this.groupForeCastWeather = groupForeCastWeather;
    this.groupLiveWeather = groupLiveWeather;
    this.ivCurrentDescriptionIcon = ivCurrentDescriptionIcon;
    this.topBar = topBar;
    this.tvCurrentDescription = tvCurrentDescription;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvSecondDay = tvSecondDay;
    this.tvTempSecondDay = tvTempSecondDay;
    this.tvTempThirdDay = tvTempThirdDay;
    this.tvTempToday = tvTempToday;
    this.tvThirdDay = tvThirdDay;
    this.tvToday = tvToday;
  }

  /**
   * Only declared here; what storing the weather does to the views is up to the subclass.
   */
  public abstract void setWeather(@Nullable WeatherResponseKt weather);

  @Nullable
  public WeatherResponseKt getWeather() {
    return mWeather;
  }

  /**
   * root gives layout parameters and, when attachToRoot is true, also receives the inflated views
   * as children.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the concrete binding built for R.layout.fragment_weather, typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a hierarchy before the views
   * show.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_weather layout; the layout id picks the binding
   * class built for it.
   */
  public static FragmentWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as a plain Object, and the result of the shared bind is cast to this
   * class.
   */
  @Deprecated
  public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeatherBinding)bind(component, view, R.layout.fragment_weather);
  }
}
