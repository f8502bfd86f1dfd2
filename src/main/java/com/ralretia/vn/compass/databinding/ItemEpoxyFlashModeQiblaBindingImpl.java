/*
 * Binds the flash-mode item views to five values: a label text, a checked flag, a click listener
 * and two booleans for the first and last position. Each setter stores its value, ORs in its own
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits and updates
 * only the views whose bit masks match. Bit 0x20 is set by invalidateAll and appears in every
 * mask, so after construction every view is written once. The bit field is read and written inside
 * synchronized blocks because setters and the rebind may run on different threads.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.R;

public class ItemEpoxyFlashModeQiblaBindingImpl extends ItemEpoxyFlashModeQiblaBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone; mapBindings locates all five views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a five-slot array, one slot per bound view, which
     * the private constructor then unpacks.
     */
    public ItemEpoxyFlashModeQiblaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout, slot 1 the text view, slot 2 the start view, slot 3 the
     * end view and slot 4 the image view; the casts depend on this order.
     */
    private ItemEpoxyFlashModeQiblaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Tags used to find the views are cleared once the views are captured so they do not
        // linger on the views.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumberMode.setTag(null);
        this.viewEnd.setTag(null);
        this.viewStart.setTag(null);
        // Storing the binding on the root view lets later lookups on that view find this same
        // binding.
        setRootTag(root);
        // Forces a first full bind so the views reflect the initial null values before any setter
        // is called.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs into, the dirty bits with 0x20, which every mask in
     * executeBindings contains.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Pending work exists whenever any dirty bit is still set; executeBindings resets the bits to
     * zero.
     */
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
     * Routes a generic variable id to its typed setter; the ids match those each setter passes to
     * notifyPropertyChanged, and an unknown id returns false so the caller knows the value was not
     * taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setNumberMode((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setIsEndItem((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setOnClickItem((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setIsFistItem((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter uses its own bit: 0x1 text, 0x2 end flag, 0x4 checked, 0x8 listener, 0x10 first
     * flag.
     */
    @Override
    public void setNumberMode(@Nullable java.lang.String NumberMode) {
        this.mNumberMode = NumberMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsEndItem(@Nullable java.lang.Boolean IsEndItem) {
        this.mIsEndItem = IsEndItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable java.lang.Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClickItem(@Nullable android.view.View.OnClickListener OnClickItem) {
        this.mOnClickItem = OnClickItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsFistItem(@Nullable java.lang.Boolean IsFistItem) {
        this.mIsFistItem = IsFistItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty bits and clears them under the lock so setters called during the update
     * mark a new pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String numberMode = mNumberMode;
        java.lang.Boolean isEndItem = mIsEndItem;
        boolean isEndItemBoolean = false;
        java.lang.Boolean isChecked = mIsChecked;
        int isCheckedJavaLangObjectBooleanTrue0xff00e933ViewWhite = 0;
        boolean isCheckedBoolean = false;
        android.view.View.OnClickListener onClickItem = mOnClickItem;
        java.lang.Boolean isFistItem = mIsFistItem;
        boolean isFistItemBoolean = false;

        // Mask 0x22 covers the end flag or a full rebind; the flag is unboxed with null treated as
        // false and then negated before being passed to visible.
        if ((dirtyFlags & 0x22L) != 0) {
                // read !safeUnbox(isEndItem)
                isEndItemBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(isEndItem);
        }
        // Example: setIsChecked(true) sets bit 0x4, so 0x24 matches, the checked flag unboxes to
        // true and the text color becomes R.color._00E933; a null value unboxes to false and
        // selects R.color.white.
        if ((dirtyFlags & 0x24L) != 0) {
                // read isChecked == true
                isCheckedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
            if((dirtyFlags & 0x24L) != 0) {
                if(isCheckedBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read isChecked ? @color/_00E933 : @color/white
                isCheckedJavaLangObjectBooleanTrue0xff00e933ViewWhite = getColorFromResource(tvNumberMode, isCheckedBoolean ? R.color._00E933 : R.color.white);
        }
        // Mask 0x30 covers the first-item flag; like the end flag it is negated, so the start view
        // gets the opposite of the value passed in.
        if ((dirtyFlags & 0x30L) != 0) {
                // read !safeUnbox(isFistItem)
                isFistItemBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(isFistItem);
        }

        // The image view's activated state and the text color are updated together, both from the
        // same checked value.
        if ((dirtyFlags & 0x24L) != 0) {
            com.ralretia.vn.compass.ui.BindingAdapterKt.setActivated(this.imageView, androidx.databinding.ViewDataBinding.safeUnbox(isChecked));
            this.tvNumberMode.setTextColor(isCheckedJavaLangObjectBooleanTrue0xff00e933ViewWhite);
        }
        // The listener goes to the root view through the onSingleClick adapter; a null listener is
        // passed to the adapter as it is.
        if ((dirtyFlags & 0x28L) != 0) {
            com.ralretia.vn.compass.ui.BindingAdapterKt.onSingleClick(this.mboundView0, onClickItem);
        }
        // Bit 0x1 or a full rebind refreshes the label text.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumberMode, numberMode);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.ralretia.vn.compass.ui.BindingAdapterKt.visible(this.viewEnd, isEndItemBoolean);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.ralretia.vn.compass.ui.BindingAdapterKt.visible(this.viewStart, isFistItemBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
