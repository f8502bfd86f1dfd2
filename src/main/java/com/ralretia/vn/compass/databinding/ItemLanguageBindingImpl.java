/*
 * Binds the language row to its flag image, label text, checked state and a press listener on the
 * whole row. Setters record a value, set a dirty bit and request a rebind; executeBindings then
 * reads and clears the bits and updates only the views whose masks match. The checked flag selects
 * one of two radio drawables for the check icon, and the flag resource id is passed to the image
 * loader. Bit 0x20, set by invalidateAll, is part of every mask, so the first pass after
 * construction writes every view.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.R;

public class ItemLanguageBindingImpl extends ItemLanguageBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds the four bound views by their
     * tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a four-slot array: slot 0 is the root layout, 1 the flag image, 2 the
     * label, 3 the check icon.
     */
    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared after the views are captured from the array.
        this.imvCheck.setTag(null);
        this.imvFlag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLanguage.setTag(null);
        // Storing the binding on the root view lets later lookups on that view return this
        // binding.
        setRootTag(root);
        // Triggers the first full bind so the row is drawn from the initial null values.
        invalidateAll();
    }

    /**
     * Overwrites the dirty bits with 0x20, which every mask below contains, so the next pass
     * refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Maps variable ids to typed setters, using the same ids each setter passes to
     * notifyPropertyChanged; any other id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setLang((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setFlagRes((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setIsDefault((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setOnCheckPress((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits used by the setters: 0x1 label, 0x2 flag resource, 0x8 checked, 0x10 press listener.
     */
    @Override
    public void setLang(@Nullable java.lang.String Lang) {
        this.mLang = Lang;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFlagRes(@Nullable java.lang.Integer FlagRes) {
        this.mFlagRes = FlagRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsDefault(@Nullable java.lang.Boolean IsDefault) {
        this.mIsDefault = IsDefault;
    }
    @Override
    public void setIsChecked(@Nullable java.lang.Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnCheckPress(@Nullable android.view.View.OnClickListener OnCheckPress) {
        this.mOnCheckPress = OnCheckPress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock so changes made while views update
     * trigger another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lang = mLang;
        java.lang.Integer flagRes = mFlagRes;
        java.lang.Boolean isChecked = mIsChecked;
        android.view.View.OnClickListener onCheckPress = mOnCheckPress;
        boolean isCheckedBoolean = false;
        android.graphics.drawable.Drawable isCheckedAndroidxAppcompatContentResResourcesGetDrawableImvCheckGetContextIsCheckedImvCheckGetContextRDrawableIcRadioCircleOnRDrawableIcRadioCircleOff = null;

        // Example: setIsChecked(true) sets 0x8, so 0x28 matches and the on drawable is loaded from
        // the check icon's context; a null or false value unboxes to false and selects the off
        // drawable.
        if ((dirtyFlags & 0x28L) != 0) {
                // read isChecked == true
                isCheckedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
            if((dirtyFlags & 0x28L) != 0) {
                if(isCheckedBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read isChecked ? @drawable/ic_radio_circle_on : @drawable/ic_radio_circle_off
                isCheckedAndroidxAppcompatContentResResourcesGetDrawableImvCheckGetContextIsCheckedImvCheckGetContextRDrawableIcRadioCircleOnRDrawableIcRadioCircleOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(imvCheck.getContext(), isCheckedBoolean ? R.drawable.ic_radio_circle_on : R.drawable.ic_radio_circle_off);
        }
        // The drawable is passed in loadImage's sixth parameter with every other parameter null.
        if ((dirtyFlags & 0x28L) != 0) {
            com.ralretia.vn.compass.ui.BindingAdapterKt.loadImage(this.imvCheck, null, null, null, null, isCheckedAndroidxAppcompatContentResResourcesGetDrawableImvCheckGetContextIsCheckedImvCheckGetContextRDrawableIcRadioCircleOnRDrawableIcRadioCircleOff, null, null, null);
        }
        // Example: setFlagRes sets 0x2, so 0x22 matches and the flag id goes in loadImage's fifth
        // parameter; the checked icon and label are left as they are.
        if ((dirtyFlags & 0x22L) != 0) {
            com.ralretia.vn.compass.ui.BindingAdapterKt.loadImage(this.imvFlag, null, null, null, flagRes, null, null, null, null);
        }
        // The listener is set on the root layout, so the whole row responds to a press; a null
        // listener is passed straight to setOnClickListener.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView0.setOnClickListener(onCheckPress);
        }
        // Bit 0x1 or a full rebind pushes the language text into the label.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, lang);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
