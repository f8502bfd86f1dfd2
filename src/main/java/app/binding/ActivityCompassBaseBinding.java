/*
 * Holds the view references of the compass screen layout as public final fields, so callers reach
 * each widget directly instead of looking it up in the view tree. A subclass finds the views in
 * the inflated tree and passes them through the protected constructor. That constructor gives the
 * binding component, root and observed-field count to ViewDataBinding and stores every other
 * argument under the field of the same name. The class declares no binding variables, so nothing
 * here changes a view after construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityCompassBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.ralretia.vn.compass.utils.view.AccelerometerView accelerometerView;
    @NonNull
    public final android.widget.ImageView btnSOS;
    @NonNull
    public final com.ralretia.vn.compass.utils.view.CompassView compassDrawer;
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView epoxyFlashMode;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView imageAzi;
    @NonNull
    public final android.widget.ImageView imageCompassNew;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivFlash;
    @NonNull
    public final android.widget.ImageView ivOnOffFlash;
    @NonNull
    public final android.widget.FrameLayout layoutAds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHeader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutInfoMagnetic;
    @NonNull
    public final android.widget.LinearLayout layoutTextCompass;
    @NonNull
    public final android.widget.TextView textViewBigNumber;
    @NonNull
    public final android.widget.TextView textViewBigSW;
    @NonNull
    public final android.widget.TextView textViewGetLocation;
    @NonNull
    public final android.widget.TextView tvX;
    @NonNull
    public final android.widget.TextView tvY;

    /**
     * Parameter order is the contract with subclasses, because each widget argument is assigned by
     * position to the field of the same name. Two views of the same type passed in swapped
     * positions compile but wire the wrong widget. The five ImageView arguments, and tvX and tvY,
     * are where this can happen.
     */
    protected ActivityCompassBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralretia.vn.compass.utils.view.AccelerometerView accelerometerView
        , android.widget.ImageView btnSOS
        , com.ralretia.vn.compass.utils.view.CompassView compassDrawer
        , com.airbnb.epoxy.EpoxyRecyclerView epoxyFlashMode
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView imageAzi
        , android.widget.ImageView imageCompassNew
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivFlash
        , android.widget.ImageView ivOnOffFlash
        , android.widget.FrameLayout layoutAds
        , androidx.constraintlayout.widget.ConstraintLayout layoutButton
        , androidx.constraintlayout.widget.ConstraintLayout layoutHeader
        , androidx.constraintlayout.widget.ConstraintLayout layoutInfoMagnetic
        , android.widget.LinearLayout layoutTextCompass
        , android.widget.TextView textViewBigNumber
        , android.widget.TextView textViewBigSW
        , android.widget.TextView textViewGetLocation
        , android.widget.TextView tvX
        , android.widget.TextView tvY
        ) {
        // ViewDataBinding has to be set up first with the root and the count of observed fields. A
        // count of 0 means this binding watches no observable field for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.accelerometerView = accelerometerView;
        this.btnSOS = btnSOS;
        this.compassDrawer = compassDrawer;
        this.epoxyFlashMode = epoxyFlashMode;
        this.frameLayout = frameLayout;
        this.imageAzi = imageAzi;
        this.imageCompassNew = imageCompassNew;
        this.ivBack = ivBack;
        this.ivFlash = ivFlash;
        this.ivOnOffFlash = ivOnOffFlash;
        this.layoutAds = layoutAds;
        this.layoutButton = layoutButton;
        this.layoutHeader = layoutHeader;
        this.layoutInfoMagnetic = layoutInfoMagnetic;
        this.layoutTextCompass = layoutTextCompass;
        this.textViewBigNumber = textViewBigNumber;
        this.textViewBigSW = textViewBigSW;
        this.textViewGetLocation = textViewGetLocation;
        this.tvX = tvX;
        this.tvY = tvY;
    }
}
