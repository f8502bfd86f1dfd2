/*
 * Declares the chainable setters used to build a flash-mode list row. Every method returns the
 * builder, so calls can be strung together. ItemEpoxyFlashModeBindingModel_ implements it, so each
 * call either stores a row field or listener on that model or is passed to its Epoxy base class.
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
public interface ItemEpoxyFlashModeBindingModelBuilder {
  /**
   * The id overloads all set the model's Epoxy id from longs, strings or numbers, and Epoxy uses
   * that id to tell models apart across updates.
   */
  ItemEpoxyFlashModeBindingModelBuilder id(long id);

  ItemEpoxyFlashModeBindingModelBuilder id(long id1, long id2);

  ItemEpoxyFlashModeBindingModelBuilder id(CharSequence key);

  ItemEpoxyFlashModeBindingModelBuilder id(CharSequence key1, long id1);

  ItemEpoxyFlashModeBindingModelBuilder id(CharSequence key1, CharSequence... key2s);

  ItemEpoxyFlashModeBindingModelBuilder id(Number... ids);

  ItemEpoxyFlashModeBindingModelBuilder layout(int layoutRes);

  /**
   * Each listener setter keeps one listener, so calling it again replaces the earlier one.
   */
  ItemEpoxyFlashModeBindingModelBuilder onBind(
      OnModelBoundListener<ItemEpoxyFlashModeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemEpoxyFlashModeBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemEpoxyFlashModeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemEpoxyFlashModeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEpoxyFlashModeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemEpoxyFlashModeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEpoxyFlashModeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemEpoxyFlashModeBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The row fields take boxed or reference types, so passing null leaves a value unset rather than
   * forcing a default.
   */
  ItemEpoxyFlashModeBindingModelBuilder numberMode(String numberMode);

  ItemEpoxyFlashModeBindingModelBuilder isChecked(Boolean isChecked);

  /**
   * Both click overloads fill one slot: the model-aware listener is adapted to a plain
   * View.OnClickListener, and the plain one is stored as it is.
   */
  ItemEpoxyFlashModeBindingModelBuilder onClickItem(OnModelClickListener<ItemEpoxyFlashModeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickItem);

  ItemEpoxyFlashModeBindingModelBuilder onClickItem(View.OnClickListener onClickItem);

  ItemEpoxyFlashModeBindingModelBuilder isFistItem(Boolean isFistItem);

  ItemEpoxyFlashModeBindingModelBuilder isEndItem(Boolean isEndItem);
}
