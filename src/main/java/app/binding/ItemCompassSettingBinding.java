/*
 * Binds one settings row from five variables: a label with a title, an icon, a selection
 * indicator, a bottom divider and a click target on the root. Each setter stores its value, sets
 * its own bit in dirtyFlags and requests a rebind. The bits are 0x1 for the title, 0x2 for
 * highlighted, 0x4 for selected, 0x8 for the click listener and 0x10 for enabled. invalidateAll
 * sets 0x20, and every mask in executeBindings includes that bit, so a full pass touches all the
 * views. executeBindings takes and clears the flags under a lock, then updates only the views
 * whose inputs changed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCompassSettingBinding extends ItemOptionBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills all four child slots from binding tags in the layout, and
     * the constructor clears each tag afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCompassSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four tagged children at 1 to 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCompassSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.selectionIndicator.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id goes to its setter through an unchecked cast, so a value of the wrong type
        // throws ClassCastException. Unknown ids return false.
        if (9 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (3 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (11 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setHighlighted(@Nullable Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean highlighted = mHighlighted;
        java.lang.Boolean Selected = mSelected;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean Enabled = mEnabled;
        // the divider and indicator are shown while their flag is not set
        boolean selectionIndicatorVisible = (dirtyFlags & 0x22L) != 0
                ? androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(highlighted)))
                : false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected1 = false;
        int labelSelectedBlack = 0;

        // Selected drives both the icon's activated state and the label color, and a null value
        // unboxes to false. For example, after setSelected(true) the flags hold 0x4, so this block
        // runs, the unboxed value is true and the label gets the first color resource.
        if ((dirtyFlags & 0x24L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxSelected1 = androidx.databinding.ViewDataBinding.safeUnbox(Selected);
        if((dirtyFlags & 0x24L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxSelected1) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // getColorFromResource resolves the color id through the label's context.
        labelSelectedBlack = androidx.databinding.ViewDataBinding.getColorFromResource(this.label, androidxDatabindingViewDataBindingSafeUnboxSelected1 ? com.ralretia.vn.compass.R.color._00E933 : com.android.hdrate.R.color.white);
        }
        // As with the indicator, a null Enabled unboxes to false, which makes the divider visible.
        // When neither 0x10 nor 0x20 is set, the value stays false, but the 0x30 check below keeps
        // it from being applied.
        boolean bottomDividerVisible = (dirtyFlags & 0x30L) != 0
                ? androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(Enabled)))
                : false;
        if ((dirtyFlags & 0x24L) != 0) {
            com.ralretia.vn.compass.ui.ViewExtensionsKt.setActivatedAndLayout(this.icon, androidxDatabindingViewDataBindingSafeUnboxSelected1);
            this.label.setTextColor(labelSelectedBlack);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The listener goes on the root layout, so the whole row is the click target. A null
            // listener is passed on as it is.
            com.ralretia.vn.compass.ui.ViewExtensionsKt.setOnSafeClickListener(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs only when bit 0x1 or 0x20 is set, so a change to another variable does not
            // reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.ralretia.vn.compass.ui.ViewExtensionsKt.setVisible(this.selectionIndicator, selectionIndicatorVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.ralretia.vn.compass.ui.ViewExtensionsKt.setVisible(this.bottomDivider, bottomDividerVisible);
        }
    }
}
