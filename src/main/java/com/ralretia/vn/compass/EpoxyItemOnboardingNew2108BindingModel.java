/*
 * Epoxy model for the epoxy_item_onboarding_new_21_08 layout with no data of its own; it binds no
 * variables and carries only an optional bound listener. The listener runs after each bind,
 * followed by the same change-during-bind check that other models use. Two instances are equal
 * when the base model state matches and both have, or both lack, a listener.
 */
package com.ralretia.vn.compass;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class EpoxyItemOnboardingNew2108BindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  private OnModelBoundListener onBoundListener;

  /**
   * The layout gets no variables, so a first bind only inflates and attaches it.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // With no fields to compare, a rebind from a model of the same type has nothing to update.
    if (!(previousModel instanceof EpoxyItemOnboardingNew2108BindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * cause carries the position from handlePostBind; the listener sees it before validation runs.
   */
  public void handleModelChangedDuringBind(DataBindingEpoxyModel.DataBindingHolder holder, int cause) {
    OnModelBoundListener listener = this.onBoundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, cause);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", cause);

  }

  public void handleModelChangedBeforeBind(EpoxyViewHolder previouslyBoundModels,
      DataBindingEpoxyModel.DataBindingHolder holder, int cause) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", cause);

  }

  @Override
  public EpoxyItemOnboardingNew2108BindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets a string id, for example setIdentifier("page1"), instead of a numeric one.
   */
  public EpoxyItemOnboardingNew2108BindingModel setIdentifier(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation runs first so that changing the listener after the model is added to a controller
   * is caught. Because equals looks at listener presence, adding or removing a listener counts as
   * a model change.
   */
  public EpoxyItemOnboardingNew2108BindingModel setOnBoundListener(
      OnModelBoundListener onBoundListener) {
    onMutation();
    this.onBoundListener = onBoundListener;
    return this;
  }

  /**
   * Typed alias for setOnBoundListener; its generic parameters let a lambda receive this model
   * class and its holder without casts.
   */
  public EpoxyItemOnboardingNew2108BindingModel onBind(
      OnModelBoundListener<EpoxyItemOnboardingNew2108BindingModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener) {
    return setOnBoundListener(onBoundListener);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    handleModelChangedDuringBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModels, Object holder,
      int position) {
    handleModelChangedBeforeBind(previouslyBoundModels, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof EpoxyItemOnboardingNew2108BindingModel)) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }
    EpoxyItemOnboardingNew2108BindingModel that = (EpoxyItemOnboardingNew2108BindingModel)
        object;
    // Only presence matters here: two models with different non-null listeners are still equal.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // Multiplies by 31 cubed; equal models still hash alike, since only listener presence was
    // mixed in above.
    result = 29791 * result;
    return result;
  }

  @Override
  public String toString() {
    return "EpoxyItemOnboardingNew2108BindingModel_{}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_item_onboarding_new_21_08;
  }
}
