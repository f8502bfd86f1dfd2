/*
 * Binds a number label, a checked state, first and end flags and a click listener onto a
 * flash-mode item. The checked state drives the image's activated state and the label colour, the
 * two flags drive the visibility of the start and end views, and clicks go through a single-click
 * adapter on the root. Each setter sets its own dirty bit, from 0x1 to 0x10, and requests a
 * rebind; 0x20 marks a full rebind. executeBindings copies and clears the mask under the instance
 * lock, then reapplies only the views whose input bits are set.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.R;

public class ItemEpoxyFlashModeBindingImpl extends ItemEpoxyFlashModeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEpoxyFlashModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0, the label in 1, viewStart in 2, viewEnd in 3 and the image in
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEpoxyFlashModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumberMode.setTag(null);
        this.viewEnd.setTag(null);
        this.viewStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone runs every branch, because each mask tested in executeBindings
                // (0x21, 0x22, 0x24, 0x28, 0x30) includes it.
                mDirtyFlags = 0x20L;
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
        // Ids map as follows: 9 to numberMode, 5 to isEndItem, 3 to isChecked, 11 to onClickItem
        // and 6 to isFistItem. Any other id returns false without changing state.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a setter that runs during the pass
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so this pass works on one set of values.
        java.lang.String numberMode = mNumberMode;
        java.lang.Boolean isEndItem = mIsEndItem;
        java.lang.Boolean isChecked = mIsChecked;
        android.view.View.OnClickListener onClickItem = mOnClickItem;
        java.lang.Boolean isFistItem = mIsFistItem;
        boolean isEndItemViewEndAndroidxDatabindingViewDataBindingSafeUnboxIsEndItem = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsChecked = false;
        int isCheckedTvNumberModeAndroidColorColorR_string0xfface75ViewDataBindingSafeUnboxIsCheckedTvNumberModeAndroidColorRedColorR_string0xffffffff = 0;
        boolean isFistItemViewStartAndroidxDatabindingViewDataBindingSafeUnboxIsFistItem = false;

        // Example: if isEndItem is null or false, the value passed to visible is true, and only
        // Boolean.TRUE yields false.
        if ((dirtyFlags & 0x22L) != 0) {



                // read !isEndItem
                isEndItemViewEndAndroidxDatabindingViewDataBindingSafeUnboxIsEndItem = !androidx.databinding.ViewDataBinding.safeUnbox(isEndItem);
        }
        // The checked state picks colour resource ffce75 and an unchecked or null state picks
        // white. Both are resolved against the label view's context.
        if ((dirtyFlags & 0x24L) != 0) {



                // read isChecked
                androidxDatabindingViewDataBindingSafeUnboxIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsChecked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isChecked ? @color/ffce75 : @color/white
                isCheckedTvNumberModeAndroidColorColorR_string0xfface75ViewDataBindingSafeUnboxIsCheckedTvNumberModeAndroidColorRedColorR_string0xffffffff = ((androidxDatabindingViewDataBindingSafeUnboxIsChecked) ? (getColorFromResource(tvNumberMode, R.color.ffce75)) : (getColorFromResource(tvNumberMode, R.color.white)));
        }
        // Same rule as the end flag: null or false gives true for viewStart, and only Boolean.TRUE
        // gives false.
        if ((dirtyFlags & 0x30L) != 0) {



                // read !isFistItem
                isFistItemViewStartAndroidxDatabindingViewDataBindingSafeUnboxIsFistItem = !androidx.databinding.ViewDataBinding.safeUnbox(isFistItem);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The image's activated state and the label colour both follow isChecked, so they
            // change together on a checked change or a full rebind.
            com.ralretia.vn.compass.ui.BindingAdapterKt.setActivated(this.imageView, androidxDatabindingViewDataBindingSafeUnboxIsChecked);
            this.tvNumberMode.setTextColor(isCheckedTvNumberModeAndroidColorColorR_string0xfface75ViewDataBindingSafeUnboxIsCheckedTvNumberModeAndroidColorRedColorR_string0xffffffff);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Reapplied only when the listener changes or on a full rebind, through the
            // single-click adapter rather than a direct setOnClickListener.
            com.ralretia.vn.compass.ui.BindingAdapterKt.onSingleClick(this.mboundView0, onClickItem);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Reapplied only when numberMode changes (0x1) or on a full rebind, so other setters
            // leave the text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumberMode, numberMode);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.ralretia.vn.compass.ui.BindingAdapterKt.visible(this.viewEnd, isEndItemViewEndAndroidxDatabindingViewDataBindingSafeUnboxIsEndItem);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ralretia.vn.compass.ui.BindingAdapterKt.visible(this.viewStart, isFistItemViewStartAndroidxDatabindingViewDataBindingSafeUnboxIsFistItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numberMode
        flag 1 (0x2L): isEndItem
        flag 2 (0x4L): isChecked
        flag 3 (0x8L): onClickItem
        flag 4 (0x10L): isFistItem
        flag 5 (0x20L): null
        flag 6 (0x40L): isChecked ? @color/ffce75 : @color/white
        flag 7 (0x80L): isChecked ? @color/ffce75 : @color/white
    flag mapping end*/
}
