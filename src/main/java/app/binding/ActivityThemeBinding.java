/*
 * Binds a layout with no binding variables onto ListBaseBinding. mapBindings gathers the root and
 * four id-mapped views into a five-slot array, and the private constructor casts slots 4, 3, 2 and
 * 1 into the base constructor's parameters. The dirty flags only record that a rebind pass is due,
 * and executeBindings clears them without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityThemeBinding extends ListBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // containerAds takes the last slot, 4, yet it is passed first to the base constructor.
        // Argument order follows the base signature, not slot order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.layoutHeader, 1);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.image_view_back, 2);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.epoxy_theme, 3);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.containerAds, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityThemeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityThemeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted without being stored, as this layout declares no variables.
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // Setting the one bit and requesting a rebind is enough for hasPendingBindings to report
        // true until executeBindings runs.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
