/*
 * An Epoxy data-binding model for the item_top_home layout that carries two nullable Integer
 * values and pushes them into the layout's binding variables when a row is bound. Setters call
 * onMutation before storing a value and return the model itself so calls can be chained. Bind,
 * unbind and visibility events go to optional listeners around the superclass behaviour. equals
 * and hashCode cover both values but only whether each listener is present, so that diffing can
 * tell when a rebind is needed.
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

public class ItemTopHomeBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemTopHomeBindingModelBuilder {
  /**
   * Each listener is optional and null means no callback. Equality only checks whether a listener
   * is null, so replacing one non-null listener with another leaves two models equal.
   */
  private OnModelBoundListener<ItemTopHomeBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemTopHomeBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemTopHomeBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemTopHomeBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Both image values may be null; a null is passed unchanged into its binding variable, and reset
   * sets both back to null.
   */
  private Integer resImageCompass;
  private Integer resImageBackground;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is first registered through super.addTo, then its state is recorded so the checks
    // in handlePreBind and handlePostBind can detect later changes to the model.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final DataBindingHolder holder,
      final int position) {
    // This runs before the variables are set, so a change made after the model was added fails
    // here with its own message rather than producing a stale row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    // The bound listener fires only after binding is done. The check that follows also catches a
    // listener that changes this model during the callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemTopHomeBindingModel_ onBind(
      OnModelBoundListener<ItemTopHomeBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the field is written, so a forbidden change is rejected before any
    // state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The superclass unbinds first, so the listener sees the holder after that cleanup has run.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemTopHomeBindingModel_ onUnbind(
      OnModelUnboundListener<ItemTopHomeBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    // The listener is called before the superclass handles the new visibility state; the same
    // order is used in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ItemTopHomeBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopHomeBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ItemTopHomeBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopHomeBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemTopHomeBindingModel_ resImageCompass(Integer resImageCompass) {
    // onMutation runs even when the new value equals the current one, so setting the same value
    // twice still counts as a change.
    onMutation();
    this.resImageCompass = resImageCompass;
    return this;
  }

  public Integer resImageCompass() {
    return resImageCompass;
  }

  @Override
  public ItemTopHomeBindingModel_ resImageBackground(Integer resImageBackground) {
    onMutation();
    this.resImageBackground = resImageBackground;
    return this;
  }

  public Integer resImageBackground() {
    return resImageBackground;
  }

  /**
   * Each id overload only delegates to the superclass and returns this typed as the subclass, so a
   * builder chain can continue with resImageCompass or other setters.
   */
  @Override
  public ItemTopHomeBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemTopHomeBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemTopHomeBindingModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ItemTopHomeBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemTopHomeBindingModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ItemTopHomeBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemTopHomeBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemTopHomeBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemTopHomeBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemTopHomeBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemTopHomeBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) is never called on this model.
    return R.layout.item_top_home;
  }

  // 15 and 14 are the layout's binding variable ids for resImageCompass and resImageBackground.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id, which makes the
    // bind fail at once. If the compass variable fails, the background variable is never set.
    if (!binding.setVariable(15, resImageCompass)) {
      throw new IllegalStateException("The attribute resImageCompass was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(14, resImageBackground)) {
      throw new IllegalStateException("The attribute resImageBackground was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // A previous model of a different class shares no known values, so every variable is written
    // again.
    if (!(previousModel instanceof ItemTopHomeBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemTopHomeBindingModel_ that = (ItemTopHomeBindingModel_) previousModel;
    // The variable is rewritten only when the value differs, compared null-safely: previous 5 and
    // new 5 skips the write, previous null and new 5 writes it, and two nulls skip it. Unlike the
    // full version, this path ignores setVariable's return value.
    if ((resImageCompass != null ? !resImageCompass.equals(that.resImageCompass) : that.resImageCompass != null)) {
      binding.setVariable(15, resImageCompass);
    }
    if ((resImageBackground != null ? !resImageBackground.equals(that.resImageBackground) : that.resImageBackground != null)) {
      binding.setVariable(14, resImageBackground);
    }
  }

  @Override
  public ItemTopHomeBindingModel_ reset() {
    // Listeners and values are cleared here before super.reset clears the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.resImageCompass = null;
    this.resImageBackground = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemTopHomeBindingModel_)) return false;
    // Base-class state, such as the id and layout, must match before the fields declared here are
    // compared.
    if (!super.equals(o)) return false;
    ItemTopHomeBindingModel_ that = (ItemTopHomeBindingModel_) o;
    // Only whether a listener is present counts, matching hashCode, which adds 1 or 0 per
    // listener.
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
    // Null-safe comparison: two nulls match, while null and 7 do not.
    if (resImageCompass != null ? !resImageCompass.equals(that.resImageCompass) : that.resImageCompass != null) {
      return false;
    }
    if (resImageBackground != null ? !resImageBackground.equals(that.resImageBackground) : that.resImageBackground != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starting from the base hash h, each of six terms is folded in as 31 * result + term. With
    // only the bound listener set and both values null, the result is (h*31+1) followed by five
    // more steps of *31+0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (resImageCompass != null ? resImageCompass.hashCode() : 0);
    result = 31 * result + (resImageBackground != null ? resImageBackground.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, so the string shows the two image values followed by the superclass
    // text.
    return "ItemTopHomeBindingModel_{"
        + "resImageCompass=" + resImageCompass
        + ", resImageBackground=" + resImageBackground
        + "}" + super.toString();
  }
}
