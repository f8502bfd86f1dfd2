/*
 * Exposes the views of the compass-set congratulations screen (ad frame, five images, two
 * clickable layouts and two texts) as final fields, and holds a bindable navigation object. Static
 * factories inflate R.layout.fragment_congratulations_set_compass or wrap an existing view, always
 * through ViewDataBinding.inflateInternal or bind, which creates the concrete subclass that passes
 * all ten views to the protected constructor. The navigation is written only by the subclass's
 * setNavigation and read back by getNavigation. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassNavigation;

public abstract class FragmentCongratulationsSetCompassBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerAds;

  @NonNull
  public final ImageView ivChangeOther;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivEndOther;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ConstraintLayout layoutBackToMain;

  @NonNull
  public final ConstraintLayout layoutChangeOther;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvCongratulationDes;

  @Bindable
  protected CongratulationsSetCompassNavigation mNavigation;

  /**
   * Ten views arrive in a fixed order, ad frame first and the two text views last, which the
   * concrete constructor must follow. Each is assigned once and never changed.
   */
  protected FragmentCongratulationsSetCompassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerAds, ImageView ivChangeOther, ImageView ivCompass,
      ImageView ivEnd, ImageView ivEndOther, ImageView ivHome, ConstraintLayout layoutBackToMain,
      ConstraintLayout layoutChangeOther, TextView tvCongratulation, TextView tvCongratulationDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAds = containerAds;
    this.ivChangeOther = ivChangeOther;
    this.ivCompass = ivCompass;
    this.ivEnd = ivEnd;
    this.ivEndOther = ivEndOther;
    this.ivHome = ivHome;
    this.layoutBackToMain = layoutBackToMain;
    this.layoutChangeOther = layoutChangeOther;
    this.tvCongratulation = tvCongratulation;
    this.tvCongratulationDes = tvCongratulationDes;
  }

  /**
   * Implementations decide what storing the navigation does. Passing null is allowed.
   */
  public abstract void setNavigation(@Nullable CongratulationsSetCompassNavigation navigation);

  @Nullable
  public CongratulationsSetCompassNavigation getNavigation() {
    return mNavigation;
  }

  @NonNull
  public static FragmentCongratulationsSetCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCongratulationsSetCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the overload below, with the layout id fixed. The result is
    // an instance of the concrete subclass.
    return ViewDataBinding.<FragmentCongratulationsSetCompassBinding>inflateInternal(inflater, R.layout.fragment_congratulations_set_compass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCongratulationsSetCompassBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCongratulationsSetCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<FragmentCongratulationsSetCompassBinding>inflateInternal(inflater, R.layout.fragment_congratulations_set_compass, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static FragmentCongratulationsSetCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCongratulationsSetCompassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind call returns a general binding, which is cast here. This holds because the
    // layout id is fixed to this screen's layout.
    return (FragmentCongratulationsSetCompassBinding)bind(component, view, R.layout.fragment_congratulations_set_compass);
  }
}
