/*
 * Holds the state of one data-bound list row: five values pushed into the row's layout, and four
 * optional callbacks for bind, unbind and visibility events. A caller chains the setters and adds
 * the model to an EpoxyController. Epoxy later binds it, setting either every variable or only
 * those that differ from the model previously bound to the same view. equals and hashCode decide
 * whether a row counts as changed, and they follow the same comparisons as the partial rebind. The
 * debug checks in addTo and in the two bind hooks fail when the model changes after it was added.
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
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Data-bound flash mode row. Every setter calls onMutation() before it writes, so an edit made
 * after the model was added to a controller is reported instead of drawing stale state.
 */
public class ItemEpoxyFlashModeQiblaBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemEpoxyFlashModeQiblaBindingModelBuilder {
  /**
   * Called from handlePostBind with this model, the data-binding holder and the position. When it
   * is null, the call is skipped.
   */
  private OnModelBoundListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Receives this model and the holder when the row is unbound. When it is null, the call is
   * skipped.
   */
  private OnModelUnboundListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the visibility state int from onVisibilityStateChanged. When it is null, the call is
   * skipped.
   */
  private OnModelVisibilityStateChangedListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible height and width, both as percentages and as pixel sizes, from
   * onVisibilityChanged. When it is null, the call is skipped.
   */
  private OnModelVisibilityChangedListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Takes no arguments: everything is set through the chained setters, and the layout comes from
   * getDefaultLayout unless layout() is called.
   */
  public ItemEpoxyFlashModeQiblaBindingModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first. The debug check then captures the state that handlePreBind and
    // handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBindingBoundObject, final int position) {
    // This runs before the layout variables are set, so an edit made after adding fails here with
    // the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound listener runs before the check below, so a listener that edits the model is caught
    // too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ onBind(
      OnModelBoundListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation runs before the write, as in every attribute setter. Replacing a listener after
    // the model was added is therefore reported the same way as changing a value.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingBoundObject) {
    // The listener is told only after the base unbind has run.
    super.unbind(dataBindingBoundObject);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingBoundObject);
    }
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ onUnbind(
      OnModelUnboundListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Same pattern as onBind: the change goes through onMutation first, and a null argument clears
    // the listener.
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    // As with visibility states, the listener sees the sizes before the base class handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * All attributes start as null. equals and the partial rebind both compare them null-safely.
   */
  private String numberMode;

  /**
   * Boxed, so an unset value is null and differs from false. Going from null to false counts as a
   * change both in equals and in the partial rebind.
   */
  private Boolean isChecked;

  /**
   * Both onClickItem overloads write this one field, so the last call wins, whether it stored the
   * wrapper or a plain listener.
   */
  private View.OnClickListener onClickItem;

  private Boolean isFistItem;

  private Boolean isEndItem;

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ numberMode(String numberMode) {
    // Only the field is written here. The row view changes at the next bind, through one of the
    // setDataBindingVariables passes.
    onMutation();
    this.numberMode = numberMode;
    return this;
  }

  /**
   * Reading needs no onMutation, so the getters may be called at any time, including during bind.
   */
  public String numberMode() {
    return this.numberMode;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ isChecked(Boolean isChecked) {
    onMutation();
    this.isChecked = isChecked;
    return this;
  }

  public Boolean isChecked() {
    return this.isChecked;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ onClickItem(OnModelClickListener<ItemEpoxyFlashModeQiblaBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickItem) {
    onMutation();
    // Null stays null rather than becoming a wrapper around null, so equals, hashCode and the
    // partial rebind still see "no listener". The wrapper passes this model and its holder to the
    // listener.
    if (onClickItem == null) {
      this.onClickItem = null;
    } else {
      this.onClickItem = new WrappedEpoxyModelClickListener<>(onClickItem);
    }
    return this;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ onClickItem(View.OnClickListener onClickItem) {
    onMutation();
    // A plain View.OnClickListener is stored as given, without the wrapper, so it receives only
    // the clicked view.
    this.onClickItem = onClickItem;
    return this;
  }

  /**
   * Returns whatever the last overload stored: the wrapper around an Epoxy listener, a plain
   * listener, or null.
   */
  public View.OnClickListener onClickItem() {
    return this.onClickItem;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ isFistItem(Boolean isFistItem) {
    onMutation();
    this.isFistItem = isFistItem;
    return this;
  }

  public Boolean isFistItem() {
    return this.isFistItem;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ isEndItem(Boolean isEndItem) {
    onMutation();
    this.isEndItem = isEndItem;
    return this;
  }

  public Boolean isEndItem() {
    return this.isEndItem;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ id(long id) {
    // The id, layout, span and show/hide overrides only forward to the base and return this model,
    // so chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ id(Number... ids) {
    // Unlike the attribute setters, these forwarders call no onMutation themselves. Any check on
    // changing the id or layout is left to the base method.
    super.id(ids);
    return this;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ layout(int layoutRes) {
    // A layout passed here must still declare all five variables, or the full
    // setDataBindingVariables pass throws on the first one that is missing.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Sets every layout variable on the binding, failing if the layout lacks one.
   * The numbers are the data binding variable ids.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
      // The ids 9, 3, 11, 6 and 5 equal BR.numberMode, BR.isChecked, BR.onClickItem, BR.isFistItem
      // and BR.isEndItem in this package's BR, and they must be kept in step with it.
      if (!binding.setVariable(9, this.numberMode)) {
          throw new IllegalStateException("The attribute numberMode was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
      // The checks run in order, so when a variable is missing, the exception ends the pass and
      // the variables after it are not set.
      if (!binding.setVariable(3, this.isChecked)) {
          throw new IllegalStateException("The attribute isChecked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
      if (!binding.setVariable(11, this.onClickItem)) {
          throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
      if (!binding.setVariable(6, this.isFistItem)) {
          throw new IllegalStateException("The attribute isFistItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
      if (!binding.setVariable(5, this.isEndItem)) {
          throw new IllegalStateException("The attribute isEndItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare against, so every variable
    // is set and checked.
    if (!(previousModel instanceof ItemEpoxyFlashModeQiblaBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemEpoxyFlashModeQiblaBindingModel_ that = (ItemEpoxyFlashModeQiblaBindingModel_) previousModel;
    // Only values that differ from the previous model are pushed. Each field must use the same id
    // as in the full pass above. Here the result of setVariable is not checked.
    if ((this.numberMode != null ? !this.numberMode.equals(that.numberMode) : that.numberMode != null)) {
      binding.setVariable(9, this.numberMode);
    }
    // Example: a previous isChecked of false and a new true sets only id 3, while two nulls set
    // nothing.
    if ((this.isChecked != null ? !this.isChecked.equals(that.isChecked) : that.isChecked != null)) {
      binding.setVariable(3, this.isChecked);
    }
    // The click listener is compared by presence only. Swapping one non-null listener for another
    // sets nothing here.
    if (((this.onClickItem == null) != (that.onClickItem == null))) {
      binding.setVariable(11, this.onClickItem);
    }
    if ((this.isFistItem != null ? !this.isFistItem.equals(that.isFistItem) : that.isFistItem != null)) {
      binding.setVariable(6, this.isFistItem);
    }
    if ((this.isEndItem != null ? !this.isEndItem.equals(that.isEndItem) : that.isEndItem != null)) {
      binding.setVariable(5, this.isEndItem);
    }
  }

  @Override
  public ItemEpoxyFlashModeQiblaBindingModel_ reset() {
    // Sets every listener and attribute back to null, as after construction, and then lets the
    // base reset its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.numberMode = null;
    this.isChecked = null;
    this.onClickItem = null;
    this.isFistItem = null;
    this.isEndItem = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners count only by whether they are set. Two models whose listeners are different
    // non-null instances are therefore equal, and the click listener is handled the same way.
    if (o == this) return true;
    // Any other class, including a different row model, is never equal, even when the base state
    // matches.
    if (!(o instanceof ItemEpoxyFlashModeQiblaBindingModel_)) {
      return false;
    }
    // Base state must match before the fields here are compared.
    if (!super.equals(o)) {
      return false;
    }
    ItemEpoxyFlashModeQiblaBindingModel_ that = (ItemEpoxyFlashModeQiblaBindingModel_) o;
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
    // Attributes compare by value, with null equal only to null. A numberMode of "1" on both sides
    // matches, while an isChecked of null against false does not.
    if ((this.numberMode != null ? !this.numberMode.equals(that.numberMode) : that.numberMode != null)) {
      return false;
    }
    if ((this.isChecked != null ? !this.isChecked.equals(that.isChecked) : that.isChecked != null)) {
      return false;
    }
    if (((this.onClickItem == null) != (that.onClickItem == null))) {
      return false;
    }
    if ((this.isFistItem != null ? !this.isFistItem.equals(that.isFistItem) : that.isFistItem != null)) {
      return false;
    }
    if ((this.isEndItem != null ? !this.isEndItem.equals(that.isEndItem) : that.isEndItem != null)) {
      return false;
    }
    // Reaching this point means the base state, the presence of each listener and all five
    // attributes matched.
    return true;
  }

  @Override
  public int hashCode() {
    // Each step folds one field in as 31 * result + part, and a listener adds 1 if set and 0 if
    // not. Example: base 0 with only the bound listener set gives 31*0+1 = 1, then 1*31+0 = 31,
    // then 961. This must stay in step with equals, so a listener's identity is left out here as
    // well.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each attribute adds its own hash, or 0 when null, so models that equals finds equal, with
    // equal field values, also hash the same.
    result = 31 * result + (numberMode != null ? numberMode.hashCode() : 0);
    result = 31 * result + (isChecked != null ? isChecked.hashCode() : 0);
    result = 31 * result + (onClickItem != null ? 1 : 0);
    result = 31 * result + (isFistItem != null ? isFistItem.hashCode() : 0);
    result = 31 * result + (isEndItem != null ? isEndItem.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener prints through its own toString. The other listeners are not printed.
    return "ItemEpoxyFlashModeQiblaBindingModel_{"
        + "numberMode=" + numberMode
        + ", isChecked=" + isChecked
        + ", onClickItem=" + onClickItem
        + ", isFistItem=" + isFistItem
        + ", isEndItem=" + isEndItem
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout() was not called.
    return R.layout.item_epoxy_flash_mode_qibla;
  }
}
