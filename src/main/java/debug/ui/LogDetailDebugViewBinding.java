/*
 * Binds the layout_table_log_detail_debug_view_ads_sdk layout to a holder with seven typed child
 * fields plus its ConstraintLayout root. inflate builds the view tree and passes it to bind, and
 * bind can also be called on an existing tree. bind looks up each id in a fixed order and either
 * returns a binding with every field set or throws for the first id it cannot find.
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

public final class LogDetailDebugViewBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView ivClear;

    @NonNull
    public final ImageView ivDebug;

    @NonNull
    public final TextView ivSaveLog;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final RecyclerView recyclerLogAd;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, and only after every argument was found non-null.
     */
    private LogDetailDebugViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView ivClear, @NonNull ImageView ivDebug, @NonNull TextView ivSaveLog,
            @NonNull ConstraintLayout layoutHeader, @NonNull RecyclerView recyclerLogAd,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivDebug = ivDebug;
        this.ivSaveLog = ivSaveLog;
        this.layoutHeader = layoutHeader;
        this.recyclerLogAd = recyclerLogAd;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static LogDetailDebugViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false resolves the root's layout params against parent
        // without adding it, leaving the add to the check below.
        View root = inflater.inflate(R.layout.layout_table_log_detail_debug_view_ads_sdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return LogDetailDebugViewBinding.bind(root);
    }

    @NonNull
    public static LogDetailDebugViewBinding bind(@NonNull View rootView) {
        // id keeps the lookup in progress; if only ivSaveLog is missing, id holds R.id.ivSaveLog
        // when the nest falls through, so the message names ivSaveLog.
        int id;
        id = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = R.id.ivClear;
            // This id is cast to TextView while ivDebug below is cast to ImageView; the layout
            // must declare each id on a compatible class or the cast throws.
            TextView ivClear = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivClear != null) {
                id = R.id.ivDebug;
                ImageView ivDebug = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivDebug != null) {
                    id = R.id.ivSaveLog;
                    TextView ivSaveLog = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (ivSaveLog != null) {
                        id = R.id.layoutHeader;
                        ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutHeader != null) {
                            id = R.id.recyclerLogAd;
                            RecyclerView recyclerLogAd = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerLogAd != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // Reached once all seven lookups succeed; rootView is cast to
                                    // ConstraintLayout here, so the root must be one.
                                    return new LogDetailDebugViewBinding((ConstraintLayout) rootView, ivBack, ivClear,
                                            ivDebug, ivSaveLog, layoutHeader, recyclerLogAd, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only hit after a null lookup; getResourceName gives the readable name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
