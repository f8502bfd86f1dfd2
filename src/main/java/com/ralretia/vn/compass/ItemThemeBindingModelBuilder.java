/*
 * Declares the chainable setters through which calling code configures an ItemThemeBindingModel_,
 * which carries a ModelCompass theme and a click handler besides the usual id, layout, listener
 * and span options. Every method returns the builder itself so calls can be joined in one
 * expression.
 */
package com.ralretia.vn.compass;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralretia.vn.data.models.ModelCompass;

@EpoxyBuildScope
public interface ItemThemeBindingModelBuilder {
  /**
   * The id overloads build the model's identity from one number, two numbers, character keys or a
   * mix of the two.
   */
  ItemThemeBindingModelBuilder id(long id);

  ItemThemeBindingModelBuilder id(long id1, long id2);

  ItemThemeBindingModelBuilder id(CharSequence key);

  ItemThemeBindingModelBuilder id(CharSequence key1, CharSequence... keys);

  ItemThemeBindingModelBuilder id(CharSequence key1, long id2);

  ItemThemeBindingModelBuilder id(Number... ids);

  ItemThemeBindingModelBuilder layout(int layoutRes);

  /**
   * The bound, unbound and visibility listeners receive the concrete model type and its
   * data-binding holder.
   */
  ItemThemeBindingModelBuilder onBind(
      OnModelBoundListener<ItemThemeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemThemeBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemThemeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemThemeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemThemeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemThemeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemThemeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemThemeBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The theme value is the only data this model carries besides its click handler.
   */
  ItemThemeBindingModelBuilder theme(ModelCompass theme);

  /**
   * One overload takes a model click listener, typed to this model and its holder; the other takes
   * a plain view listener.
   */
  ItemThemeBindingModelBuilder onClickItem(
      OnModelClickListener<ItemThemeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickItem);

  ItemThemeBindingModelBuilder onClickItem(View.OnClickListener onClickItem);
}
