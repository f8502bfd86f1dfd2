/*
 * Every setter returns this builder, so one ItemTopHomeBindingModel_ row can be configured in a
 * single chained call during a controller's build. The row's only data are two image resources,
 * one for the compass and one for the background. The other setters attach listeners and a span
 * override to Epoxy's bind, visibility and layout steps.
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

/**
 * Chained setters for the hub's top item model. Every call returns the builder, so one row
 * can be configured in a single expression.
 */
@EpoxyBuildScope
public interface ItemTopHomeBindingModelBuilder {
  /**
   * The id should stay the same for the same row across builds so the controller can match old and
   * new models when it diffs.
   */
  ItemTopHomeBindingModelBuilder id(long id);

  /**
   * Both longs feed one combined id, so keep the pair stable and unique for each row.
   */
  ItemTopHomeBindingModelBuilder id(long id1, long id2);

  ItemTopHomeBindingModelBuilder id(CharSequence key);

  ItemTopHomeBindingModelBuilder id(CharSequence key1, long id1);

  ItemTopHomeBindingModelBuilder id(CharSequence key1, CharSequence... key2s);

  /**
   * All the numbers are folded into one id in order, so changing their order or their count
   * changes the id.
   */
  ItemTopHomeBindingModelBuilder id(Number... ids);

  ItemTopHomeBindingModelBuilder layout(int layoutRes);

  ItemTopHomeBindingModelBuilder onBind(
      OnModelBoundListener<ItemTopHomeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemTopHomeBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemTopHomeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemTopHomeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopHomeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemTopHomeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopHomeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemTopHomeBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * This is an Integer, so null can be passed; what the row then shows depends on the layout's
   * binding.
   */
  ItemTopHomeBindingModelBuilder resImageCompass(Integer resImageCompass);

  ItemTopHomeBindingModelBuilder resImageBackground(Integer resImageBackground);
}
