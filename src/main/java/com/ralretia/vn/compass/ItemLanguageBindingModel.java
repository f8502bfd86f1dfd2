/*
 * Describes one row of the item_language layout for an Epoxy list: a flag resource, a language
 * string, checked and default flags, and a press listener. Setters fill the fields before addTo,
 * and Epoxy binds them into the layout's data variables. Against a previous model of the same
 * type, only the differing values are written. Equality, hashing and the pre- and post-bind checks
 * all use the same field set, so any setter call after adding shows up as a state change.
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

public class ItemLanguageBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Post-bind callback; only its presence affects equals and hashCode.
   */
  private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;
  /**
   * Resource id passed to the layout as is; null is bound unchanged.
   */
  private Integer flagRes;
  private String lang;
  private Boolean isChecked;
  private Boolean isDefault;
  private View.OnClickListener onCheckPress;

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A false return means the layout has no variable of this name, which fails the bind with an
    // IllegalStateException before later variables are set.
    if (!dataBinding.setVariable(BR.flagRes, flagRes)) {
      throw new IllegalStateException("The attribute flagRes was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.lang, lang)) {
      throw new IllegalStateException("The attribute lang was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.isChecked, isChecked)) {
      throw new IllegalStateException("The attribute isChecked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.isDefault, isDefault)) {
      throw new IllegalStateException("The attribute isDefault was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.onCheckPress, onCheckPress)) {
      throw new IllegalStateException("The attribute onCheckPress was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another type, or null, gets a full bind instead of a diff.
    if (!(previousModel instanceof ItemLanguageBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemLanguageBindingModel that = (ItemLanguageBindingModel) previousModel;
    // Example: flagRes staying the same while lang changes writes only lang, leaving the flag
    // binding untouched.
    if ((flagRes != null) ? !flagRes.equals(that.flagRes) : that.flagRes != null) {
      dataBinding.setVariable(BR.flagRes, flagRes);
    }
    if ((lang != null) ? !lang.equals(that.lang) : that.lang != null) {
      dataBinding.setVariable(BR.lang, lang);
    }
    if ((isChecked != null) ? !isChecked.equals(that.isChecked) : that.isChecked != null) {
      dataBinding.setVariable(BR.isChecked, isChecked);
    }
    if ((isDefault != null) ? !isDefault.equals(that.isDefault) : that.isDefault != null) {
      dataBinding.setVariable(BR.isDefault, isDefault);
    }
    // Only a switch between set and unset rewrites the listener.
    if (((onCheckPress == null) != (that.onCheckPress == null))) {
      dataBinding.setVariable(BR.onCheckPress, onCheckPress);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Runs the optional callback, then verifies the model was not changed during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Fails if the state differs from the one recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemLanguageBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Text key instead of numbers, so rows can be identified by a string.
   */
  @Override
  public ItemLanguageBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public ItemLanguageBindingModel setFlagRes(Integer flagRes) {
    // onMutation runs before every write, so setters are rejected once the model has been added.
    onMutation();
    this.flagRes = flagRes;
    return this;
  }

  public ItemLanguageBindingModel setIsChecked(Boolean isChecked) {
    onMutation();
    this.isChecked = isChecked;
    return this;
  }

  public ItemLanguageBindingModel setIsDefault(Boolean isDefault) {
    onMutation();
    this.isDefault = isDefault;
    return this;
  }

  public ItemLanguageBindingModel setLang(String lang) {
    onMutation();
    this.lang = lang;
    return this;
  }

  public ItemLanguageBindingModel setOnCheckPress(View.OnClickListener onCheckPress) {
    onMutation();
    this.onCheckPress = onCheckPress;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Records the add-time state after the base add; the bind checks compare against it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemLanguageBindingModel)) {
      return false;
    }
    // Base fields such as the id must match before this model's own fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    ItemLanguageBindingModel that = (ItemLanguageBindingModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((flagRes != null) ? !flagRes.equals(that.flagRes) : that.flagRes != null) {
      return false;
    }
    if ((lang != null) ? !lang.equals(that.lang) : that.lang != null) {
      return false;
    }
    if ((isChecked != null) ? !isChecked.equals(that.isChecked) : that.isChecked != null) {
      return false;
    }
    if ((isDefault != null) ? !isDefault.equals(that.isDefault) : that.isDefault != null) {
      return false;
    }
    if (((onCheckPress == null) != (that.onCheckPress == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with the listener set and all five fields null, the result is 31^9 times the
    // base hash plus 31^8, because the 1 added for the listener is later multiplied by 31 eight
    // times.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // three further slots that always hash to zero
    result = 31 * 31 * 31 * result;
    result = 31 * result + (flagRes != null ? flagRes.hashCode() : 0);
    result = 31 * result + (lang != null ? lang.hashCode() : 0);
    // Each Boolean contributes 1231 for true or 1237 for false, so isChecked and isDefault each
    // change the hash when flipped.
    result = 31 * result + (isChecked != null ? isChecked.hashCode() : 0);
    result = 31 * result + (isDefault != null ? isDefault.hashCode() : 0);
    result = 31 * result + (onCheckPress != null ? 1 : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for each row; it must declare flagRes, lang, isChecked, isDefault and
    // onCheckPress.
    return R.layout.item_language;
  }

  @Override
  public String toString() {
    // Lists the own fields, then the base model's description.
    return "ItemLanguageBindingModel_{"
        + "flagRes=" + flagRes
        + ", lang=" + lang
        + ", isChecked=" + isChecked
        + ", isDefault=" + isDefault
        + ", onCheckPress=" + onCheckPress
        + "}"
        + super.toString();
  }
}
