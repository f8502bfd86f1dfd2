/*
 * Builds the compass screen binding from an already inflated view tree. The public constructor
 * asks ViewDataBinding.mapBindings to collect 29 views into an array, and the private constructor
 * casts each slot and hands it to CompassBaseBinding. The layout declares no variables or
 * observable fields, so setVariable stores nothing, onFieldChange never reports a change, and
 * executeBindings only clears the dirty flag. mDirtyFlags is the one piece of shared state;
 * hasPendingBindings, invalidateAll and executeBindings each touch it under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.utils.view.AccelerometerView;
import com.ralretia.vn.compass.utils.view.CompassView;

public class CompassBinding extends CompassBaseBinding {
  /**
   * No included layouts need their own bindings, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the 28
   * entries fill slots 1 to 28 and the array is sized 29.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutHeader, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.ivFlash, 3);
    sViewsWithIds.put(R.id.layout_text_compass, 4);
    sViewsWithIds.put(R.id.textViewBigNumber, 5);
    sViewsWithIds.put(R.id.textViewBigSW, 6);
    sViewsWithIds.put(R.id.frame_layout, 7);
    sViewsWithIds.put(R.id.compassDrawer, 8);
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

  // views
  private final ConstraintLayout root;

  /**
   * Starts as -1, with every bit set, so hasPendingBindings reports true before the first bind;
   * the constructor then replaces it with 0x1 through invalidateAll.
   */
  private long mDirtyFlags = -1;

  public CompassBinding(DataBindingComponent _bindingComponent, View _root) {
    // 29 is the array length: the root in slot 0 plus the 28 id slots.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 29, sIncludes, sViewsWithIds));
  }
  private CompassBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Passes 0 observable fields, then the views in the base constructor's order rather than slot
    // order. For example, tvX comes from slot 12 and tvY from slot 11, matching their entries in
    // sViewsWithIds. The CompassView argument is the view registered under compassDrawer in slot
    // 8.
    super(_bindingComponent, _root, 0
        , (AccelerometerView) _bindings[9]
        , (CompassView) _bindings[8]
        , (FrameLayout) _bindings[7]
        , (ImageView) _bindings[14]
        , (ImageView) _bindings[13]
        , (ImageView) _bindings[2]
        , (ImageView) _bindings[3]
        , (ImageView) _bindings[23]
        , (ImageView) _bindings[17]
        , (FrameLayout) _bindings[28]
        , (LinearLayout) _bindings[27]
        , (ConstraintLayout) _bindings[26]
        , (ConstraintLayout) _bindings[1]
        , (ConstraintLayout) _bindings[15]
        , (ConstraintLayout) _bindings[22]
        , (LinearLayout) _bindings[4]
        , (ConstraintLayout) _bindings[16]
        , (TextView) _bindings[5]
        , (TextView) _bindings[6]
        , (TextView) _bindings[10]
        , (TextView) _bindings[19]
        , (TextView) _bindings[20]
        , (TextView) _bindings[21]
        , (TextView) _bindings[18]
        , (TextView) _bindings[24]
        , (TextView) _bindings[25]
        , (TextView) _bindings[12]
        , (TextView) _bindings[11]
        );
    // Slot 0 is the root view; its tag is reset to null once it has been mapped.
    this.root = (ConstraintLayout) _bindings[0];
    this.root.setTag(null);

    // Records this binding on the root so the library can find it again from the view;
    // invalidateAll then schedules the first executeBindings.
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so any id is accepted and nothing is stored.
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero means a rebind was requested after the last executeBindings cleared the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written; clearing the flag is all that marks the binding as up to date.
      mDirtyFlags = 0;
    }
  }
}
