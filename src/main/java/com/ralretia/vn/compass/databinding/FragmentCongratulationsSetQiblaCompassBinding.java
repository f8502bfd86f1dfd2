/*
 * Exposes the views of the qibla-compass congratulations screen (five images, two clickable
 * layouts and two texts) as final fields, and holds a bindable navigation object of the
 * qibla-specific navigation type. Static factories inflate
 * R.layout.fragment_congratulations_set_qibla_compass or wrap an existing view through
 * ViewDataBinding.inflateInternal or bind, and the concrete subclass created there passes the nine
 * views to the protected constructor. A subclass writes the navigation through setNavigation, and
 * getNavigation reads it back. The short overloads supply DataBindingUtil.getDefaultComponent() to
 * the deprecated ones that take a component.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.congratulation_set_qibla_compass.CongratulationsSetQiblaCompassNavigation;

public abstract class FragmentCongratulationsSetQiblaCompassBinding extends ViewDataBinding {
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
  protected CongratulationsSetQiblaCompassNavigation mNavigation;

  /**
   * Nine views arrive in a fixed order, starting with ivChangeOther and ending with
   * tvCongratulationDes, which a subclass must follow. There is no ad container in this layout's
   * fields.
   */
  protected FragmentCongratulationsSetQiblaCompassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChangeOther, ImageView ivCompass, ImageView ivEnd,
      ImageView ivEndOther, ImageView ivHome, ConstraintLayout layoutBackToMain,
      ConstraintLayout layoutChangeOther, TextView tvCongratulation, TextView tvCongratulationDes) {
    super(_bindingComponent, _root, _localFieldCount);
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
   * Subclasses decide how the object is stored. Null is accepted.
   */
  public abstract void setNavigation(@Nullable CongratulationsSetQiblaCompassNavigation navigation);

  @Nullable
  public CongratulationsSetQiblaCompassNavigation getNavigation() {
    return mNavigation;
  }

  @NonNull
  public static FragmentCongratulationsSetQiblaCompassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view joins root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCongratulationsSetQiblaCompassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the fixed qibla congratulations layout. The binding type returned depends on the
    // concrete class that inflateInternal creates for that layout.
    return ViewDataBinding.<FragmentCongratulationsSetQiblaCompassBinding>inflateInternal(inflater, R.layout.fragment_congratulations_set_qibla_compass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCongratulationsSetQiblaCompassBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCongratulationsSetQiblaCompassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated view is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentCongratulationsSetQiblaCompassBinding>inflateInternal(inflater, R.layout.fragment_congratulations_set_qibla_compass, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCongratulationsSetQiblaCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCongratulationsSetQiblaCompassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding from the library call is cast to this type, which matches because the
    // layout id is fixed here.
    return (FragmentCongratulationsSetQiblaCompassBinding)bind(component, view, R.layout.fragment_congratulations_set_qibla_compass);
  }
}
