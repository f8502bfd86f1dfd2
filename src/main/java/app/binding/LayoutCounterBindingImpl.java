/*
 * Binds two nullable icon resource ids to the left and right image views of the counter layout.
 * Each setter stores its id, sets its dirty bit (left 0x1, right 0x2) and schedules a rebind.
 * executeBindings then reloads only the icon whose own bit, or the full-rebind bit 0x4, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.ui.ViewExtensionsKt;

public class LayoutCounterBindingImpl extends LayoutCounterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final ImageView leftIcon;

  private final ImageView rightIcon;

  static {
    sIncludes = null;
    // No views are found by id. The root and both icons are located by their tags and fill slots 0
    // to 2 of the three-slot array.
    sViewsWithIds = null;
  }

  public LayoutCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.leftIcon = (android.widget.ImageView) bindings[1];
    this.leftIcon.setTag(null);
    this.rightIcon = (android.widget.ImageView) bindings[2];
    this.rightIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
      // Maps each known variable id to its setter; unknown ids return false.
      if (15 == variableId) {
        setLeftIconRes((Integer) variable);
      }
      else if (14 == variableId) {
        setRightIconRes((Integer) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setRightIconRes(Integer RightIconRes) {
    this.rightIconRes = RightIconRes;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  public void setLeftIconRes(Integer LeftIconRes) {
    this.leftIconRes = LeftIconRes;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a setter running during this pass still
    // leaves a bit for the next rebind.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer leftIconRes = this.leftIconRes;
    java.lang.Integer rightIconRes = this.rightIconRes;

    // Example: after setLeftIconRes alone the flags are 0x1. Then 0x1 & 0x5 is nonzero, so only
    // the left icon reloads, while 0x1 & 0x6 is zero, so the right icon is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewExtensionsKt.bindImageUrl(this.leftIcon, null, null, null, leftIconRes, null, null, null, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewExtensionsKt.bindImageUrl(this.rightIcon, null, null, null, rightIconRes, null, null, null, null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): leftIconRes
      flag 1 (0x2L): rightIconRes
      flag 2 (0x4L): null
    flag mapping end*/
}
