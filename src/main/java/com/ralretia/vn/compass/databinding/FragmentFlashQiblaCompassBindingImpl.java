/*
 * Fills the flash Qibla compass binding's view fields from an inflated tree. mapBindings places
 * views into a 12-slot array using the static id table, and the private constructor casts each
 * slot into the base class's parameter order, with slot 0 kept as the root ConstraintLayout. There
 * are no variables or binding expressions, so the dirty mask only records that a first pass is
 * due, and executeBindings just clears it.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.R;

public class FragmentFlashQiblaCompassBindingImpl extends FragmentFlashQiblaCompassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 map to these ids. tbCompass, in slot 1, is passed last to the base
        // constructor as a plain View.
        sViewsWithIds.put(R.id.tbCompass, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnFlash, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.compassDrawer, 5);
        sViewsWithIds.put(R.id.layoutInfoMagnetic, 6);
        sViewsWithIds.put(R.id.ivOnOffFlash, 7);
        sViewsWithIds.put(R.id.btnSOS, 8);
        sViewsWithIds.put(R.id.layout_button, 9);
        sViewsWithIds.put(R.id.epoxyFlashMode, 10);
        sViewsWithIds.put(R.id.layoutAds, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFlashQiblaCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 12: eleven mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFlashQiblaCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not slot numbers: slot 2, btnBack, goes first
        // and slot 1, tbCompass, goes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.ralretia.vn.compass.utils.view.CompassView2) bindings[5]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here; it is the 'null' flag in the mapping below.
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
        // No variables are declared, so no id is checked: the method returns true for any id and
        // stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole rebind, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
