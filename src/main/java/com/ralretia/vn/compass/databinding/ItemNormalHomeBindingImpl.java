/*
 * Binds the home item's start image, title text and root click listener to three values. Each
 * setter stores its value, ORs in its own dirty bit and requests a rebind, and executeBindings
 * clears the bits and refreshes only the views whose masks match. Bit 0x8 comes from invalidateAll
 * and sits in every mask, so the first pass after construction writes all three. The end image is
 * captured as a field but no binding writes to it.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.R;

public class ItemNormalHomeBindingImpl extends ItemNormalHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The end image is found through its view id at slot 3 rather than by a binding tag, which is
     * why the constructor clears no tag on it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageViewEnd, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills four slots: 0 root layout, 1 start image, 2 title, 3 end image.
     */
    public ItemNormalHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNormalHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views found by tag; the end image was found by id.
        this.imageViewStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Keeps the binding on the root view so lookups on that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the dirty bits to 0x8, the bit every mask in executeBindings contains, then schedules
     * a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Routes variable ids to their setters; the ids match those passed to notifyPropertyChanged,
     * and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setResImage((java.lang.Integer) variable);
        }
        else if (18 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setOnClickItem((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits used: 0x1 image resource, 0x2 title, 0x4 click listener.
     */
    @Override
    public void setResImage(@Nullable java.lang.Integer ResImage) {
        this.mResImage = ResImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setOnClickItem(@Nullable android.view.View.OnClickListener OnClickItem) {
        this.mOnClickItem = OnClickItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the dirty bits under the lock so a setter called during the update
     * schedules a fresh pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resImage = mResImage;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClickItem = mOnClickItem;

        // Example: setTitle sets only 0x2, so 0xa matches while 0x9 and 0xc do not, and only the
        // title is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            com.ralretia.vn.compass.ui.BindingAdapterKt.loadImage(this.imageViewStart, null, null, null, resImage, null, null, null, null);
        }
        // The listener is set on the root layout, so a tap anywhere on the item reaches it; null
        // is passed through as is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setOnClickListener(onClickItem);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
