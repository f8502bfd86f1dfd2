/*
 * Exposes the onboarding theme picker's Epoxy list, back button and ad frame as final fields, and
 * offers static factories that either inflate the layout or wrap a view that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_choose_theme_onboard, which creates the concrete subclass that fills the three
 * fields through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() into the deprecated overloads that take one.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.vn.compass.R;

public abstract class FragmentChooseThemeOnboardBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView epoxyTheme;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final FrameLayout layoutAds;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The three views are
   * stored once and never reassigned, so callers can keep references to them.
   */
  protected FragmentChooseThemeOnboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView epoxyTheme, ImageView imageViewBack, FrameLayout layoutAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epoxyTheme = epoxyTheme;
    this.imageViewBack = imageViewBack;
    this.layoutAds = layoutAds;
  }

  @NonNull
  public static FragmentChooseThemeOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. With false, root is used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseThemeOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseThemeOnboardBinding>inflateInternal(inflater, R.layout.fragment_choose_theme_onboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseThemeOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseThemeOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentChooseThemeOnboardBinding>inflateInternal(inflater, R.layout.fragment_choose_theme_onboard, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentChooseThemeOnboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseThemeOnboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChooseThemeOnboardBinding)bind(component, view, R.layout.fragment_choose_theme_onboard);
  }
}
