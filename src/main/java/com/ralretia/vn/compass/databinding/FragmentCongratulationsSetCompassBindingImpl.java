/*
 * Builds the compass-set congratulations binding: mapBindings walks the view tree into eleven
 * slots, with the root ConstraintLayout at 0 and ten children at the slots in the static table,
 * and the private constructor passes the children to the superclass. setVariable routes the
 * navigation id to setNavigation, which only stores the object. Dirty flags are set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings. No view in this class
 * reads the navigation value.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.R;

public class FragmentCongratulationsSetCompassBindingImpl extends FragmentCongratulationsSetCompassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten child ids take slots 1 to 10 after the root at 0, which gives the array size of 11
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCompass, 1);
        sViewsWithIds.put(R.id.tvCongratulation, 2);
        sViewsWithIds.put(R.id.tvCongratulationDes, 3);
        sViewsWithIds.put(R.id.layoutChangeOther, 4);
        sViewsWithIds.put(R.id.ivChangeOther, 5);
        sViewsWithIds.put(R.id.ivEndOther, 6);
        sViewsWithIds.put(R.id.layoutBackToMain, 7);
        sViewsWithIds.put(R.id.ivHome, 8);
        sViewsWithIds.put(R.id.ivEnd, 9);
        sViewsWithIds.put(R.id.containerAds, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCongratulationsSetCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCongratulationsSetCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // ivChangeOther is the second argument but reads slot 5, where R.id.ivChangeOther was put.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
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
        // The root here is a ConstraintLayout, so slot 0 is cast to that type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation sets bit 0x2 rather than 0x1. hasPendingBindings and
                // executeBindings only test whether the value is nonzero.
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
        // 8 is the binding id of the "navigation" variable
        if (8 == variableId) {
            setNavigation((com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassNavigation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, so setting
     * navigation changes no view.
     */
    public void setNavigation(@Nullable com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassNavigation Navigation) {
        this.mNavigation = Navigation;
    }

    @Override
    protected void executeBindings() {
        // No expression reads navigation here, so a rebind just clears every dirty bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
