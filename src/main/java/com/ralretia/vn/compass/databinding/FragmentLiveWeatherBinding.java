/*
 * Declares the views of the fragment_live_weather layout: a back button, an ads container, grouped
 * current temperature and description rows, a top bar, and text views for location, temperatures
 * and live readings such as humidity, pressure, rain, UV, visibility and wind. It also holds a
 * bindable weather object that a subclass sets through setWeather and uses to fill the views.
 * Every static inflate and bind variant ends in the data binding library with this layout id,
 * using the default component when none is passed.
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

public abstract class FragmentLiveWeatherBinding extends ViewDataBinding {

    public final ImageView btnBack;

    public final FrameLayout containerAds;

    public final LinearLayout groupCurrentDescription;

    public final LinearLayout groupCurrentTemp;

    public final ConstraintLayout topBar;

    public final TextView tvCurrentDescription;

    public final TextView tvCurrentLocation;

    public final TextView tvCurrentTemp;

    public final TextView tvLiveHumidity;

    public final TextView tvLivePressure;

    public final TextView tvLiveRain;

    public final TextView tvLiveUV;

    public final TextView tvLiveVisibility;

    public final TextView tvLiveWind;

    public final TextView tvMaxTemp;

    public final TextView tvMinTemp;

    public final TextView tvTemp;

    /**
     * Kept here so getWeather can return it. It may be null, because setWeather accepts a nullable
     * value.
     */
    @Bindable
    protected WeatherResponseKt mWeather;

    /**
     * Arguments are assigned in the listed order, so a subclass must pass the views in exactly
     * this order. Fourteen of them are TextViews, and swapping any two would still compile while
     * binding the wrong view.
     */
    protected FragmentLiveWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView btnBack, FrameLayout containerAds, LinearLayout groupCurrentDescription,
          LinearLayout groupCurrentTemp, ConstraintLayout topBar,
          TextView tvCurrentDescription, TextView tvCurrentLocation, TextView tvCurrentTemp,
          TextView tvLiveHumidity, TextView tvLivePressure, TextView tvLiveRain,
          TextView tvLiveUV, TextView tvLiveVisibility, TextView tvLiveWind,
          TextView tvMaxTemp, TextView tvMinTemp, TextView tvTemp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.containerAds = containerAds;
        this.groupCurrentDescription = groupCurrentDescription;
        this.groupCurrentTemp = groupCurrentTemp;
        this.topBar = topBar;
        this.tvCurrentDescription = tvCurrentDescription;
        this.tvCurrentLocation = tvCurrentLocation;
        this.tvCurrentTemp = tvCurrentTemp;
        this.tvLiveHumidity = tvLiveHumidity;
        this.tvLivePressure = tvLivePressure;
        this.tvLiveRain = tvLiveRain;
        this.tvLiveUV = tvLiveUV;
        this.tvLiveVisibility = tvLiveVisibility;
        this.tvLiveWind = tvLiveWind;
        this.tvMaxTemp = tvMaxTemp;
        this.tvMinTemp = tvMinTemp;
        this.tvTemp = tvTemp;
    }

    /**
     * Implemented by the subclass to store the weather and schedule a rebind of the views that
     * read it.
     */
    public abstract void setWeather(@Nullable WeatherResponseKt weather);

    /**
     * Returns the last value passed to setWeather, or null before any value is set.
     */
    public WeatherResponseKt getWeather() {
        return mWeather;
    }

    @NonNull
    public static FragmentLiveWeatherBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveWeatherBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object component) {
        // When attachToRoot is true the layout is added to root. When it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentLiveWeatherBinding>inflateInternal(inflater, R.layout.fragment_live_weather, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveWeatherBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // With a null parent, the returned root gets no parent layout parameters until the caller
        // attaches it.
        return ViewDataBinding.<FragmentLiveWeatherBinding>inflateInternal(inflater, R.layout.fragment_live_weather, null, false, component);
    }

    public static FragmentLiveWeatherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveWeatherBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from fragment_live_weather. The cast
        // holds because that layout id selects this binding class.
        return (FragmentLiveWeatherBinding)bind(component, view, R.layout.fragment_live_weather);
    }
}
