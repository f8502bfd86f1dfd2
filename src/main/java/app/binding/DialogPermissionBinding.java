/*
 * Binds the nine-view dialog layout declared by DialogOpenSettingLocationBinding. The public
 * constructor maps the inflated tree into a ten-slot array; the private one casts slots 1 to 9,
 * passes them up, and keeps slot 0 as the root. With no variables or observed fields, the rebind
 * cycle only sets and clears mDirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public class DialogPermissionBinding extends DialogOpenSettingLocationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 9; slot 0 is reserved for the root, giving the array length 10 used
   * below.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view_icon, 1);
    sViewsWithIds.put(R.id.image_cancel, 2);
    sViewsWithIds.put(R.id.view_line, 3);
    sViewsWithIds.put(R.id.text_view_title, 4);
    sViewsWithIds.put(R.id.first_dot, 5);
    sViewsWithIds.put(R.id.text_view_content, 6);
    sViewsWithIds.put(R.id.second_dot, 7);
    sViewsWithIds.put(R.id.text_view_content2, 8);
    sViewsWithIds.put(R.id.text_view_ok, 9);
  }

  // views
  private final ConstraintLayout root;

  /**
   * All bits stay set until the constructor's invalidateAll narrows the value to 0x1;
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1;

  public DialogPermissionBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
  }
  private DialogPermissionBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Order follows the base constructor, not the slot numbers. firstDot is slot 5, imageCancel
    // slot 2 and imageViewIcon slot 1, and viewLine in slot 3 is passed as a plain View.
    super(_bindingComponent, _root, 0
        , (TextView) _bindings[5]
        , (ImageView) _bindings[2]
        , (ImageView) _bindings[1]
        , (TextView) _bindings[7]
        , (TextView) _bindings[6]
        , (TextView) _bindings[8]
        , (TextView) _bindings[9]
        , (TextView) _bindings[4]
        , (View) _bindings[3]
        );
    // The root is cast to ConstraintLayout, so the layout's top element must be one or the
    // constructor throws ClassCastException.
    this.root = (ConstraintLayout) _bindings[0];
    this.root.setTag(null);

    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id without storing anything, since the layout declares none.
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
      // Only clears the flag; no view is written during a rebind.
      mDirtyFlags = 0;
    }
  }
}
