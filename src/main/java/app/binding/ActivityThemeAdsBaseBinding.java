/*
 * Holds three widgets of a layout as public final fields: an EpoxyRecyclerView, an ImageView and a
 * FrameLayout. The protected constructor gives the binding component, root and observed-field
 * count to ViewDataBinding and assigns each widget to its field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityThemeAdsBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.FrameLayout adsContainer;

    protected ActivityThemeAdsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.epoxy.EpoxyRecyclerView recyclerView
        , android.widget.ImageView backImage
        , android.widget.FrameLayout adsContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.backImage = backImage;
        this.adsContainer = adsContainer;
    }
}
