/*
 * Concrete binding for the location layout. mapBindings walks the root's view tree and places each
 * view listed in the id table at its slot, with the root at slot 0. The constructor then passes
 * slots 1 to 15 to the base class. With no variables bound, the dirty word only marks a pending
 * first pass, which executeBindings just clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public class LayoutLocationBindingImpl extends LayoutLocationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this table, not the base constructor's parameter order. For example,
    // ivLocation is slot 1 but the second argument, and image_view_back is slot 2 but the first.
    sViewsWithIds.put(R.id.ivLocation, 1);
    sViewsWithIds.put(R.id.image_view_back, 2);
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.layoutLocation, 4);
    sViewsWithIds.put(R.id.layout_lat_long, 5);
    sViewsWithIds.put(R.id.layout_lat, 6);
    sViewsWithIds.put(R.id.text_view_lat, 7);
    sViewsWithIds.put(R.id.layout_long, 8);
    sViewsWithIds.put(R.id.text_view_long, 9);
    sViewsWithIds.put(R.id.layout_altitude, 10);
    sViewsWithIds.put(R.id.text_view_alt, 11);
    sViewsWithIds.put(R.id.layout_address, 12);
    sViewsWithIds.put(R.id.text_view_address, 13);
    sViewsWithIds.put(R.id.text_view_button, 14);
    sViewsWithIds.put(R.id.layout_ads, 15);
  }

  public LayoutLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The array size 16 is one root slot plus the fifteen ids in the table, so every slot in the
    // table must stay below this size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private LayoutLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's lookup tag. setRootTag then records this binding on the root view so it
    // can be found from that view later.
    this.rootLayout.setTag(null);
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
    // With no variable fields, every id is accepted and its value dropped.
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
