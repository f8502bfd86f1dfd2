/*
 * Typed view holder for the fragment_on_board layout. It exposes a ViewPager, a DotsIndicator, the
 * TextView tvNext and two FrameLayouts. Static inflate methods create that layout and bind wraps
 * an existing one. Each returns the concrete subclass cast to this type, and the subclass passes
 * the views into the protected constructor. Overloads without a component argument use
 * DataBindingUtil's default.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.ralretia.vn.compass.R;

public abstract class FragmentOnBoardBinding extends ViewDataBinding {
  /**
   * The indicator and the pager are separate views. Linking them is left to the code that uses the
   * binding.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final FrameLayout layoutIndicator;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager vpTemplate;

  /**
   * Both FrameLayouts share a type, so the subclass must pass layoutAds before layoutIndicator or
   * the two swap silently.
   */
  protected FragmentOnBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator dotsIndicator, FrameLayout layoutAds, FrameLayout layoutIndicator,
      TextView tvNext, ViewPager vpTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.layoutAds = layoutAds;
    this.layoutIndicator = layoutIndicator;
    this.tvNext = tvNext;
    this.vpTemplate = vpTemplate;
  }

  @NonNull
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOnBoardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_on_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return (FragmentOnBoardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_on_board, null, false, component);
  }

  @NonNull
  public static FragmentOnBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because bind is given this layout's id.
    return (FragmentOnBoardBinding)bind(component, view, R.layout.fragment_on_board);
  }
}
