/*
 * Concrete binding for the qibla compass preview layout. Its static table gives each of 14 view
 * ids a slot from 1 to 14. The constructor has mapBindings fill a 15-slot array, passes the slots
 * to the parent constructor, clears the root's tag and marks the binding dirty. No variables or
 * observable fields are bound, so executeBindings only clears the dirty flags.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralretia.vn.compass.R;

public class FragmentPreviewThemeCompassQiblaBindingImpl extends FragmentPreviewThemeCompassQiblaBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 stays free for the root view, which is why the ids start at 1.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tbCompass, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.btnFlash, 3);
    sViewsWithIds.put(R.id.tvArs, 4);
    sViewsWithIds.put(R.id.tvTimeLeft, 5);
    sViewsWithIds.put(R.id.frameLayout, 6);
    sViewsWithIds.put(R.id.compassDrawer, 7);
    sViewsWithIds.put(R.id.btnLocation, 8);
    sViewsWithIds.put(R.id.ivLocation, 9);
    sViewsWithIds.put(R.id.tvCurrentLocation, 10);
    sViewsWithIds.put(R.id.tvDistance, 11);
    sViewsWithIds.put(R.id.layout_button, 12);
    sViewsWithIds.put(R.id.layoutApply, 13);
    sViewsWithIds.put(R.id.layoutAds, 14);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 leaves all bits dirty until invalidateAll in the constructor sets the flags to 0x1.
   */
  private long mDirtyFlags = -1;

  public FragmentPreviewThemeCompassQiblaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root at index 0 plus the 14 ids at 1 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentPreviewThemeCompassQiblaBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots go in parameter order, not slot order. For example, tbCompass (slot 1) is the tenth
    // view argument, and compassDrawer (slot 7) is the fourth.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[8]
        , (com.ralretia.vn.compass.utils.view.CompassView2) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for every variable id and stores nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
