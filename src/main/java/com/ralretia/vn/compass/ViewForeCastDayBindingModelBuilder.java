package com.ralretia.vn.compass;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralretia.vn.data.models.WeatherResponseKt;

/**
 * A Builder interface to ease constructing instances of {@link ViewForeCastDayBindingModel_}.
 */
@EpoxyBuildScope
public interface ViewForeCastDayBindingModelBuilder {
  /**
   * @param id Sets {@link DataBindingEpoxyModel}'s id value.
   */
  ViewForeCastDayBindingModelBuilder id(long id);

  /**
   * @param key1 Sets the first value of {@link DataBindingEpoxyModel}'s id.
   * @param key2 Sets the second value of {@link DataBindingEpoxyModel}'s id.
   */
  ViewForeCastDayBindingModelBuilder id(long key1, long key2);

  /**
   * @param key Sets {@link DataBindingEpoxyModel}'s id as a string to reduce collisions.
   */
  ViewForeCastDayBindingModelBuilder id(CharSequence key);

  /**
   * @param key Sets the first {@link CharSequence} to be hashed into the model's ID.
   * @param otherKeys Sets further {@link CharSequence}s to be hashed into the model's ID.
   */
  ViewForeCastDayBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param key Sets {@link DataBindingEpoxyModel}'s id as a string to reduce collisions.
   * @param id  Sets {@link DataBindingEpoxyModel}'s id as a long.
   */
  ViewForeCastDayBindingModelBuilder id(CharSequence key, long id);

  /**
   * @param keys Sets several {@link Number} to be hashed into the model's id.
   */
  ViewForeCastDayBindingModelBuilder id(Number... keys);

  /**
   * The parameter is boxed, so null can be passed.
   */
  ViewForeCastDayBindingModelBuilder pos(Integer pos);

  ViewForeCastDayBindingModelBuilder weather(WeatherResponseKt weather);

  ViewForeCastDayBindingModelBuilder index(String index);

  /**
   * Overrides the model's default layout resource. The layout must declare the variables this
   * model binds.
   */
  ViewForeCastDayBindingModelBuilder layout(int layoutRes);

  /**
   * The listener is typed to ViewForeCastDayBindingModel_ and DataBindingHolder, so callbacks
   * receive the concrete model. Each setter returns the builder for chaining.
   */
  ViewForeCastDayBindingModelBuilder onBind(
      OnModelBoundListener<ViewForeCastDayBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ViewForeCastDayBindingModelBuilder onUnbind(
      OnModelUnboundListener<ViewForeCastDayBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ViewForeCastDayBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ViewForeCastDayBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ViewForeCastDayBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ViewForeCastDayBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid give this model a span size other than its default.
   */
  ViewForeCastDayBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
