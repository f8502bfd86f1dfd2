/*
 * Holds final references to the compass screen's views, so callers reach them as fields instead of
 * looking each one up by id. The abstract class only stores what its constructor is given. A
 * subclass maps the inflated view tree and passes each view in the fixed parameter order. Every
 * field is assigned once in the constructor and never reassigned, so the set of views is fixed for
 * the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.utils.view.AccelerometerView;
import com.ralretia.vn.compass.utils.view.CompassView;

/**
 * Extends ViewDataBinding, so rebinding, root tagging and lifecycle handling come from the data
 * binding library; this class adds no binding logic of its own.
 */
public abstract class CompassBaseBinding extends ViewDataBinding {
  /**
   * AccelerometerView and CompassView are app-defined view types. The subclass casts mapped views
   * to them, so a layout element of another type fails with ClassCastException at construction.
   */
  public final AccelerometerView accelerometerView;

  public final CompassView compassView;

  public final FrameLayout frameLayout;

  public final ImageView imageAzi;

  public final ImageView imageCompassNew;

  public final ImageView ivBack;

  public final ImageView ivFlash;

  public final ImageView ivMagnetic;

  public final ImageView ivTrueHeading;

  public final FrameLayout layoutAds;

  public final LinearLayout layoutApply;

  public final ConstraintLayout layoutButton;

  public final ConstraintLayout layoutHeader;

  public final ConstraintLayout layoutInfoMagnetic;

  public final ConstraintLayout layoutMagnetic;

  public final LinearLayout layoutTextCompass;

  public final ConstraintLayout layoutTrueHeading;

  public final TextView textViewBigNumber;

  public final TextView textViewBigSW;

  public final TextView textViewGetLocation;

  public final TextView textViewNumber;

  public final TextView textViewPermission;

  public final TextView textViewSW;

  public final TextView tvTitleTrueHeading;

  public final TextView tvTitleTvUt;

  public final TextView tvUt;

  public final TextView tvX;

  public final TextView tvY;

  /**
   * Arguments arrive in declaration order, which is not the slot order the subclass maps views
   * into. A subclass must pass each view in this exact position: most parameters share a type, so
   * a swap would still compile but wire the wrong view.
   */
  protected CompassBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccelerometerView accelerometerView, CompassView compassView, FrameLayout frameLayout,
      ImageView imageAzi, ImageView imageCompassNew, ImageView ivBack, ImageView ivFlash,
      ImageView ivMagnetic, ImageView ivTrueHeading, FrameLayout layoutAds,
      LinearLayout layoutApply, ConstraintLayout layoutButton, ConstraintLayout layoutHeader,
      ConstraintLayout layoutInfoMagnetic, ConstraintLayout layoutMagnetic,
      LinearLayout layoutTextCompass, ConstraintLayout layoutTrueHeading,
      TextView textViewBigNumber, TextView textViewBigSW, TextView textViewGetLocation,
      TextView textViewNumber, TextView textViewPermission, TextView textViewSW,
      TextView tvTitleTrueHeading, TextView tvTitleTvUt, TextView tvUt, TextView tvX,
      TextView tvY) {
    // _localFieldCount tells the base class how many observable fields to track; CompassBinding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accelerometerView = accelerometerView;
    this.compassView = compassView;
    this.frameLayout = frameLayout;
    this.imageAzi = imageAzi;
    this.imageCompassNew = imageCompassNew;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.ivMagnetic = ivMagnetic;
    this.ivTrueHeading = ivTrueHeading;
    this.layoutAds = layoutAds;
    this.layoutApply = layoutApply;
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
    this.tvTitleTrueHeading = tvTitleTrueHeading;
    this.tvTitleTvUt = tvTitleTvUt;
    this.tvUt = tvUt;
    this.tvX = tvX;
    this.tvY = tvY;
  }
}
