/*
 * Declares typed fields for the four views of the forecast day weather layout, plus static
 * factories that inflate or bind it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_forecast_day_weather, which builds the concrete
 * subclass that passes the views to the protected constructor. No layout variables are declared,
 * so the binding serves only as typed view access.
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

public abstract class FragmentForecastDayWeatherBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EpoxyRecyclerView rvForecastDay;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Views are stored one to one in alphabetical parameter order, and a subclass must pass them in
   * exactly this order.
   */
  protected FragmentForecastDayWeatherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, ImageView btnBack,
      EpoxyRecyclerView rvForecastDay, ConstraintLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.rvForecastDay = rvForecastDay;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentForecastDayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForecastDayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForecastDayWeatherBinding>inflateInternal(inflater, R.layout.fragment_forecast_day_weather, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForecastDayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForecastDayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentForecastDayWeatherBinding>inflateInternal(inflater, R.layout.fragment_forecast_day_weather, null, false, component);
  }

  public static FragmentForecastDayWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForecastDayWeatherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (FragmentForecastDayWeatherBinding)bind(component, view, R.layout.fragment_forecast_day_weather);
  }
}
