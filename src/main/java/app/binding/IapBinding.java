/*
 * Binds a scrolling dialog layout to the fields of LayoutIapDialogBinding and, on a full rebind,
 * hands two fixed drawables to its two images through ViewExtensionsKt.bindImageUrl. The public
 * constructor maps nine slots. Slot 0 is the NestedScrollView root, slots 3 to 8 are found by id,
 * and slots 1 and 2 are the images, which have no id entry. mDirtyFlags, guarded by the instance
 * lock, decides whether executeBindings does any work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.ViewExtensionsKt;
import androidx.appcompat.content.res.AppCompatResources;

public class IapBinding extends LayoutIapDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only slots 3 to 8 are keyed by id. Slots 1 and 2 are located by mapBindings without an id, so
   * their tags are reset in the constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCancelIAp, 3);
    sViewsWithIds.put(R.id.layoutDecription, 4);
    sViewsWithIds.put(R.id.layoutPrice, 5);
    sViewsWithIds.put(R.id.tvPrice, 6);
    sViewsWithIds.put(R.id.tvBuy, 7);
    sViewsWithIds.put(R.id.tvTermService, 8);
  }

  // views
  private final NestedScrollView scrollView;

  private long mDirtyFlags = -1;

  public IapBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
  }
  private IapBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (ImageView) _bindings[1]
        , (ImageView) _bindings[3]
        , (LinearLayout) _bindings[4]
        , (ImageView) _bindings[2]
        , (LinearLayout) _bindings[5]
        , (TextView) _bindings[7]
        , (TextView) _bindings[6]
        , (TextView) _bindings[8]
        );
    // imageLeft and imageThird are the base fields filled from slots 1 and 2; their tags are
    // cleared once mapped.
    this.imageLeft.setTag(null);
    this.imageThird.setTag(null);
    this.scrollView = (NestedScrollView) _bindings[0];
    this.scrollView.setTag(null);

    setRootTag(_root);
    // Sets mDirtyFlags to 0x1 and schedules a rebind, so the drawables are applied without the
    // caller setting anything.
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
    // Copies the flags and clears them under the lock. A bit set while the views are being written
    // is then kept for the next pass rather than lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 comes only from the initial -1 or from invalidateAll, so the drawables are set on
    // the first pass and after each invalidateAll.
    if ((dirtyFlags & 0x1L)  != 0) {
      // AppCompatResources.getDrawable resolves each drawable with that image's own context; the
      // other bindImageUrl arguments are all null.
      ViewExtensionsKt.bindImageUrl(imageLeft, null, null, null, null, AppCompatResources.getDrawable(this.imageLeft.getContext(), R.drawable.img_iap_top), null, null, null);
      ViewExtensionsKt.bindImageUrl(imageThird, null, null, null, null, AppCompatResources.getDrawable(this.imageThird.getContext(), R.drawable.img_content_iap), null, null, null);
    }
  }
}
