/*
 * Epoxy list model for one row of the item_choose_onboard layout; it carries a ModelCompass theme
 * and a click listener into that layout's data-binding variables. Setters record each change
 * through onMutation, and binding copies the two fields into the view. A rebind against a previous
 * model of the same class updates only what differs. equals and hashCode follow the same
 * comparison rules, which Epoxy uses to detect changed models.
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

public class ChooseOnboardItemModel extends DataBindingEpoxyModel implements GeneratedModel {
  private OnModelBoundListener onBoundListener;

  private ModelCompass theme;

  private View.OnClickListener onClickItem;

  // Data binding variable ids: 17 is theme, 11 is onClickItem.
  @Override
  protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
    // A false return means the inflated layout has no variable with this id, so a layout without
    // it fails on first bind instead of showing a blank row.
    if (!viewDataBinding.setVariable(17, theme)) {
      throw new IllegalStateException("The attribute theme was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(11, onClickItem)) {
      throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A previous model of a different type gives no basis for comparison, so every variable is
    // set.
    if (!(previousModel instanceof ChooseOnboardItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ChooseOnboardItemModel that = (ChooseOnboardItemModel) previousModel;
    // theme is compared null-safely with equals: null against null skips the update, and null
    // against a value sets it.
    if (theme != null ? !theme.equals(that.theme) : that.theme != null) {
      binding.setVariable(17, theme);
    }
    // The click listener is compared only by whether it is null, so replacing one non-null
    // listener with another leaves variable 11 as it was.
    if ((onClickItem == null) != (that.onClickItem == null)) {
      binding.setVariable(11, onClickItem);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Runs any bound listener first, then checks that the model was not changed while binding; cause
   * is the adapter position passed in from handlePostBind.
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
  public ChooseOnboardItemModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Varargs form: several numbers combine into one Epoxy id, for example setIdentifier(3, 7).
   */
  public ChooseOnboardItemModel setIdentifier(Number... id) {
    super.id(id);
    return this;
  }

  public ChooseOnboardItemModel setTheme(ModelCompass theme) {
    // Called before the field changes so Epoxy can reject edits to a model that was already added
    // to a controller.
    onMutation();
    this.theme = theme;
    return this;
  }

  public ChooseOnboardItemModel setOnClickItem(
      View.OnClickListener onClickItem) {
    onMutation();
    this.onClickItem = onClickItem;
    return this;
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
    // Registers with the controller first, then records the state that the later validate checks
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof ChooseOnboardItemModel)) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }
    ChooseOnboardItemModel that = (ChooseOnboardItemModel) object;
    // Listeners count only as present or absent, which matches hashCode below.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if (theme != null ? !theme.equals(that.theme) : that.theme != null) {
      return false;
    }
    if ((onClickItem == null) != (that.onClickItem == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // 29791 is 31 × 31 × 31, so this step equals three more 31-multiplication steps that add
    // nothing.
    result = 29791 * result;
    result = 31 * result + (theme != null ? theme.hashCode() : 0);
    result = 31 * result + (onClickItem == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "ItemChooseOnboardBindingModel_{"
        + "theme=" + theme
        + ", onClickItem=" + onClickItem
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_choose_onboard;
  }
}
