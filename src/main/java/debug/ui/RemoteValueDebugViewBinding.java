/*
 * Binds the layout_table_remote_value_debug_view_ads_sdk layout, exposing its image view, two text
 * views, header, RecyclerView and title as final fields, with the ConstraintLayout root behind
 * getRoot. inflate creates the tree and hands it to bind; bind checks six ids in order and throws
 * for the first one absent, so a returned binding has every field set.
 */
package debug.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.fullhd.adssdk.R;

public final class RemoteValueDebugViewBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView ivClear;

    @NonNull
    public final TextView ivReload;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final RecyclerView recyclerLogRemoteValue;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Called only from bind, after each child has been found non-null.
     */
    private RemoteValueDebugViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView ivClear, @NonNull TextView ivReload, @NonNull ConstraintLayout layoutHeader,
            @NonNull RecyclerView recyclerLogRemoteValue, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivReload = ivReload;
        this.layoutHeader = layoutHeader;
        this.recyclerLogRemoteValue = recyclerLogRemoteValue;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A non-null parent is needed when attachToParent is true, since addView is called on it; the
     * root is inflated against parent but not attached, so it is added at most once.
     */
    @NonNull
    public static RemoteValueDebugViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_table_remote_value_debug_view_ads_sdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RemoteValueDebugViewBinding.bind(root);
    }

    @NonNull
    public static RemoteValueDebugViewBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress; for example, if the five earlier views are found but
        // recyclerLogRemoteValue is not, id is left at R.id.recyclerLogRemoteValue and the
        // exception names it.
        int id;
        id = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = R.id.ivClear;
            TextView ivClear = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivClear != null) {
                id = R.id.ivReload;
                TextView ivReload = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (ivReload != null) {
                    id = R.id.layoutHeader;
                    ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutHeader != null) {
                        id = R.id.recyclerLogRemoteValue;
                        // The found view must be a RecyclerView or a subclass, or this cast fails
                        // before the null check is reached.
                        RecyclerView recyclerLogRemoteValue = (RecyclerView) ViewBindings.findChildViewById(rootView,
                                id);
                        if (recyclerLogRemoteValue != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // rootView must be a ConstraintLayout for this cast, which runs
                                // only after all six lookups succeeded.
                                return new RemoteValueDebugViewBinding((ConstraintLayout) rootView, ivBack,
                                        ivClear, ivReload, layoutHeader, recyclerLogRemoteValue, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the id left in id goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
