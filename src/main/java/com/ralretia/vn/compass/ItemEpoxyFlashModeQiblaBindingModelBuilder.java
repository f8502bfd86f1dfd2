/*
 * Declares the chainable setters used to build an ItemEpoxyFlashModeQiblaBindingModel_ row. It
 * offers the same ids, layout, lifecycle listeners, span override and row fields as
 * ItemEpoxyFlashModeBindingModelBuilder. Every method returns this builder type, and each listener
 * is typed to ItemEpoxyFlashModeQiblaBindingModel_, so callbacks receive that model together with
 * its DataBindingHolder.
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

@EpoxyBuildScope
public interface ItemEpoxyFlashModeQiblaBindingModelBuilder {
  /**
   * The id overloads accept longs, strings or numbers, and each of them sets the model's Epoxy id.
   */
  ItemEpoxyFlashModeQiblaBindingModelBuilder id(long id);

  ItemEpoxyFlashModeQiblaBindingModelBuilder id(long id1, long id2);

  ItemEpoxyFlashModeQiblaBindingModelBuilder id(CharSequence key);

  ItemEpoxyFlashModeQiblaBindingModelBuilder id(CharSequence key1, long id1);

  ItemEpoxyFlashModeQiblaBindingModelBuilder id(CharSequence key1, CharSequence... key2s);

  ItemEpoxyFlashModeQiblaBindingModelBuilder id(Number... ids);

  ItemEpoxyFlashModeQiblaBindingModelBuilder layout(int layoutRes);

  /**
   * Each listener setter takes a single callback, so calling it again replaces the one held
   * before.
   */
  ItemEpoxyFlashModeQiblaBindingModelBuilder onBind(
      OnModelBoundListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemEpoxyFlashModeQiblaBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemEpoxyFlashModeQiblaBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemEpoxyFlashModeQiblaBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemEpoxyFlashModeQiblaBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The row fields take boxed or reference types, so null may be passed to leave a value unset.
   */
  ItemEpoxyFlashModeQiblaBindingModelBuilder numberMode(String numberMode);

  ItemEpoxyFlashModeQiblaBindingModelBuilder isChecked(Boolean isChecked);

  /**
   * Either click overload may be used: one takes a listener that is also given the model and
   * holder, the other takes a plain View.OnClickListener.
   */
  ItemEpoxyFlashModeQiblaBindingModelBuilder onClickItem(OnModelClickListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickItem);

  ItemEpoxyFlashModeQiblaBindingModelBuilder onClickItem(View.OnClickListener onClickItem);

  ItemEpoxyFlashModeQiblaBindingModelBuilder isFistItem(Boolean isFistItem);

  ItemEpoxyFlashModeQiblaBindingModelBuilder isEndItem(Boolean isEndItem);
}
