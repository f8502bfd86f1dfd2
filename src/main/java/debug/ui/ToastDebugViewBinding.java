/*
 * Binds the layout_toast_debug_view_ad_sdk layout, whose root is a CardView holding one required
 * TextView. It adds a one-argument inflate that creates the tree with no parent, so the result is
 * detached and its root layout params are not resolved against any container.
 */
package debug.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.fullhd.adssdk.R;

public final class ToastDebugViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvText;

    private ToastDebugViewBinding(@NonNull CardView rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastDebugViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, the only combination that works without a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastDebugViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        View root = inflater.inflate(R.layout.layout_toast_debug_view_ad_sdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ToastDebugViewBinding.bind(root);
    }

    @NonNull
    public static ToastDebugViewBinding bind(@NonNull View rootView) {
        // If tvText is not found, id still holds R.id.tvText and the exception names it.
        int id;
        id = R.id.tvText;
        TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvText != null) {
            // rootView must be a CardView for this cast to succeed.
            return new ToastDebugViewBinding((CardView) rootView, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
