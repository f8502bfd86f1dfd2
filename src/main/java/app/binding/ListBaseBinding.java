/*
 * Gives typed access to four views of a list layout: an outer frame, a recycler list, a back image
 * and an inner constraint root. No variables or binding logic live here; a subclass supplies the
 * views already resolved from the inflated layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final EpoxyRecyclerView recyclerList;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ConstraintLayout layoutRoot;

    /**
     * Every view argument is stored as given in a final field.
     */
    protected ListBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                              final FrameLayout rootFrame, final EpoxyRecyclerView recyclerList, final ImageView imageBack,
                              final ConstraintLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.recyclerList = recyclerList;
        this.imageBack = imageBack;
        this.layoutRoot = layoutRoot;
    }
}
