/*
 * Binds the views of the button-config layout into one object whose public final fields give typed
 * access to each required child, so callers need no lookups of their own. Callers either call
 * inflate, which inflates the layout and hands the new tree to bind, or call bind on a view tree
 * they already hold. bind looks up each required id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. A returned binding therefore has every field
 * set. The seven button entries are each passed through ButtonBinding.bind and stored as nested
 * bindings rather than raw views.
 */
package debug.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.fullhd.adssdk.R;

/**
 * The holder cannot change after it is built: every field is final and is set once in the private
 * constructor, and only bind calls that constructor after checking each child.
 */
public final class ButtonConfigViewBinding implements ViewBinding {
    /**
     * Each button field holds a nested binding made from the child view with the same id, not the
     * view itself; what that binding exposes depends on ButtonBinding.
     */
    @NonNull
    public final ButtonBinding btnForeAdReal;
    @NonNull
    public final ButtonBinding btnKillApp;
    @NonNull
    public final ButtonBinding btnLocaleSetting;
    @NonNull
    public final ButtonBinding btnOpenCHPlay;
    @NonNull
    public final ButtonBinding btnOpenDeveloper;
    @NonNull
    public final ButtonBinding btnOpenFBTester;
    @NonNull
    public final ButtonBinding btnTimeSetting;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ConstraintLayout layoutFilter;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final LinearLayout recyclerViewAd;

    @NonNull
    public final Spinner spinnerAdType;

