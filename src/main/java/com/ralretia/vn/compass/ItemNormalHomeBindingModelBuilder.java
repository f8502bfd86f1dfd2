/*
 * Every setter returns the same builder, so a controller can set up one
 * ItemNormalHomeBindingModel_ row in a single chained call while it builds its list. The row's own
 * data is the image resource, the title and the click handler, which the model holds and binds
 * into the row layout. The listener and span setters hook into Epoxy's bind, visibility and grid
 * layout steps.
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
 * Chained setters for the hub's list item model. Every call returns the builder, so one row
 * can be configured in a single expression.
 */
@EpoxyBuildScope
public interface ItemNormalHomeBindingModelBuilder {
  /**
   * The id should stay the same for the same row across builds so the controller can match old and
   * new models when it diffs.
   */
  ItemNormalHomeBindingModelBuilder id(long id);

  /**
   * The two longs are combined into one id, so each pair should be unique within the list.
   */
  ItemNormalHomeBindingModelBuilder id(long id1, long id2);

  /**
   * A string key is hashed to a long id, so equal strings give the same row id.
   */
  ItemNormalHomeBindingModelBuilder id(CharSequence key);

  ItemNormalHomeBindingModelBuilder id(CharSequence key1, long id1);

  ItemNormalHomeBindingModelBuilder id(CharSequence key1, CharSequence... key2s);

  ItemNormalHomeBindingModelBuilder id(Number... ids);

  ItemNormalHomeBindingModelBuilder layout(int layoutRes);

  ItemNormalHomeBindingModelBuilder onBind(
      OnModelBoundListener<ItemNormalHomeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemNormalHomeBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemNormalHomeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemNormalHomeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemNormalHomeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemNormalHomeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemNormalHomeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemNormalHomeBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * This is a boxed Integer, so null can be passed as well as a resource id.
   */
  ItemNormalHomeBindingModelBuilder resImage(Integer resImage);

  ItemNormalHomeBindingModelBuilder title(String title);

  /**
   * Unlike the View.OnClickListener overload, this listener also receives the clicked model, its
   * holder, the view and the adapter position.
   */
  ItemNormalHomeBindingModelBuilder onClickItem(OnModelClickListener<ItemNormalHomeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickItem);

  ItemNormalHomeBindingModelBuilder onClickItem(View.OnClickListener onClickItem);
}
