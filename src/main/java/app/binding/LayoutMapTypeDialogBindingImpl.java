/*
 * Concrete binding for the map type dialog, whose root is a FrameLayout rather than a
 * ConstraintLayout. Eleven ids fill slots 1 to 11 of a twelve-slot array, and the constructor
 * reorders those slots into the base class's parameters. With no variables bound, the dirty word
 * just records a pending first pass until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public class LayoutMapTypeDialogBindingImpl extends LayoutMapTypeDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final FrameLayout rootFrame;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots go title, then close, then each option's card, check and label together. Default uses
    // slots 3 to 5, satellite 6 to 8, and terrain 9 to 11.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.btnClose, 2);
    sViewsWithIds.put(R.id.btnDefault, 3);
    sViewsWithIds.put(R.id.checkDefault, 4);
    sViewsWithIds.put(R.id.tvDefault, 5);
    sViewsWithIds.put(R.id.btnSatellite, 6);
    sViewsWithIds.put(R.id.checkSatellite, 7);
    sViewsWithIds.put(R.id.tvSatellite, 8);
    sViewsWithIds.put(R.id.btnTerrain, 9);
    sViewsWithIds.put(R.id.checkTerrain, 10);
    sViewsWithIds.put(R.id.tvTerrain, 11);
  }

  public LayoutMapTypeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LayoutMapTypeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 must be the FrameLayout root; a root of another type would fail this cast.
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    // Every id is accepted and its value dropped, as no variable fields exist.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