    @NonNull
    public final TextView tvTitle;

    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ButtonConfigViewBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonBinding btnForeAdReal,
            @NonNull ButtonBinding btnKillApp, @NonNull ButtonBinding btnLocaleSetting,
            @NonNull ButtonBinding btnOpenCHPlay, @NonNull ButtonBinding btnOpenDeveloper,
            @NonNull ButtonBinding btnOpenFBTester, @NonNull ButtonBinding btnTimeSetting, @NonNull ImageView ivBack,
            @NonNull ImageView ivClear, @NonNull ConstraintLayout layoutFilter,
            @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout recyclerViewAd,
            @NonNull Spinner spinnerAdType, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnForeAdReal = btnForeAdReal;
        this.btnKillApp = btnKillApp;
        this.btnLocaleSetting = btnLocaleSetting;
        this.btnOpenCHPlay = btnOpenCHPlay;
        this.btnOpenDeveloper = btnOpenDeveloper;
        this.btnOpenFBTester = btnOpenFBTester;
        this.btnTimeSetting = btnTimeSetting;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.layoutFilter = layoutFilter;
        this.layoutTop = layoutTop;
        this.recyclerViewAd = recyclerViewAd;
        this.spinnerAdType = spinnerAdType;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same view that was given to bind; after inflate with attachToParent false,
     * callers must add this root to a container themselves.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it; with a
     * null parent and false, the root's layout attributes are not resolved against any container.
     */
    @NonNull
    public static ButtonConfigViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets parent generate LayoutParams from
        // the layout's root attributes while leaving the attach to the check below, so the root is
        // added at most once.
        View root = inflater.inflate(R.layout.layout_table_button_config_view_ads_sdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on both paths, so a layout missing any required id fails here with the
        // NullPointerException that bind throws.
        return ButtonConfigViewBinding.bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, because it is cast to one when the binding is built; a
     * root of another class raises ClassCastException only after every child lookup has succeeded.
     */
    @NonNull
    public static ButtonConfigViewBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a check fails and control
        // drops out of the nest it names the first missing view. For example, if btnForeAdReal and
        // btnKillApp are found but btnLocaleSetting is not, id stays R.id.btnLocaleSetting and the
        // message ends with a name of the form package:id/btnLocaleSetting.
        int id;
        id = R.id.btnForeAdReal;
        // findChildViewById searches the children of rootView and returns null when no view
        // carries the id, which is what each if below tests.
        View btnForeAdReal = ViewBindings.findChildViewById(rootView, id);
        if (btnForeAdReal != null) {
            // The nested binding is made as soon as its view is found, before later ids are
            // checked, so bindings already made for earlier buttons are dropped if a later id is
            // missing.
            ButtonBinding binding_btnForeAdReal = ButtonBinding.bind(btnForeAdReal);
            id = R.id.btnKillApp;
            View btnKillApp = ViewBindings.findChildViewById(rootView, id);
            if (btnKillApp != null) {
                ButtonBinding binding_btnKillApp = ButtonBinding.bind(btnKillApp);
                id = R.id.btnLocaleSetting;
                View btnLocaleSetting = ViewBindings.findChildViewById(rootView, id);
                if (btnLocaleSetting != null) {
                    ButtonBinding binding_btnLocaleSetting = ButtonBinding.bind(btnLocaleSetting);
                    id = R.id.btnOpenCHPlay;
                    View btnOpenCHPlay = ViewBindings.findChildViewById(rootView, id);
                    if (btnOpenCHPlay != null) {
                        ButtonBinding binding_btnOpenCHPlay = ButtonBinding.bind(btnOpenCHPlay);
                        id = R.id.btnOpenDeveloper;
                        View btnOpenDeveloper = ViewBindings.findChildViewById(rootView, id);
                        if (btnOpenDeveloper != null) {
                            ButtonBinding binding_btnOpenDeveloper = ButtonBinding.bind(btnOpenDeveloper);
                            id = R.id.btnOpenFBTester;
                            View btnOpenFBTester = ViewBindings.findChildViewById(rootView, id);
                            if (btnOpenFBTester != null) {
                                ButtonBinding binding_btnOpenFBTester = ButtonBinding.bind(btnOpenFBTester);
                                id = R.id.btnTimeSetting;
                                View btnTimeSetting = ViewBindings.findChildViewById(rootView, id);
                                if (btnTimeSetting != null) {
                                    ButtonBinding binding_btnTimeSetting = ButtonBinding.bind(btnTimeSetting);
                                    id = R.id.ivBack;
                                    // From here each found view is cast straight to its field
                                    // type; a view with the right id but a different class raises
                                    // ClassCastException instead of the missing-view error.
                                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivBack != null) {
                                        id = R.id.ivClear;
                                        ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivClear != null) {
                                            id = R.id.layoutFilter;
                                            ConstraintLayout layoutFilter = (ConstraintLayout) ViewBindings
                                                    .findChildViewById(rootView, id);
                                            if (layoutFilter != null) {
                                                id = R.id.layoutTop;
                                                ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings
                                                        .findChildViewById(rootView, id);
                                                if (layoutTop != null) {
                                                    id = R.id.recyclerViewAd;
                                                    LinearLayout recyclerViewAd = (LinearLayout) ViewBindings
                                                            .findChildViewById(rootView, id);
                                                    if (recyclerViewAd != null) {
                                                        id = R.id.spinnerAdType;
                                                        Spinner spinnerAdType = (Spinner) ViewBindings
                                                                .findChildViewById(rootView, id);
                                                        if (spinnerAdType != null) {
                                                            id = R.id.tvTitle;
                                                            TextView tvTitle = (TextView) ViewBindings
                                                                    .findChildViewById(rootView, id);
                                                            if (tvTitle != null) {
                                                                // Reached only when all fourteen lookups succeeded;
                                                                // the argument order must match the private
                                                                // constructor's parameter list exactly.
                                                                return new ButtonConfigViewBinding((ConstraintLayout) rootView,
                                                                        binding_btnForeAdReal, binding_btnKillApp,
                                                                        binding_btnLocaleSetting, binding_btnOpenCHPlay,
                                                                        binding_btnOpenDeveloper, binding_btnOpenFBTester,
                                                                        binding_btnTimeSetting, ivBack, ivClear,
                                                                        layoutFilter, layoutTop, recyclerViewAd,
                                                                        spinnerAdType, tvTitle);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly bound
        // result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
