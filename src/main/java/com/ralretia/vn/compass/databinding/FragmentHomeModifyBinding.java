/*
 * Declares the typed view fields and the bindable weather value for the fragment_home_modify
 * layout, which has header, icon, magnetic-info and permission views besides the compass and
 * weather ones. The static inflate overloads all end in inflateInternal with
 * R.layout.fragment_home_modify, and the bind overloads end in the base bind call with the same
 * id. When no component is given, they use DataBindingUtil.getDefaultComponent(). A subclass fills
 * the final view fields through the protected constructor and implements setWeather, and
 * getWeather reads mWeather back.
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
 * Abstract so the factories can return this type while a subclass supplies the view references and
 * the weather update.
 */
public abstract class FragmentHomeModifyBinding extends ViewDataBinding {
  @NonNull
  public final AccelerometerView accelerometerView;

  @NonNull
  public final CompassView compassDrawer;

  /**
   * Despite its name this field is a ConstraintLayout, so any children added to it take
   * ConstraintLayout layout parameters.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView icKingIAP;

  @NonNull
  public final ImageView icTym;

  @NonNull
  public final ImageView imageAzi;

  @NonNull
  public final ImageView imageCompassNew;

  /**
   * Like imageViewLocation and imageViewMap, this is a FrameLayout, not an ImageView, so image
   * calls can't be made on it directly.
   */
  @NonNull
  public final FrameLayout imageViewChangeCompass;

  @NonNull
  public final FrameLayout imageViewLocation;

  @NonNull
  public final FrameLayout imageViewMap;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrentDescriptionIcon;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivMagnetic;

  @NonNull
  public final ImageView ivTrueHeading;

  @NonNull
  public final FrameLayout layoutAds;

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
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCurrentDescription;

  @NonNull
  public final TextView tvCurrentTemp;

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
   * Views arrive in parameter order, and each is stored in a final field, so the references are
   * fixed for the binding's lifetime; _localFieldCount tells the base class how many observable
   * fields the subclass watches.
   */
  protected FragmentHomeModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccelerometerView accelerometerView, CompassView compassDrawer,
      ConstraintLayout frameLayout, ImageView icKingIAP, ImageView icTym, ImageView imageAzi,
      ImageView imageCompassNew, FrameLayout imageViewChangeCompass, FrameLayout imageViewLocation,
      FrameLayout imageViewMap, ImageView ivBack, ImageView ivCurrentDescriptionIcon,
      ImageView ivFlash, ImageView ivMagnetic, ImageView ivTrueHeading, FrameLayout layoutAds,
      ConstraintLayout layoutButton, ConstraintLayout layoutHeader,
      ConstraintLayout layoutInfoMagnetic, ConstraintLayout layoutMagnetic,
      LinearLayout layoutTextCompass, ConstraintLayout layoutTrueHeading,
      TextView textViewBigNumber, TextView textViewBigSW, TextView textViewGetLocation,
      TextView textViewNumber, TextView textViewPermission, TextView textViewSW, TextView tvAppName,
      TextView tvCurrentDescription, TextView tvCurrentTemp, TextView tvTitleTrueHeading,
      TextView tvTitletvUt, TextView tvUt, TextView tvX, TextView tvY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accelerometerView = accelerometerView;
    this.compassDrawer = compassDrawer;
    this.frameLayout = frameLayout;
    this.icKingIAP = icKingIAP;
    this.icTym = icTym;
    this.imageAzi = imageAzi;
    this.imageCompassNew = imageCompassNew;
    this.imageViewChangeCompass = imageViewChangeCompass;
    this.imageViewLocation = imageViewLocation;
    this.imageViewMap = imageViewMap;
    this.ivBack = ivBack;
    this.ivCurrentDescriptionIcon = ivCurrentDescriptionIcon;
    this.ivFlash = ivFlash;
    this.ivMagnetic = ivMagnetic;
    this.ivTrueHeading = ivTrueHeading;
    this.layoutAds = layoutAds;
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
    this.tvAppName = tvAppName;
    this.tvCurrentDescription = tvCurrentDescription;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvTitleTrueHeading = tvTitleTrueHeading;
    this.tvTitletvUt = tvTitletvUt;
    this.tvUt = tvUt;
    this.tvX = tvX;
    this.tvY = tvY;
  }

  /**
   * Declared abstract so the concrete binding decides which views react to a new weather value;
   * getWeather returns whatever it stored in mWeather.
   */
  public abstract void setWeather(@Nullable WeatherResponseKt weather);

  @Nullable
  public WeatherResponseKt getWeather() {
    return mWeather;
  }

  /**
   * Inflates the layout using the default component; when attachToRoot is false, root only
   * supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentHomeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeModifyBinding>inflateInternal(inflater, R.layout.fragment_home_modify, root, attachToRoot, component);
  }

  /**
   * With no parent, layout parameters for the layout's root element are not created, so the caller
   * must add the view to a container that supplies them.
   */
  @NonNull
  public static FragmentHomeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeModifyBinding>inflateInternal(inflater, R.layout.fragment_home_modify, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from fragment_home_modify, using the
   * default component.
   */
  public static FragmentHomeModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base lookup which binding to create for the view; the result is cast
    // to this type.
    return (FragmentHomeModifyBinding)bind(component, view, R.layout.fragment_home_modify);
  }
}
