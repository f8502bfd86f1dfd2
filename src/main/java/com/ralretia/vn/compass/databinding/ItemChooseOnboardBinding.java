/*
 * Declares the views and two bindable variables, a ModelCompass theme and a click listener, for
 * the item_choose_onboard layout. It also provides static factories that inflate or bind that
 * layout. The setters are abstract; ItemChooseOnboardBindingImpl stores each value and schedules a
 * rebind, while the getters here return the protected fields. Every factory resolves through
 * ViewDataBinding with R.layout.item_choose_onboard.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralretia.vn.data.models.ModelCompass;

public abstract class ItemChooseOnboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewCompass;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutCompass;

  @NonNull
  public final ImageView layoutIconDrop;

  @NonNull
  public final TextView textViewMagnetic;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Written by the subclass setter and read by executeBindings to choose the background image, the
   * radio icon and the title.
   */
  @Bindable
  protected ModelCompass mTheme;

  /**
   * Applied to the item's root view on the next bind; null leaves no click handler.
   */
  @Bindable
  protected View.OnClickListener mOnClickItem;

  /**
   * Receives views that the subclass has already located and cast; this constructor only stores
   * them.
   */
  protected ItemChooseOnboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewCompass, LinearLayout layoutButton, ConstraintLayout layoutCompass,
      ImageView layoutIconDrop, TextView textViewMagnetic, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCompass = imageViewCompass;
    this.layoutButton = layoutButton;
    this.layoutCompass = layoutCompass;
    this.layoutIconDrop = layoutIconDrop;
    this.textViewMagnetic = textViewMagnetic;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implementations must store the value in mTheme and request a rebind, because getTheme reads
   * that field directly.
   */
  public abstract void setTheme(@Nullable ModelCompass theme);

  @Nullable
  public ModelCompass getTheme() {
    return mTheme;
  }

  /**
   * Implementations store the value in mOnClickItem, which getOnClickItem returns.
   */
  public abstract void setOnClickItem(@Nullable View.OnClickListener onClickItem);

  @Nullable
  public View.OnClickListener getOnClickItem() {
    return mOnClickItem;
  }

  @NonNull
  public static ItemChooseOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the process-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped to inflateInternal along with this layout's resource
    // id.
    return ViewDataBinding.<ItemChooseOnboardBinding>inflateInternal(inflater, R.layout.item_choose_onboard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container itself.
    return ViewDataBinding.<ItemChooseOnboardBinding>inflateInternal(inflater, R.layout.item_choose_onboard, null, false, component);
  }

  public static ItemChooseOnboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseOnboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id, so the view must come from
    // item_choose_onboard.
    return (ItemChooseOnboardBinding)bind(component, view, R.layout.item_choose_onboard);
  }
}
