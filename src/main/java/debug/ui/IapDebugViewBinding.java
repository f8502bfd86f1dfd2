/*
 * Binds the layout_table_iap_debug_view_ads_sdk layout, giving typed final fields for its nine
 * required children: one image view, five text views, two constraint layouts and a RecyclerView.
 * inflate creates the layout and delegates to bind, and bind can also wrap a tree the caller
 * inflated elsewhere. bind checks each id in turn and throws on the first one absent, so no
 * binding is ever returned with a missing view.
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

/**
 * Every field is final and assigned once by the private constructor, which only bind calls after
 * it has found every child.
 */
public final class IapDebugViewBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView ivIapLab;

    @NonNull
    public final TextView ivReload;

    @NonNull
    public final ConstraintLayout layoutFilter;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final RecyclerView recyclerViewAd;

    @NonNull
    public final TextView tvNotIap;

    @NonNull
    public final TextView tvResetIAP;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; getRoot returns it typed as ConstraintLayout, which bind requires the root to be.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private IapDebugViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView ivIapLab, @NonNull TextView ivReload, @NonNull ConstraintLayout layoutFilter,
            @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView recyclerViewAd,
            @NonNull TextView tvNotIap, @NonNull TextView tvResetIAP, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivIapLab = ivIapLab;
        this.ivReload = ivReload;
        this.layoutFilter = layoutFilter;
        this.layoutTop = layoutTop;
        this.recyclerViewAd = recyclerViewAd;
        this.tvNotIap = tvNotIap;
        this.tvResetIAP = tvResetIAP;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent because addView is called on it; the root is
     * inflated against parent without attaching, so its layout params come from parent and it is
     * added at most once.
     */
    @NonNull
    public static IapDebugViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_table_iap_debug_view_ads_sdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return IapDebugViewBinding.bind(root);
    }

    @NonNull
    public static IapDebugViewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; for example, if ivBack, ivIapLab and ivReload are
        // found but layoutFilter is not, id is left at R.id.layoutFilter and the exception names
        // that resource.
        int id;
        id = R.id.ivBack;
        // Each lookup returns null when no child has the id, and a found view is cast to its field
        // type at once, so a view of the wrong class fails with ClassCastException rather than the
        // missing-view message.
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = R.id.ivIapLab;
            TextView ivIapLab = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivIapLab != null) {
                id = R.id.ivReload;
                TextView ivReload = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (ivReload != null) {
                    id = R.id.layoutFilter;
                    ConstraintLayout layoutFilter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutFilter != null) {
                        id = R.id.layoutTop;
                        ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutTop != null) {
                            id = R.id.recyclerViewAd;
                            RecyclerView recyclerViewAd = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerViewAd != null) {
                                id = R.id.tvNotIap;
                                TextView tvNotIap = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvNotIap != null) {
                                    id = R.id.tvResetIAP;
                                    TextView tvResetIAP = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvResetIAP != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            // Reached only after all nine lookups succeed; the
                                            // cast of rootView requires the root itself to be a
                                            // ConstraintLayout.
                                            return new IapDebugViewBinding((ConstraintLayout) rootView, ivBack,
                                                    ivIapLab, ivReload, layoutFilter, layoutTop, recyclerViewAd,
                                                    tvNotIap, tvResetIAP, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup and converts the id left in id to its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
