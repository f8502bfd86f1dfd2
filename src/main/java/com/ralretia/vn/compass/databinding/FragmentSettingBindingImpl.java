/*
 * Builds the settings screen binding from an inflated tree in which two container views hold six
 * included rows, each with a binding of its own. The static tables tell mapBindings which slots
 * are includes and which are plain views found by ID. The constructor casts the slots into the
 * parent's fields and registers each row as contained. Invalidation, pending checks, the lifecycle
 * owner and execution all fan out from this binding to the six rows. Six dirty bits record which
 * row reported a whole-object change, and a seventh marks a full invalidation.
 */
package com.ralretia.vn.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralretia.vn.compass.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots: 0 is the root FrameLayout, 1 and 2 are the containers, 3 to 8 are included
    // rows, and 9 to 11 are views found by ID.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Includes inside slot 1 fill slots 3 to 6 in order, so the first item_setting_normal becomes
    // slot 3, which the constructor casts to layoutLanguage. Includes inside slot 2 fill slots 7
    // and 8.
    sIncludes.setIncludes(1, 
        new String[] {"item_setting_normal", "item_setting_normal", "item_setting_normal", "item_setting_normal"},
        new int[] {3, 4, 5, 6},
        new int[] {R.layout.item_setting_normal, R.layout.item_setting_normal, R.layout.item_setting_normal,
            R.layout.item_setting_normal});
    sIncludes.setIncludes(2, 
        new String[] {"item_setting_button", "item_setting_button"},
        new int[] {7, 8},
        new int[] {R.layout.item_setting_button, R.layout.item_setting_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view_back, 9);
    sViewsWithIds.put(R.id.title_setting, 10);
    sViewsWithIds.put(R.id.title_options, 11);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 6 gives one observed slot per included row, matching cases 0 to 5 in
    // onFieldChange.
    super(bindingComponent, root, 6
        , (ImageView) bindings[9]
        , (ItemSettingNormalBinding) bindings[6]
        , (ItemSettingNormalBinding) bindings[3]
        , (ItemSettingButtonBinding) bindings[7]
        , (LinearLayout) bindings[2]
        , (ItemSettingNormalBinding) bindings[5]
        , (LinearLayout) bindings[1]
        , (ItemSettingNormalBinding) bindings[4]
        , (ItemSettingButtonBinding) bindings[8]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        );
    // Marks this binding as the container of each row, so that a row's rebind requests are routed
    // through this binding.
    setContainedBinding(this.layoutFeedBack);
    setContainedBinding(this.layoutLanguage);
    setContainedBinding(this.layoutMagnecticField);
    this.layoutOption.setTag(null);
    setContainedBinding(this.layoutPrivacy);
    this.layoutSetting.setTag(null);
    setContainedBinding(this.layoutToturial);
    setContainedBinding(this.layoutUseLocationService);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with the single invalidation bit and schedules the first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    // Each row is invalidated as well, so a full refresh also rebinds every included layout.
    layoutLanguage.invalidateAll();
    layoutToturial.invalidateAll();
    layoutPrivacy.invalidateAll();
    layoutFeedBack.invalidateAll();
    layoutMagnecticField.invalidateAll();
    layoutUseLocationService.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checks its own flags first, then each row in turn, and returns true at the first row that
    // still has work.
    if (layoutLanguage.hasPendingBindings()) {
        return true;
    }
    if (layoutToturial.hasPendingBindings()) {
        return true;
    }
    if (layoutPrivacy.hasPendingBindings()) {
        return true;
    }
    if (layoutFeedBack.hasPendingBindings()) {
        return true;
    }
    if (layoutMagnecticField.hasPendingBindings()) {
        return true;
    }
    if (layoutUseLocationService.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The rows get the same owner, so any lifecycle-aware data inside them follows this screen's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    layoutLanguage.setLifecycleOwner(lifecycleOwner);
    layoutToturial.setLifecycleOwner(lifecycleOwner);
    layoutPrivacy.setLifecycleOwner(lifecycleOwner);
    layoutFeedBack.setLifecycleOwner(lifecycleOwner);
    layoutMagnecticField.setLifecycleOwner(lifecycleOwner);
    layoutUseLocationService.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps an observed slot to its row handler. For example, slot 3 is layoutPrivacy, whose
    // handler sets bit 0x8. An unknown slot returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutToturial((ItemSettingNormalBinding) object, fieldId);
      case 1 :
        return onChangeLayoutMagnecticField((ItemSettingButtonBinding) object, fieldId);
      case 2 :
        return onChangeLayoutLanguage((ItemSettingNormalBinding) object, fieldId);
      case 3 :
        return onChangeLayoutPrivacy((ItemSettingNormalBinding) object, fieldId);
      case 4 :
        return onChangeLayoutUseLocationService((ItemSettingButtonBinding) object, fieldId);
      case 5 :
        return onChangeLayoutFeedBack((ItemSettingNormalBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 means "all fields changed"
  private boolean onChangeLayoutToturial(ItemSettingNormalBinding LayoutToturial, int fieldId) {
    // Only a whole-object change marks the row dirty; a change to one named property returns
    // false, so this binding does not rebind for it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutMagnecticField(ItemSettingButtonBinding LayoutMagnecticField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutLanguage(ItemSettingNormalBinding LayoutLanguage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutPrivacy(ItemSettingNormalBinding LayoutPrivacy, int fieldId) {
    // Starting from 0, a whole-object change here leaves the flags at 0x8 and returns true, which
    // tells the library to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutUseLocationService(ItemSettingButtonBinding LayoutUseLocationService, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutFeedBack(ItemSettingNormalBinding LayoutFeedBack, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the rows run, so a change reported while they execute sets a
        // fresh bit and stays pending.
        mDirtyFlags = 0;
    }
    // Runs each row's pending bindings inside this pass instead of waiting for the row to schedule
    // its own.
    executeBindingsOn(layoutLanguage);
    executeBindingsOn(layoutToturial);
    executeBindingsOn(layoutPrivacy);
    executeBindingsOn(layoutFeedBack);
    executeBindingsOn(layoutMagnecticField);
    executeBindingsOn(layoutUseLocationService);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutToturial
      flag 1 (0x2L): layoutMagnecticField
      flag 2 (0x4L): layoutLanguage
      flag 3 (0x8L): layoutPrivacy
      flag 4 (0x10L): layoutUseLocationService
      flag 5 (0x20L): layoutFeedBack
      flag 6 (0x40L): null
  flag mapping end*/
}
