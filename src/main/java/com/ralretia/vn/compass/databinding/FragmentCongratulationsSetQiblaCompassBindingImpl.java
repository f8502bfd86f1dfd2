/*
 * Binds the congratulations layout's views into typed fields and holds one navigation variable.
 * The static id table and mapBindings turn the inflated tree into a ten-slot array, and the
 * private constructor casts those slots and hands them to the base class, with slot 0 kept as the
 * root ConstraintLayout. A bit mask tracks pending work, but no binding expression reads the
 * navigation value, so executeBindings only clears that mask and never touches a view.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.R;

public class FragmentCongratulationsSetQiblaCompassBindingImpl extends FragmentCongratulationsSetQiblaCompassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the array mapBindings fills; slots 1 to 9 are
        // used here, so the array is sized 10 to leave slot 0 for the root.
        sViewsWithIds.put(R.id.ivCompass, 1);
        sViewsWithIds.put(R.id.tvCongratulation, 2);
        sViewsWithIds.put(R.id.tvCongratulationDes, 3);
        sViewsWithIds.put(R.id.layoutChangeOther, 4);
        sViewsWithIds.put(R.id.ivChangeOther, 5);
        sViewsWithIds.put(R.id.ivEndOther, 6);
        sViewsWithIds.put(R.id.layoutBackToMain, 7);
        sViewsWithIds.put(R.id.ivHome, 8);
        sViewsWithIds.put(R.id.ivEnd, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCongratulationsSetQiblaCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCongratulationsSetQiblaCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 5,
        // registered for R.id.ivChangeOther, goes first and slot 1, registered for R.id.ivCompass,
        // goes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten rather than ORed, so only bit 0x2, the 'null' flag in
                // the mapping below, stays set and any pending navigation bit is dropped.
                mDirtyFlags = 0x2L;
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
        // Id 8 is the navigation variable. Any other id returns false, so setVariable(20, x)
        // leaves mNavigation untouched and reports false.
        if (8 == variableId) {
            setNavigation((com.ralretia.vn.compass.ui.congratulation_set_qibla_compass.CongratulationsSetQiblaCompassNavigation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigation(@Nullable com.ralretia.vn.compass.ui.congratulation_set_qibla_compass.CongratulationsSetQiblaCompassNavigation Navigation) {
        // The value is only stored: no dirty bit is set and no rebind is requested, which matches
        // executeBindings reading nothing from it.
        this.mNavigation = Navigation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the whole mask is all a rebind does here, after which hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigation
        flag 1 (0x2L): null
    flag mapping end*/
}
