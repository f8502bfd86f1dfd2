/*
 * A list-item model for a RecyclerView built with the Epoxy library: it holds three values
 * (weather, index, pos) and writes them into the variables of a data-binding layout when the item
 * is bound. Each setter calls onMutation and then returns this, so calls can be chained while the
 * controller builds its list. The model's own state is checked against the state it had when added
 * to the controller, both before and after binding. Four optional listeners are called on bind,
 * unbind and visibility changes. equals and hashCode cover the three values but only whether each
 * listener is set, so list diffing ignores which listener instance is held.
 */
package com.ralretia.vn.compass;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralretia.vn.data.models.WeatherResponseKt;

public class ViewForeCastDayBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ViewForeCastDayBindingModelBuilder {
  /**
   * Called from handlePostBind. equals and hashCode look only at whether this is null, not at
   * which listener it is.
   */
  private OnModelBoundListener<ViewForeCastDayBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ViewForeCastDayBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ViewForeCastDayBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ViewForeCastDayBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Written to the layout as a data-binding variable. Null is allowed and is passed to the layout
   * as null.
   */
  private WeatherResponseKt weather;

  private String index;

  /**
   * Boxed, so an unset value (null) stays distinct from 0. It is compared with equals, not ==.
   */
  private Integer pos;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the model is added so the validate calls in the bind hooks can detect changes
    // made once the model is in the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final DataBindingHolder dataBinding, final int position) {
    // Throws if any field counted by hashCode changed after addTo, for example a setter called
    // after the list was built.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBinding, final int position) {
    // The listener runs before the check below, so a listener that changes the model during the
    // bind is caught there.
    if(this.onModelBoundListener_epoxyGeneratedModel != null) {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called after the model is bound to a view.
   */
  @Override
  public ViewForeCastDayBindingModel_ onBind(
      OnModelBoundListener<ViewForeCastDayBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the field is written, so a change to a model already added is flagged
    // first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final DataBindingHolder dataBinding) {
    // The base unbind runs before the listener, the reverse of the order used in
    // onVisibilityStateChanged.
    super.unbind(dataBinding);
    if(this.onModelUnboundListener_epoxyGeneratedModel != null) {
      this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBinding);
    }
  }

  /**
   * Register a listener that will be called after the model is unbound from a view.
   */
  @Override
  public ViewForeCastDayBindingModel_ onUnbind(
      OnModelUnboundListener<ViewForeCastDayBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final DataBindingHolder dataBinding) {
    // The listener is notified before the base class handles the new state.
    if(this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  /**
   * Register a listener that will be called when this model visibility state has changed.
   */
  @Override
  public ViewForeCastDayBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ViewForeCastDayBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final DataBindingHolder dataBinding) {
    if(this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBinding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBinding);
  }

  /**
   * Register a listener that will be called when this model visibility has changed.
   */
  @Override
  public ViewForeCastDayBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ViewForeCastDayBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ViewForeCastDayBindingModel_ weather(WeatherResponseKt weather) {
    // Changing weather changes equals and hashCode, so the diff treats the item as changed and
    // binds it again.
    onMutation();
    this.weather = weather;
    return this;
  }

  public WeatherResponseKt weather() {
    return weather;
  }

  @Override
  public ViewForeCastDayBindingModel_ index(String index) {
    onMutation();
    this.index = index;
    return this;
  }

  public String index() {
    return index;
  }

  @Override
  public ViewForeCastDayBindingModel_ pos(Integer pos) {
    onMutation();
    this.pos = pos;
    return this;
  }

  public Integer pos() {
    return pos;
  }

  @Override
  public ViewForeCastDayBindingModel_ id(long id) {
    // This and the other id overloads delegate to the base class and only narrow the return type,
    // so chaining keeps this class's setters available.
    super.id(id);
    return this;
  }

  @Override
  public ViewForeCastDayBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ViewForeCastDayBindingModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ViewForeCastDayBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ViewForeCastDayBindingModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ViewForeCastDayBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ViewForeCastDayBindingModel_ layout(int layoutRes) {
    // Replaces the layout from getDefaultLayout for this instance. The layout chosen must declare
    // all three variables, or setDataBindingVariables throws.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ViewForeCastDayBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ViewForeCastDayBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ViewForeCastDayBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ViewForeCastDayBindingModel_ hide() {
    super.hide();
    return this;
  }

  // Binding variable ids: 20 = weather, 2 = index, 12 = pos
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id. The three values are
    // set in order, and the first one that fails stops the rest with an exception.
    if (!binding.setVariable(20, weather)) {
      throw new IllegalStateException("The attribute weather was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel)"
         + " but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(2, index)) {
      throw new IllegalStateException("The attribute index was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel)"
         + " but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, pos)) {
      throw new IllegalStateException("The attribute pos was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel)"
         + " but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this class to compare against, every variable is written through
    // the full path, including its checks.
    if (!(previousModel instanceof ViewForeCastDayBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ViewForeCastDayBindingModel_ that = (ViewForeCastDayBindingModel_) previousModel;
    // Only changed values are pushed. For example, if weather is equal and index goes from "1" to
    // "2", only index is set. A null-to-null pair is skipped, and non-null to null sets null. The
    // return value of setVariable is not checked here.
    if (weather != null ? !weather.equals(that.weather) : that.weather != null) {
      binding.setVariable(20, weather);
    }
    if (index != null ? !index.equals(that.index) : that.index != null) {
      binding.setVariable(2, index);
    }
    if (pos != null ? !pos.equals(that.pos) : that.pos != null) {
      binding.setVariable(12, pos);
    }
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout was not called.
    return R.layout.view_fore_cast_day;
  }

  @Override
  public ViewForeCastDayBindingModel_ reset() {
    // Clears every field this class adds before the base class resets its own state, so a reused
    // instance starts with no listeners and no values.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.weather = null;
    this.index = null;
    this.pos = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Same instance short-circuits. After that, the type and the base-class fields must match
    // before the fields here are compared.
    if (this == o) return true;
    if (!(o instanceof ViewForeCastDayBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ViewForeCastDayBindingModel_ that = (ViewForeCastDayBindingModel_) o;
    // Two models that both hold a bound listener are equal even when the listeners differ, and one
    // with a listener never equals one without.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The values use null-aware equals, so two nulls match and a null never matches a non-null
    // value.
    if (weather != null ? !weather.equals(that.weather) : that.weather != null) {
      return false;
    }
    if (index != null ? !index.equals(that.index) : that.index != null) {
      return false;
    }
    if (pos != null ? !pos.equals(that.pos) : that.pos != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The result mixes the base hash with seven terms in the same order as equals. With every
    // field here null, each step adds 0, so the result is the base hash times 31 to the seventh
    // power.
    int result = super.hashCode();
    // A listener adds 1 when set and 0 when not, which matches equals comparing listeners only by
    // presence.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (weather != null ? weather.hashCode() : 0);
    result = 31 * result + (index != null ? index.hashCode() : 0);
    result = 31 * result + (pos != null ? pos.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out. The base class's string is appended after the closing brace.
    return "ViewForeCastDayBindingModel_{"
        + "weather=" + weather
        + ", index=" + index
        + ", pos=" + pos
        + "}"
        + super.toString();
  }
}
