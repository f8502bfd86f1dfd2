/*
 * Concrete binding for the compass theme preview layout. A static table pairs each view id with a
 * fixed slot. The constructor has mapBindings fill a 29-slot array from the view tree, casts each
 * slot into the parent constructor, then marks the binding dirty. setVariable routes the weather
 * id to setWeather. executeBindings writes nothing to the views; it only clears the dirty flags.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.data.models.WeatherResponseKt;

public class FragmentPreviewChosseThemeCompassBindingImpl extends FragmentPreviewChosseThemeCompassBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
   * start at 1.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layoutHeader, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.ivFlash, 3);
    sViewsWithIds.put(R.id.layout_text_compass, 4);
    sViewsWithIds.put(R.id.textViewBigNumber, 5);
    sViewsWithIds.put(R.id.textViewBigSW, 6);
    sViewsWithIds.put(R.id.frame_layout, 7);
    sViewsWithIds.put(R.id.compassDrawer, 8);
    // Example: R.id.accelerometerView maps to 9, so bindings[9] becomes the accelerometerView
    // argument in the constructor below.
    sViewsWithIds.put(R.id.accelerometerView, 9);
    sViewsWithIds.put(R.id.text_view_get_location, 10);
    sViewsWithIds.put(R.id.tvY, 11);
    sViewsWithIds.put(R.id.tvX, 12);
    sViewsWithIds.put(R.id.imageCompassNew, 13);
    sViewsWithIds.put(R.id.imageAzi, 14);
    sViewsWithIds.put(R.id.layoutInfoMagnetic, 15);
    sViewsWithIds.put(R.id.layoutTrueHeading, 16);
    sViewsWithIds.put(R.id.ivTrueHeading, 17);
    sViewsWithIds.put(R.id.tvTitleTrueHeading, 18);
    sViewsWithIds.put(R.id.textViewNumber, 19);
    sViewsWithIds.put(R.id.textViewPermission, 20);
    sViewsWithIds.put(R.id.textViewSW, 21);
    sViewsWithIds.put(R.id.layoutMagnetic, 22);
    sViewsWithIds.put(R.id.ivMagnetic, 23);
    sViewsWithIds.put(R.id.tvTitletvUt, 24);
    sViewsWithIds.put(R.id.tvUt, 25);
    sViewsWithIds.put(R.id.layout_button, 26);
    sViewsWithIds.put(R.id.layoutApply, 27);
    sViewsWithIds.put(R.id.layout_ads, 28);
  }

  /**
   * The layout's root view, held only so its tag can be cleared; it has no id entry, so it sits in
   * slot 0.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets the flags to 0x2.
   */
  private long mDirtyFlags = -1;

  public FragmentPreviewChosseThemeCompassBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 29 slots: the root at index 0 plus the 28 id entries numbered 1 to 28.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private FragmentPreviewChosseThemeCompassBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are passed in the parent constructor's parameter order, not slot order. For example,
    // bindings[2] is ivBack and bindings[3] is ivFlash, so reordering either list swaps which view
    // a field holds.
    super(bindingComponent, root, 0
        , (com.ralretia.vn.compass.utils.view.AccelerometerView) bindings[9]
        , (com.ralretia.vn.compass.utils.view.CompassView) bindings[8]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.FrameLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so a later lookup on the same root can find it.
    setRootTag(root);
    // Marks the binding dirty and schedules executeBindings, so hasPendingBindings is true until
    // that runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 20 is the binding id of the weather variable
    if (20 == variableId) {
      // A non-null variable of another type throws ClassCastException here; null passes the cast
      // and clears the stored weather.
      setWeather((com.ralretia.vn.data.models.WeatherResponseKt) variable);
    }
    else {
      // Any other id is reported back as not handled by returning false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWeather(@Nullable WeatherResponseKt Weather) {
    // Only stores the reference. No dirty bit is set and no rebind is requested, and
    // executeBindings reads nothing from mWeather.
    this.mWeather = Weather;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole update: no view is written, and hasPendingBindings returns
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
}
