/*
 * Exposes the views of a tip dialog layout through its DialogTipBinding parent and binds no data.
 * mapBindings fills nine slots: slot 0 is the root and slots 1 to 8 come from the resource ids
 * below. The constructor hands slots 1 to 8 to the parent in the parent's parameter order.
 * executeBindings only clears the single flag that invalidateAll sets, so code holding this
 * binding fills in the views itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public class DialogTipBinding2 extends DialogTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image_view_icon, 1);
        VIEW_IDS.put(R.id.image_cancel, 2);
        VIEW_IDS.put(R.id.view_line, 3);
        VIEW_IDS.put(R.id.text_view_title, 4);
        VIEW_IDS.put(R.id.image_tip, 5);
        VIEW_IDS.put(R.id.text_tip, 6);
        VIEW_IDS.put(R.id.text_height_light, 7);
        VIEW_IDS.put(R.id.text_view_ok, 8);
    }

    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public DialogTipBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    /**
     * The casts pick each slot by index to fit the parent's parameter order, which differs from
     * the VIEW_IDS order. Changing a layout id means checking both lists.
     */
    private DialogTipBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[5],
                (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[8], (TextView) bindings[4], (View) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, and setRootTag then attaches this binding to it.
        this.mRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and stores nothing; executeBindings reads no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only resets the flag that hasPendingBindings reports.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and there is
        // no field change to handle.
        return false;
    }
}
