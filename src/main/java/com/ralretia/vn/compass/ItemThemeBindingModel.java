/*
 * Binds one theme entry and its click listener into the item_theme layout for an Epoxy list.
 * Setters fill the two fields, addTo records the state, and binding either sets both variables or,
 * given a previous model of this type, only the ones that changed. equals and hashCode use the
 * theme's own equality and only the listener's presence, so those decide when a row counts as
 * changed.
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
import com.ralretia.vn.data.models.ModelCompass;

public class ItemThemeBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;
  /**
   * Compared through ModelCompass.equals, so that definition decides when the row is rebound.
   */
  private ModelCompass theme;
  private View.OnClickListener onClickItem;

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A missing layout variable makes setVariable return false, which aborts the bind with an
    // IllegalStateException.
    if (!dataBinding.setVariable(BR.theme, theme)) {
      throw new IllegalStateException("The attribute theme was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.onClickItem, onClickItem)) {
      throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A null or foreign previous model falls back to the full bind.
    if (!(previousModel instanceof ItemThemeBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemThemeBindingModel that = (ItemThemeBindingModel) previousModel;
    // Writes the theme only when it is not equal to the previous one, null included.
    if ((theme != null) ? !theme.equals(that.theme) : that.theme != null) {
      dataBinding.setVariable(BR.theme, theme);
    }
    // A new non-null listener replacing another is not rewritten; only the set or unset state
    // matters.
    if (((onClickItem == null) != (that.onClickItem == null))) {
      dataBinding.setVariable(BR.onClickItem, onClickItem);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Callback first, then a check that binding did not change the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Detects setter calls made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemThemeBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Narrows the return type so id can be chained with the setters.
   */
  @Override
  public ItemThemeBindingModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  public ItemThemeBindingModel setOnClickItem(View.OnClickListener onClickItem) {
    // onMutation guards against changing the model once it has been added to a controller.
    onMutation();
    this.onClickItem = onClickItem;
    return this;
  }

  public ItemThemeBindingModel setTheme(ModelCompass theme) {
    onMutation();
    this.theme = theme;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Stores the add-time state that the pre- and post-bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemThemeBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemThemeBindingModel that = (ItemThemeBindingModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((theme != null) ? !theme.equals(that.theme) : that.theme != null) {
      return false;
    }
    if (((onClickItem == null) != (that.onClickItem == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with no listener, a null theme and no click listener, the result is 31^6
    // times the base hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // three further slots that always hash to zero
    result = 31 * 31 * 31 * result;
    result = 31 * result + (theme != null ? theme.hashCode() : 0);
    result = 31 * result + (onClickItem != null ? 1 : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout for this row; it must declare the theme and onClickItem variables.
    return R.layout.item_theme;
  }

  @Override
  public String toString() {
    return "ItemThemeBindingModel_{"
        + "theme=" + theme
        + ", onClickItem=" + onClickItem
        + "}"
        + super.toString();
  }
}
