/*
 * Loads two image resources into an item_top_home row: mResImageCompass goes to the image in slot
 * 1 and mResImageBackground to the image in slot 2. Each setter sets its own bit (0x1 for the
 * compass, 0x2 for the background), notifies its property id and requests a rebind. invalidateAll
 * sets 0x4, which both update masks include. executeBindings copies and clears the flags under the
 * lock, then reloads only the images whose bit, or the invalidate bit, is set.
 */
package com.ralretia.vn.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTopHomeBindingImpl extends ItemTopHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views need ids: mapBindings finds all three bound views, with the root in slot 0, so
        // 3 slots are requested.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemTopHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTopHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each mapped view has its tag cleared after lookup.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves a full pass pending, so both images load on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 intersects both 0x5 and 0x6.
                mDirtyFlags = 0x4L;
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
        // 15 and 14 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, and a value that is not an Integer throws ClassCastException.
        if (15 == variableId) {
            setResImageCompass((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setResImageBackground((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResImageCompass(@Nullable java.lang.Integer ResImageCompass) {
        this.mResImageCompass = ResImageCompass;
        synchronized(this) {
            // Read only by the compass image step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setResImageBackground(@Nullable java.lang.Integer ResImageBackground) {
        this.mResImageBackground = ResImageBackground;
        synchronized(this) {
            // Read only by the background image step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the setters' lock means a change that arrives mid-pass keeps its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so each image gets one consistent value for this pass.
        java.lang.Integer resImageCompass = mResImageCompass;
        java.lang.Integer resImageBackground = mResImageBackground;

        // For example, after setResImageBackground alone the flags are 0x2. 0x2 & 0x5 is 0, so the
        // compass image is not reloaded, while 0x2 & 0x6 is 2, so the background is.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null Integer is passed through unchanged, so loadImage decides what a missing
            // resource shows.
            com.ralretia.vn.compass.ui.BindingAdapterKt.loadImage(this.mboundView1, null, null, null, resImageCompass, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.ralretia.vn.compass.ui.BindingAdapterKt.loadImage(this.mboundView2, null, null, null, resImageBackground, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
