/*
 * Writes a ModelCompass theme and a click listener onto an item_theme row. Each setter stores its
 * value, sets its own dirty bit (0x1 for the theme, 0x2 for the listener), notifies its property
 * id and requests a rebind. invalidateAll sets 0x4, which both update masks include.
 * executeBindings copies and clears the flags under the lock, then rewrites only the views whose
 * inputs changed. The theme drives the compass image, the marker image, the title text and its
 * colour, and the listener goes on the root.
 */
package com.ralretia.vn.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public class ItemThemeBindingImpl extends ItemThemeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only view_line is listed by id; mapBindings places the other four views in slots 0 to 3,
        // giving the 5 slots requested.
        sViewsWithIds.put(R.id.view_line, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the compass image, slot 3 the title and slot 4 the divider; slot 2, the marker
        // image, is kept here as mboundView2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Tags are cleared on exactly the four views that executeBindings writes to.
        this.imageViewCompass.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 intersects both 0x5 and 0x6, so the first pass writes every bound view.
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
        // 17 and 11 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (17 == variableId) {
            setTheme((com.ralretia.vn.data.models.ModelCompass) variable);
        }
        else if (11 == variableId) {
            setOnClickItem((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable com.ralretia.vn.data.models.ModelCompass Theme) {
        // The value is stored before the bit is set, so a pass that sees the bit also reads the
        // new theme.
        this.mTheme = Theme;
        synchronized(this) {
            // OR keeps bits already pending from other setters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setOnClickItem(@Nullable android.view.View.OnClickListener OnClickItem) {
        this.mOnClickItem = OnClickItem;
        synchronized(this) {
            // 0x2 is read only by the click-listener step, so a new listener does not reload the
            // image or the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Copying and clearing under the same lock the setters use means a change made during
            // the pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String theme_nameCompass = null;
        int theme_bgCompass = 0;
        // Fields are read once into locals so every view in this pass sees the same values.
        com.ralretia.vn.data.models.ModelCompass theme = mTheme;
        boolean theme_active = false;
        int themeActiveTextColor = 0;
        android.view.View.OnClickListener onClickItem = mOnClickItem;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null theme leaves the name null, the image resource 0 and active false, and
                // those defaults are what the views receive.
                if (theme != null) {
                    // read theme.nameCompass
                    theme_nameCompass = theme.getNameCompass();
                    // read theme.bgCompass
                    theme_bgCompass = theme.getBgCompass();
                    // read theme.active
                    theme_active = theme.getActive();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // The flags set in these branches are not read by any later step.
                if(theme_active) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // active theme title is highlighted, others are white
                themeActiveTextColor = getColorFromResource(this.textViewTitle, theme_active ? R.color.ffce75 : R.color.white);
        }
        // For example, after setTheme alone the flags are 0x1. 0x1 & 0x5 is nonzero, so the theme
        // views update, while 0x1 & 0x6 is 0, so the listener is not reapplied.
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the fifth argument is filled, with the theme's bgCompass; every other argument
            // is null.
            com.ralretia.vn.compass.ui.BindingAdapterKt.loadImage(this.imageViewCompass, null, null, null, theme_bgCompass, null, null, null, null);
            // The marker image's visibility follows theme.active.
            com.ralretia.vn.compass.ui.BindingAdapterKt.visible_invisible(this.mboundView2, theme_active);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, theme_nameCompass);
            this.textViewTitle.setTextColor(themeActiveTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when the flags hold 0x2 or 0x4.
            this.mboundView0.setOnClickListener(onClickItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
