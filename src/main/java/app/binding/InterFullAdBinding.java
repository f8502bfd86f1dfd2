/*
 * Binds the full-screen ad dialog layout to DialogInterFullBinding and marks an inner frame as
 * loading on a full rebind. Four slots are mapped: the root in 0, an inner FrameLayout in 1 that
 * only this class keeps, and adContainer and ivClose in 2 and 3. executeBindings copies and clears
 * mDirtyFlags under the lock, then calls ViewExtensionsKt.setShowLoading when bit 0x1 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.ViewExtensionsKt;

public class InterFullAdBinding extends DialogInterFullBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1 has no id entry, so the inner frame is located without one and its tag is reset after
   * mapping.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adContainer, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
  }

  // views
  private final FrameLayout adFrame;

  private final ConstraintLayout root;

  private long mDirtyFlags = -1;

  public InterFullAdBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }
  private InterFullAdBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Passes the id-keyed slots 2 and 3 up as adContainer and ivClose; slot 1 stays in this class.
    super(_bindingComponent, _root, 0
        , (FrameLayout) _bindings[2]
        , (ImageView) _bindings[3]
        );
    this.root = (ConstraintLayout) _bindings[0];
    this.root.setTag(null);
    this.adFrame = (FrameLayout) _bindings[1];
    this.adFrame.setTag(null);

    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 comes from the initial -1 or from invalidateAll. There is no setter, so the loading
    // state is pushed only on those passes and is never switched off here.
    if ((dirtyFlags & 0x1L)  != 0) {
      ViewExtensionsKt.setShowLoading(adFrame, true);
    }
  }
}
