/*
 * Binds a layout that holds a single ViewPager2 to LayoutPagerBinding. The public constructor maps
 * a two-slot array, with the ConstraintLayout root in slot 0 and the pager, found by id, in slot
 * 1. The private constructor passes the pager up and keeps the root. No variables or observed
 * fields exist, so rebinding only clears mDirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralretia.vn.compass.R;

public class ViewPagerBinding extends LayoutPagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 1);
  }

  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public ViewPagerBinding(DataBindingComponent _bindingComponent, View _root) {
    // 2 covers the root slot and the single id slot.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }
  private ViewPagerBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (ViewPager2) _bindings[1]
        );
    // Slot 0 must be a ConstraintLayout or the cast fails at construction.
    this.mboundView0 = (ConstraintLayout) _bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id reports success and nothing is stored, because the layout declares no variables.
    return true;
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
