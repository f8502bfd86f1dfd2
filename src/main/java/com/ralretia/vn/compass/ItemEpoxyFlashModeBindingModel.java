/*
 * Holds the values for one row of the item_epoxy_flash_mode layout as an Epoxy data binding model.
 * Chained setters fill the fields, addTo hands the model to a controller, and binding pushes each
 * field into its layout variable. A full bind requires every variable to exist in the layout. A
 * bind against a previous model of this type writes only the fields that differ. equals and
 * hashCode cover the same fields, so diffing and the add-time state checks agree on what counts as
 * a change.
 */
package com.ralretia.vn.compass;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ItemEpoxyFlashModeBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Optional callback run after each bind; for equality and hashing, only whether it is set
   * counts.
   */
  private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;
  private String numberMode;
  private Boolean isChecked;
  /**
   * Compared only by whether it is set, so swapping one listener for another counts as no change
   * for equality, hashing or partial rebinding.
   */
  private View.OnClickListener onClickItem;
  /**
   * Bound under the layout variable named isFistItem.
   */
  private Boolean isFirstItem;
  private Boolean isEndItem;

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no such variable, and that becomes an
    // IllegalStateException. The checks run in order, so the first missing name is the one
    // reported.
    if (!dataBinding.setVariable(BR.numberMode, numberMode)) {
      throw new IllegalStateException("The attribute numberMode was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.isChecked, isChecked)) {
      throw new IllegalStateException("The attribute isChecked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.onClickItem, onClickItem)) {
      throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.isFistItem, isFirstItem)) {
      throw new IllegalStateException("The attribute isFistItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.isEndItem, isEndItem)) {
      throw new IllegalStateException("The attribute isEndItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // Any other previous model, including null, falls back to binding all five variables.
    if (!(previousModel instanceof ItemEpoxyFlashModeBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemEpoxyFlashModeBindingModel that = (ItemEpoxyFlashModeBindingModel) previousModel;
    // Null-safe comparison: a previous numberMode "2" and a new "2" skip this write, while "2" to
    // null writes null. Unlike the full bind, return values are ignored here.
    if ((numberMode != null) ? !numberMode.equals(that.numberMode) : that.numberMode != null) {
      dataBinding.setVariable(BR.numberMode, numberMode);
    }
    if ((isChecked != null) ? !isChecked.equals(that.isChecked) : that.isChecked != null) {
      dataBinding.setVariable(BR.isChecked, isChecked);
    }
    // Only a change between set and unset rebinds the listener; a different non-null listener
    // leaves the one already in the layout.
    if (((onClickItem == null) != (that.onClickItem == null))) {
      dataBinding.setVariable(BR.onClickItem, onClickItem);
    }
    if ((isFirstItem != null) ? !isFirstItem.equals(that.isFirstItem) : that.isFirstItem != null) {
      dataBinding.setVariable(BR.isFistItem, isFirstItem);
    }
    if ((isEndItem != null) ? !isEndItem.equals(that.isEndItem) : that.isEndItem != null) {
      dataBinding.setVariable(BR.isEndItem, isEndItem);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The listener runs before the check, so any change it makes to the model is caught by the
    // validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Compares the current state with what addTo recorded, catching setter calls made after the
    // model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemEpoxyFlashModeBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemEpoxyFlashModeBindingModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  public ItemEpoxyFlashModeBindingModel setIsChecked(Boolean isChecked) {
    // Each setter calls onMutation before writing, which is Epoxy's guard against changing a model
    // after it has been added to a controller.
    onMutation();
    this.isChecked = isChecked;
    return this;
  }

  public ItemEpoxyFlashModeBindingModel setIsEndItem(Boolean isEndItem) {
    onMutation();
    this.isEndItem = isEndItem;
    return this;
  }

  public ItemEpoxyFlashModeBindingModel setIsFirstItem(Boolean isFirstItem) {
    onMutation();
    this.isFirstItem = isFirstItem;
    return this;
  }

  public ItemEpoxyFlashModeBindingModel setNumberMode(String numberMode) {
    onMutation();
    this.numberMode = numberMode;
    return this;
  }

  public ItemEpoxyFlashModeBindingModel setOnClickItem(View.OnClickListener onClickItem) {
    onMutation();
    this.onClickItem = onClickItem;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add comes first, then addWithDebugValidation records the model's state so
    // handlePreBind and handlePostBind can detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemEpoxyFlashModeBindingModel)) {
      return false;
    }
    // Base model fields are compared first, so two models with different ids are unequal whatever
    // their own fields hold.
    if (!super.equals(o)) {
      return false;
    }
    ItemEpoxyFlashModeBindingModel that = (ItemEpoxyFlashModeBindingModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((numberMode != null) ? !numberMode.equals(that.numberMode) : that.numberMode != null) {
      return false;
    }
    if ((isChecked != null) ? !isChecked.equals(that.isChecked) : that.isChecked != null) {
      return false;
    }
    if (((onClickItem == null) != (that.onClickItem == null))) {
      return false;
    }
    if ((isFirstItem != null) ? !isFirstItem.equals(that.isFirstItem) : that.isFirstItem != null) {
      return false;
    }
    if ((isEndItem != null) ? !isEndItem.equals(that.isEndItem) : that.isEndItem != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with no bound listener and all five fields null, the result is 31^9 times
    // the base hash, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // three further slots that always hash to zero
    result = 31 * 31 * 31 * result;
    result = 31 * result + (numberMode != null ? numberMode.hashCode() : 0);
    // Boolean contributes 1231 for true and 1237 for false, so toggling isChecked alone changes
    // the hash.
    result = 31 * result + (isChecked != null ? isChecked.hashCode() : 0);
    result = 31 * result + (onClickItem != null ? 1 : 0);
    result = 31 * result + (isFirstItem != null ? isFirstItem.hashCode() : 0);
    result = 31 * result + (isEndItem != null ? isEndItem.hashCode() : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this model; it must declare all five variables bound above.
    return R.layout.item_epoxy_flash_mode;
  }

  @Override
  public String toString() {
    // Prints isFirstItem under the label isFistItem, matching its binding variable, then appends
    // the base model's text.
    return "ItemEpoxyFlashModeBindingModel_{"
        + "numberMode=" + numberMode
        + ", isChecked=" + isChecked
        + ", onClickItem=" + onClickItem
        + ", isFistItem=" + isFirstItem
        + ", isEndItem=" + isEndItem
        + "}"
        + super.toString();
  }
}
