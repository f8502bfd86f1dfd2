/*
 * Builds the qibla theme-picker binding: mapBindings scans the view tree into five slots, with the
 * root frame at 0 and four children at the slots listed in the static table, and the private
 * constructor hands the children to the superclass. No variables are bound, so a dirty flag is the
 * only state. invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.R;

public class FragmentChooseThemeQiblaBindingImpl extends FragmentChooseThemeQiblaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids start at slot 1 because slot 0 is the root. The highest slot, 4, plus one gives the
        // array size of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 1);
        sViewsWithIds.put(R.id.image_view_back, 2);
        sViewsWithIds.put(R.id.epoxy_theme, 3);
        sViewsWithIds.put(R.id.containerAds, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentChooseThemeQiblaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChooseThemeQiblaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given. For example, layoutHeader was put at 1,
        // so bindings[1] is cast to ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock before requestRebind, so hasPendingBindings sees
                // the pending work immediately.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, as no variable fields exist here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the rebind only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
