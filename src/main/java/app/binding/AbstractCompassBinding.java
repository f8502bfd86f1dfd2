/*
 * Holds, as public final fields, the views of a compass screen so that screen code can reach each
 * one without a lookup. A subclass finds the views in an inflated tree and passes them to the
 * protected constructor. That constructor first hands the binding component, root and
 * watched-field count to ViewDataBinding, then stores each view. No field is reassigned later, so
 * every reference stays tied to the one root it came from.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no variables or binding logic of its own; executeBindings and the dirty-flag methods
 * come from the subclass.
 */
public abstract class AbstractCompassBinding extends ViewDataBinding {

    /**
     * Declared with the app's own view types, so callers reach their methods without a cast; the
     * subclass does the cast at construction, which throws ClassCastException if the layout holds
     * another type there.
     */
    public final com.ralretia.vn.compass.utils.view.AccelerometerView accelerometerView;
    public final com.ralretia.vn.compass.utils.view.CompassView compassDrawer;
    /**
     * frameLayout is typed as a ConstraintLayout, while imageChangeCompass, imageLocation and
     * imageMap are FrameLayouts; each subclass cast must match these declared types.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout frameLayout;
    public final ImageView icKingIAP;
    public final ImageView icTym;
    public final ImageView imageAzi;
    public final ImageView imageCompassNew;
    public final FrameLayout imageChangeCompass;
    public final FrameLayout imageLocation;
    public final FrameLayout imageMap;
    public final ImageView ivBack;
    public final ImageView ivFlash;
    public final ImageView ivMagnetic;
    public final ImageView ivTrueHeading;
    public final FrameLayout layoutAds;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutButton;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHeader;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutInfoMagnetic;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMagnetic;
    public final LinearLayout layoutTextCompass;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTrueHeading;
    public final TextView textViewBigNumber;
    public final TextView textViewBigSW;
    public final TextView textViewGetLocation;
    public final TextView textViewNumber;
    public final TextView textViewPermission;
    public final TextView textViewSW;
    public final TextView tvAppName;
    public final TextView tvTitleTrueHeading;
    public final TextView tvTitleTvUt;
    public final TextView tvUt;
    public final TextView tvX;
    public final TextView tvY;

    /**
     * Every argument is stored exactly as passed, with no null check, so a null argument leaves
     * its field null for the life of the binding.
     */
    protected AbstractCompassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralretia.vn.compass.utils.view.AccelerometerView accelerometerView
        , com.ralretia.vn.compass.utils.view.CompassView compassDrawer
        , androidx.constraintlayout.widget.ConstraintLayout frameLayout
        , ImageView icKingIAP
        , ImageView icTym
        , ImageView imageAzi
        , ImageView imageCompassNew
        , FrameLayout imageChangeCompass
        , FrameLayout imageLocation
        , FrameLayout imageMap
        , ImageView ivBack
        , ImageView ivFlash
        , ImageView ivMagnetic
        , ImageView ivTrueHeading
        , FrameLayout layoutAds
        , androidx.constraintlayout.widget.ConstraintLayout layoutButton
        , androidx.constraintlayout.widget.ConstraintLayout layoutHeader
        , androidx.constraintlayout.widget.ConstraintLayout layoutInfoMagnetic
        , androidx.constraintlayout.widget.ConstraintLayout layoutMagnetic
        , LinearLayout layoutTextCompass
        , androidx.constraintlayout.widget.ConstraintLayout layoutTrueHeading
        , TextView textViewBigNumber
        , TextView textViewBigSW
        , TextView textViewGetLocation
        , TextView textViewNumber
        , TextView textViewPermission
        , TextView textViewSW
        , TextView tvAppName
        , TextView tvTitleTrueHeading
        , TextView tvTitleTvUt
        , TextView tvUt
        , TextView tvX
        , TextView tvY
    ) {
        // super must run before any field is set; _localFieldCount tells the base class how many
        // observable fields the subclass watches, and CompassBinding3 passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments mirror the parameter list one to one. Several parameters in a row share a
        // type (ImageView, FrameLayout, ConstraintLayout, TextView), so swapping two arguments of
        // one type still compiles but binds the wrong view.
        this.accelerometerView = accelerometerView;
        this.compassDrawer = compassDrawer;
        this.frameLayout = frameLayout;
        this.icKingIAP = icKingIAP;
        this.icTym = icTym;
        this.imageAzi = imageAzi;
        this.imageCompassNew = imageCompassNew;
        this.imageChangeCompass = imageChangeCompass;
        this.imageLocation = imageLocation;
        this.imageMap = imageMap;
        this.ivBack = ivBack;
        this.ivFlash = ivFlash;
        this.ivMagnetic = ivMagnetic;
        this.ivTrueHeading = ivTrueHeading;
        this.layoutAds = layoutAds;
        this.layoutButton = layoutButton;
        this.layoutHeader = layoutHeader;
        this.layoutInfoMagnetic = layoutInfoMagnetic;
        this.layoutMagnetic = layoutMagnetic;
        this.layoutTextCompass = layoutTextCompass;
        this.layoutTrueHeading = layoutTrueHeading;
        this.textViewBigNumber = textViewBigNumber;
        this.textViewBigSW = textViewBigSW;
        this.textViewGetLocation = textViewGetLocation;
        this.textViewNumber = textViewNumber;
        this.textViewPermission = textViewPermission;
        this.textViewSW = textViewSW;
        this.tvAppName = tvAppName;
        this.tvTitleTrueHeading = tvTitleTrueHeading;
        this.tvTitleTvUt = tvTitleTvUt;
        this.tvUt = tvUt;
        this.tvX = tvX;
        this.tvY = tvY;
    }
}
