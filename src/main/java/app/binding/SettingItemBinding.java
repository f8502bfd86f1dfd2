/*
 * Looks up the five identified views of a setting row and passes them to
 * AbstractSettingItemBinding, binding no variables. mapBindings fills six slots, slot 0 being the
 * root, and the constructor casts each slot in the parent's parameter order. Dirty-flag handling
 * tracks only one invalidate bit, which executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public class SettingItemBinding extends AbstractSettingItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 5 must stay distinct and below the count of 6 given to mapBindings, since
        // slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_item, 1);
        sViewsWithIds.put(R.id.layout_setting, 2);
        sViewsWithIds.put(R.id.text_view_title, 3);
        sViewsWithIds.put(R.id.text_view_content, 4);
        sViewsWithIds.put(R.id.ic_end, 5);
    }
    private final ConstraintLayout mRoot;

    public SettingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes end icon, item image, setting layout, content, title, so slot 5
        // (ic_end) goes first and slot 3 (text_view_title) last; a view of the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll in the constructor replaces this all-ones start value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and its value ignored, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the bit only ends the pending state that
        // invalidateAll began.
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
