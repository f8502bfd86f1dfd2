/*
 * Gives a fragment typed handles on the views of the fragment_choose_theme layout, so callers need
 * no view lookups. A screen gets an instance from inflate when it creates the view, or from bind
 * when the view already exists. Every path ends in ViewDataBinding's inflate or bind with that
 * same layout id. The forms without a component argument pass DataBindingUtil's default component.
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

/**
 * This class holds the views of fragment_choose_theme, in the order FragmentChooseThemeBindingImpl
 * passes them.
 */
public abstract class FragmentChooseThemeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerAds;

  @NonNull
  public final EpoxyRecyclerView epoxyTheme;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  protected FragmentChooseThemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerAds, EpoxyRecyclerView epoxyTheme,
      ImageView imageViewBack, ConstraintLayout layoutHeader) {
    // The local field count sizes the tracking of observable fields that ViewDataBinding keeps for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAds = containerAds;
    this.epoxyTheme = epoxyTheme;
    this.imageViewBack = imageViewBack;
    this.layoutHeader = layoutHeader;
  }

  @NonNull
  public static FragmentChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated views are added to root; otherwise root, if given,
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseThemeBinding>inflateInternal(inflater, R.layout.fragment_choose_theme, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the returned root view has no parent layout params
    // until it is added to a parent.
    return ViewDataBinding.<FragmentChooseThemeBinding>inflateInternal(inflater, R.layout.fragment_choose_theme, null, false, component);
  }

  public static FragmentChooseThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseThemeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of an inflated fragment_choose_theme layout,
    // because that is the layout id passed.
    return (FragmentChooseThemeBinding)bind(component, view, R.layout.fragment_choose_theme);
  }
}
