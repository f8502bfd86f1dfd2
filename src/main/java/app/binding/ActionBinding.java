/*
 * Binds a clickable row with an icon and a label to three variables: a position, a title and a
 * click listener. Each setter stores its value, sets one dirty bit under the lock and asks for a
 * rebind. executeBindings later takes and clears all the bits at once and touches only the views
 * whose mask overlaps them. invalidateAll sets only bit 0x8, which every mask contains, so the
 * first pass after construction updates all three views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.ViewExtensionsKt;

public class ActionBinding extends ItemSizeBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only imageViewEnd is found by id; slots 1 and 2 are missing from this table, so
        // mapBindings fills them from the views' binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.imageViewEnd, 3);
    }
    private final ConstraintLayout mRoot;

    public ActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A watched-field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.arrowIcon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, but the constructor body runs after this initializer, and its
     * invalidateAll call narrows the value to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 13, 17 and 11 match the ids the setters pass to notifyPropertyChanged; any other
            // id returns false, so the caller knows this layout has no such variable.
            if (13 == variableId) {
                // A value that is not an Integer throws ClassCastException here; null passes
                // through and is stored.
                setPosition((Integer) variable);
            }
            else if (17 == variableId) {
                setTitle((String) variable);
            }
            else if (11 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * @param clickListener The value to be set
     */
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * @param position The value to be set
     */
    public void setPosition(Integer position) {
        // The position is stored in iconRes, so this value is what executeBindings passes to
        // bindImageUrl for arrowIcon.
        this.iconRes = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * @param title The value to be set
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block means a bit set by a setter on another
        // thread is never lost: it is either seen in this pass or left for the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // iconRes
        java.lang.Integer iconRes = this.iconRes;
        // title
        java.lang.String title = this.title;
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: after setPosition alone the flags are 0x1; 0x1 & 0x9 is non-zero, so the icon
        // is rebound, while 0x1 & 0xc and 0x1 & 0xa are zero, leaving the listener and the label
        // alone.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtensionsKt.bindImageUrl(this.arrowIcon, null, null, null, iconRes, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.label, title);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): iconRes
        flag 1 (0x2L): title
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
