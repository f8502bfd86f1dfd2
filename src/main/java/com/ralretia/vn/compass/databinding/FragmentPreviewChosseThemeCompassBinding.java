/*
 * Declares the binding for the compass theme preview screen: public final references to each view
 * with an id in that layout, plus one bindable weather value. The static inflate and bind
 * factories hand the layout resource to ViewDataBinding. ViewDataBinding creates the concrete
 * subclass and passes the found views into the protected constructor. Callers then read views
 * through the fields and can set the weather value through setWeather, which the subclass
 * implements.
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

public abstract class FragmentPreviewChosseThemeCompassBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned once in the constructor and, being final, keeps that view
   * for the binding's lifetime.
   */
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

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivMagnetic;

  @NonNull
  public final ImageView ivTrueHeading;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutInfoMagnetic;

  @NonNull
  public final ConstraintLayout layoutMagnetic;

  @NonNull
  public final LinearLayout layoutTextCompass;

  @NonNull
  public final ConstraintLayout layoutTrueHeading;

  @NonNull
  public final TextView textViewBigNumber;

  @NonNull
  public final TextView textViewBigSW;

  @NonNull
  public final TextView textViewGetLocation;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewPermission;

  @NonNull
  public final TextView textViewSW;

  @NonNull
  public final TextView tvTitleTrueHeading;

  @NonNull
  public final TextView tvTitletvUt;

  @NonNull
  public final TextView tvUt;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvY;

  @Bindable
  protected WeatherResponseKt mWeather;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views must arrive
   * in this exact parameter order, because the subclass supplies them by position from its mapped
   * array.
   */
  protected FragmentPreviewChosseThemeCompassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccelerometerView accelerometerView, CompassView compassDrawer,
      FrameLayout frameLayout, ImageView imageAzi, ImageView imageCompassNew, ImageView ivBack,
      ImageView ivFlash, ImageView ivMagnetic, ImageView ivTrueHeading, FrameLayout layoutAds,
      LinearLayout layoutApply, ConstraintLayout layoutButton, ConstraintLayout layoutHeader,
      ConstraintLayout layoutInfoMagnetic, ConstraintLayout layoutMagnetic,
      LinearLayout layoutTextCompass, ConstraintLayout layoutTrueHeading,
      TextView textViewBigNumber, TextView textViewBigSW, TextView textViewGetLocation,
      TextView textViewNumber, TextView textViewPermission, TextView textViewSW,
      TextView tvTitleTrueHeading, TextView tvTitletvUt, TextView tvUt, TextView tvX, TextView tvY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accelerometerView = accelerometerView;
    this.compassDrawer = compassDrawer;
    this.frameLayout = frameLayout;
    this.imageAzi = imageAzi;
    this.imageCompassNew = imageCompassNew;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.ivMagnetic = ivMagnetic;
    this.ivTrueHeading = ivTrueHeading;
    this.layoutAds = layoutAds;
    this.layoutApply = layoutApply;
    this.layoutButton = layoutButton;
    this.layoutHeader = layoutHeader;
    this.layoutInfoMagnetic = layoutInfoMagnetic;
    this.layoutMagnetic = layoutMagnetic;
    this.layoutTextCompass = layoutTextCompass;
    this.layoutTrueHeading = layoutTrueHeading;
    this.textViewBigNumber = textViewBigNumber;
    this.textViewBigSW = textViewBigSW;
    this.textViewGetLocation = textViewGetLocation;
    this.textViewNumber = textViewNumber;
    this.textViewPermission = textViewPermission;
    this.textViewSW = textViewSW;
    this.tvTitleTrueHeading = tvTitleTrueHeading;
    this.tvTitletvUt = tvTitletvUt;
    this.tvUt = tvUt;
    this.tvX = tvX;
    this.tvY = tvY;
  }

  /**
   * Abstract, so the generated subclass decides how the value is stored and whether a rebind
   * follows.
   */
  public abstract void setWeather(@Nullable WeatherResponseKt weather);

  @Nullable
  public WeatherResponseKt getWeather() {
    return mWeather;
  }

  @NonNull
  public static FragmentPreviewChosseThemeCompassBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewChosseThemeCompassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the layout's root comes back unattached
    // and its layout_ attributes are not resolved against a parent.
    return ViewDataBinding.<FragmentPreviewChosseThemeCompassBinding>inflateInternal(inflater, R.layout.fragment_preview_chosse_theme_compass, null, false, component);
  }

  @NonNull
  public static FragmentPreviewChosseThemeCompassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewChosseThemeCompassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes the layout resource id so ViewDataBinding can pick this layout's concrete binding and
    // map its views.
    return ViewDataBinding.<FragmentPreviewChosseThemeCompassBinding>inflateInternal(inflater, R.layout.fragment_preview_chosse_theme_compass, root, attachToRoot, component);
  }

  public static FragmentPreviewChosseThemeCompassBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewChosseThemeCompassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call looks up the binding by layout id and returns a ViewDataBinding, hence
    // the cast to this type.
    return (FragmentPreviewChosseThemeCompassBinding)bind(component, view, R.layout.fragment_preview_chosse_theme_compass);
  }
}
