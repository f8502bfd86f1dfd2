/*
 * Exposes the qibla theme picker's ad frame, Epoxy list, back button and header layout as final
 * fields, and provides static factories that inflate R.layout.fragment_choose_theme_qibla or wrap
 * a view already inflated from it. Each factory routes through ViewDataBinding.inflateInternal or
 * bind, and the concrete subclass created there supplies the four views through the protected
 * constructor. The short overloads fill in DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones that take a component.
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

public abstract class FragmentChooseThemeQiblaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerAds;

  @NonNull
  public final EpoxyRecyclerView epoxyTheme;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * The four views arrive in a fixed order (ad frame, list, back button, header) that a subclass
   * must match. They are assigned once and never changed.
   */
  protected FragmentChooseThemeQiblaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerAds, EpoxyRecyclerView epoxyTheme,
      ImageView imageViewBack, ConstraintLayout layoutHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAds = containerAds;
    this.epoxyTheme = epoxyTheme;
    this.imageViewBack = imageViewBack;
    this.layoutHeader = layoutHeader;
  }

  @NonNull
  public static FragmentChooseThemeQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseThemeQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this fixed layout resource. The returned binding's fields are the views from that
    // inflation.
    return ViewDataBinding.<FragmentChooseThemeQiblaBinding>inflateInternal(inflater, R.layout.fragment_choose_theme_qibla, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseThemeQiblaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseThemeQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view is detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentChooseThemeQiblaBinding>inflateInternal(inflater, R.layout.fragment_choose_theme_qibla, null, false, component);
  }

  /**
   * Builds a binding for a view that already exists instead of inflating a new one. The view must
   * come from this layout.
   */
  public static FragmentChooseThemeQiblaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseThemeQiblaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library bind call is cast to this type, which holds because the layout id
    // is fixed to fragment_choose_theme_qibla.
    return (FragmentChooseThemeQiblaBinding)bind(component, view, R.layout.fragment_choose_theme_qibla);
  }
}
