/*
 * Exposes six views of a language screen: a recycler list, two back images, an ad container, a
 * title and a next label. It binds no variables. The constructor just stores each view in a public
 * final field for callers to reach directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class LanguageBaseBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView epoxyLanguage;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageBackHome;
    @NonNull
    public final FrameLayout layoutAds;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textNext;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields.
     */
    protected LanguageBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                  final EpoxyRecyclerView epoxyLanguage, final ImageView imageBack, final ImageView imageBackHome,
                                  final FrameLayout layoutAds, final TextView textTitle, final TextView textNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epoxyLanguage = epoxyLanguage;
        this.imageBack = imageBack;
        this.imageBackHome = imageBackHome;
        this.layoutAds = layoutAds;
        this.textTitle = textTitle;
        this.textNext = textNext;
    }
}
