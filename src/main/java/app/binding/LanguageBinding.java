/*
 * Binds no data. It maps a seven-slot layout, hands slots 1 to 6 to LanguageBaseBinding and keeps
 * slot 0 as the root. Its dirty flag only lets hasPendingBindings report true between
 * invalidateAll and the next executeBindings, which clears the flag and updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.vn.compass.R;

public class LanguageBinding extends LanguageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image_view_back, 1);
        VIEW_IDS.put(R.id.image_view_back_home, 2);
        VIEW_IDS.put(R.id.textView2, 3);
        VIEW_IDS.put(R.id.epoxy_language, 4);
        VIEW_IDS.put(R.id.tvNext, 5);
        VIEW_IDS.put(R.id.layout_ads, 6);
    }

    @NonNull
    private final FrameLayout mRoot;
    private long mDirtyFlags;

    public LanguageBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots: the root at 0 plus the six ids registered in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private LanguageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base expects the list first, but the list sits in slot 4, so the arguments are taken
        // by slot index in the order 4, 1, 2, 6, 3, 5.
        super(bindingComponent, root, 0, (EpoxyRecyclerView) bindings[4], (ImageView) bindings[1],
                (ImageView) bindings[2], (FrameLayout) bindings[6], (TextView) bindings[3],
                (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id without storing anything; no variable exists here.
        return true;
    }

    @Override
    protected void executeBindings() {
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
            // Bit 1 is the only flag. It is set so that the scheduled pass still runs and clears
            // it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
