/*
 * Declares the splash screen binding. Public final fields hold its views, including the
 * MotionLayout root, and a @Bindable field holds an optional SplashViewModel that subclasses store
 * through setViewModel. Static inflate overloads inflate R.layout.fragment_splash, and bind
 * overloads attach to an existing view. Each overload without a component passes DataBindingUtil's
 * default one on to ViewDataBinding.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.splash.SplashViewModel;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout constraintLayout;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textAdss;

  @NonNull
  public final TextView textNameApp;

  @NonNull
  public final View view;

  /**
   * Null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * The nine view arguments come in a fixed order. Several are LinearLayouts or TextViews, so a
   * swapped pair compiles but points fields at the wrong views.
   */
  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout constraintLayout, ImageView imageBackground, ImageView ivIcon,
      LinearLayout layoutIcon, LinearLayout linearLayout, ProgressBar progressBarLoading,
      TextView textAdss, TextView textNameApp, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageBackground = imageBackground;
    this.ivIcon = ivIcon;
    this.layoutIcon = layoutIcon;
    this.linearLayout = linearLayout;
    this.progressBarLoading = progressBarLoading;
    this.textAdss = textAdss;
    this.textNameApp = textNameApp;
    this.view = view;
  }

  /**
   * Only declared here; what storing the model does to the views is left to the subclass.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
   * views as children.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * before the views show.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_splash layout; the layout id selects which
   * binding class is built for it.
   */
  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
