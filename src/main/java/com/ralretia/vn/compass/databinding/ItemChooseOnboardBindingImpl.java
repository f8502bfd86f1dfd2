/*
 * Binds a ModelCompass and a click listener onto a compass choice item: the compass background
 * image, a radio icon picked by theme.active, the title text and a click handler on the root. Each
 * setter stores its value, sets one bit in a shared dirty mask and requests a rebind. Bit 0x1
 * means theme, 0x2 means listener and 0x4 means full rebind. executeBindings copies and clears the
 * mask under the instance lock, then updates only the views whose inputs changed. The constructor
 * maps eight slots, keeps the two views the superclass does not hold, and invalidates everything
 * for the first bind.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.data.models.ModelCompass;

public class ItemChooseOnboardBindingImpl extends ItemChooseOnboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_compass, 4);
        sViewsWithIds.put(R.id.text_view_magnetic, 5);
        sViewsWithIds.put(R.id.layout_icon_drop, 6);
        sViewsWithIds.put(R.id.layout_button, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The radio icon view is held only here because the superclass declares no field for it.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemChooseOnboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7, the highest being layout_button at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChooseOnboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.imageViewCompass.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone runs every branch, because executeBindings tests 0x5 for the theme
                // views and 0x6 for the listener.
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
        // Id 17 routes to setTheme and id 11 to setOnClickItem. Passing an object of the wrong
        // type fails the cast with ClassCastException.
        if (17 == variableId) {
            setTheme((ModelCompass) variable);
        }
        else if (11 == variableId) {
            setOnClickItem((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable ModelCompass Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 reruns the image, icon and title updates but not the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setOnClickItem(@Nullable android.view.View.OnClickListener OnClickItem) {
        this.mOnClickItem = OnClickItem;
        synchronized(this) {
            // Bit 0x2 reruns only the root's click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when theme is null. themeActive stays false, so the off icon is
        // chosen, the title is set to null and background 0 goes to loadImage.
        boolean androidxDatabindingViewDataBindingSafeUnboxTheme14 = false;
        java.lang.String themeNameCompass = null;
        android.graphics.drawable.Drawable androidPureInlineImplicitCallIcon = null;
        int themeBgCompass = 0;
        com.ralretia.vn.data.models.ModelCompass theme = mTheme;
        android.view.View.OnClickListener onClickItem = mOnClickItem;
        boolean themeActive = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // active and nameCompass are read together so the icon and title always reflect
                // the same theme object.
                if (theme != null) {
                    // read theme.active
                    themeActive = theme.getActive();
                    // read theme.nameCompass
                    themeNameCompass = theme.getNameCompass();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(themeActive) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // bgCompass is read in the same theme-changed block, so the image updates whenever the
            // icon and title do.
            if (theme != null) {
                // read theme.bgCompass
                themeBgCompass = theme.getBgCompass();
            }


            // read theme.active ? @drawable/ic_radio_circle_on : @drawable/ic_radio_circle_off
            androidxDatabindingViewDataBindingSafeUnboxTheme14 = themeActive;
            // Example: theme.active true loads ic_radio_circle_on, while false or a null theme
            // loads ic_radio_circle_off. Both resolve through the icon view's own context.
            if(androidxDatabindingViewDataBindingSafeUnboxTheme14) {
                androidPureInlineImplicitCallIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), com.ralretia.vn.compass.R.drawable.ic_radio_circle_on);
            }
            else {
                androidPureInlineImplicitCallIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), com.ralretia.vn.compass.R.drawable.ic_radio_circle_off);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Apart from the view, only the fifth argument, the background resource id, is
            // non-null.
            com.ralretia.vn.compass.ui.BindingAdapterKt.loadImage(this.imageViewCompass, null, null, null, themeBgCompass, null, null, null, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, androidPureInlineImplicitCallIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, themeNameCompass);
        }
        // Mask 0x6 covers only the listener and full-rebind bits, so a theme change alone does not
        // touch the click handler.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(onClickItem);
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
        flag 0 (0x1L): theme
        flag 1 (0x2L): onClickItem
        flag 2 (0x4L): null
        flag 3 (0x8L): theme.active ? @drawable/ic_radio_circle_on : @drawable/ic_radio_circle_off
        flag 4 (0x10L): theme.active ? @drawable/ic_radio_circle_on : @drawable/ic_radio_circle_off
    flag mapping end*/
}
