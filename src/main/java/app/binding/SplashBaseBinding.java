/*
 * Holds nine views of a splash screen, plus a SplashViewModel variable. The views are a motion
 * root, background and icon images, two linear layouts, a progress bar, two text labels and a
 * divider view. Subclasses must implement setViewModel. The views are set once by the constructor
 * and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.ui.splash.SplashViewModel;

public abstract class SplashBaseBinding extends ViewDataBinding {
    @NonNull
    public final MotionLayout splashMotion;
    @NonNull
    public final ImageView imageBackground;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final LinearLayout layoutIcon;
    @NonNull
    public final LinearLayout layoutLinear;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textAds;
    @NonNull
    public final TextView textName;
    @NonNull
    public final View viewDivider;
    /**
     * Stays null until setViewModel stores a model.
     */
    @Bindable
    protected SplashViewModel viewModel;

    /**
     * _root is the inflated layout root; SplashBinding passes the same view again as splashMotion.
     */
    protected SplashBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                final MotionLayout splashMotion, final ImageView imageBackground, final ImageView imageIcon,
                                final LinearLayout layoutIcon, final LinearLayout layoutLinear, final ProgressBar progressBar,
                                final TextView textAds, final TextView textName, final View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashMotion = splashMotion;
        this.imageBackground = imageBackground;
        this.imageIcon = imageIcon;
        this.layoutIcon = layoutIcon;
        this.layoutLinear = layoutLinear;
        this.progressBar = progressBar;
        this.textAds = textAds;
        this.textName = textName;
        this.viewDivider = viewDivider;
    }

    /**
     * A null argument is allowed; SplashBinding stores it as given.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable SplashViewModel viewModel);
}
