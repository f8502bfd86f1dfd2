/*
 * Binds a radio-style row in which the selected flag picks an on or off drawable for the icon. The
 * icon resource goes to the rounded image, the title to the label and the click listener to the
 * root. The title, icon resource, selected and listener setters store their value, set a bit (0x1,
 * 0x2, 0x8 and 0x10) and request a rebind. invalidateAll sets 0x20, which every mask in
 * executeBindings includes. executeBindings copies and clears the flags under the lock, then
 * updates only the views whose bits are set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.R;

public class ItemRadioBinding extends ItemRadioBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the root and three children are found by binding tags, so the slots follow
     * the tag numbers and the constructor clears each tag afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemRadioBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. For a known id, a value of the wrong type throws
        // ClassCastException at the cast.
        if (7 == variableId) {
            setTitle((String) variable);
        }
        else if (1 == variableId) {
            setIconRes((Integer) variable);
        }
        else if (4 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (3 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (10 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIconRes(@Nullable Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
    }
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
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
                // Full-rebind bit. The constructor's call replaces the initial -1, so the first
                // pass runs every block.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a setter that runs during the pass leaves
            // its bit for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Integer iconRes = mIconRes;
        java.lang.Boolean selected = mSelected;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected2 = false;
        android.graphics.drawable.Drawable icIconRadioCircleOnR = null;

        // A null selected unboxes to false, which shows the off drawable. For example,
        // setSelected(true) sets 0x8, the pass finds it inside 0x28, unboxes true and loads
        // ic_radio_circle_on.
        if ((dirtyFlags & 0x28L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxSelected2 = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        if((dirtyFlags & 0x28L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxSelected2) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

            // AppCompatResources loads the drawable through the icon's context, which also handles
            // vector drawables on older platform versions.
            icIconRadioCircleOnR = androidxDatabindingViewDataBindingSafeUnboxSelected2 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_radio_circle_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_radio_circle_off);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The drawable goes in bindImageUrl's fifth argument, while the image below passes its
            // resource in the fourth. All the other arguments are null.
            com.ralretia.vn.compass.ui.ViewExtensionsKt.bindImageUrl(this.icon, null, null, null, null, icIconRadioCircleOnR, null, null, null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // iconRes is an Integer that may be null, and it is passed on unchanged, so a null
            // resource is handled by bindImageUrl.
            com.ralretia.vn.compass.ui.ViewExtensionsKt.bindImageUrl(this.image, null, null, null, iconRes, null, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The listener is set straight on the root with setOnClickListener, so a null value
            // removes any earlier listener.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
    }
}
