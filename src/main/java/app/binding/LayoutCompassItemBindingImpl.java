/*
 * Binds one compass model and one click listener to an item row. Each setter stores its value,
 * sets its own dirty bit (compass 0x1, listener 0x2), notifies observers and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * inputs changed. invalidateAll sets bit 0x4, which both the 0x5 and 0x6 masks include, so the
 * first pass refreshes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.ViewExtensionsKt;
import com.ralretia.vn.data.models.ModelCompass;

public class LayoutCompassItemBindingImpl extends LayoutCompassItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, and the constructor then narrows it to the full-rebind bit through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final ImageView iconLeft;

  private final ImageView iconRight;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the divider is looked up by id, in slot 5. Slots 1 to 4 hold the tagged icon, left
    // icon, right icon and title, and slot 0 holds the root.
    sViewsWithIds.put(R.id.view_line, 5);
  }

  public LayoutCompassItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutCompassItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.icon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconLeft = (android.widget.ImageView) bindings[2];
    this.iconLeft.setTag(null);
    this.iconRight = (android.widget.ImageView) bindings[3];
    this.iconRight.setTag(null);
    this.title.setTag(null);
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
      // Routes a variable id to its setter. Any other id returns false, so the caller learns this
      // binding has no such variable.
      if (16 == variableId) {
        setCompass((ModelCompass) variable);
      }
      else if (11 == variableId) {
        setClickListener((View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  public void setCompass(ModelCompass Compass) {
    this.compass = Compass;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and then zeroed inside the lock. A setter called during this pass
    // therefore sets a fresh bit and gets its own rebind.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.ralretia.vn.data.models.ModelCompass compass = this.compass;
    java.lang.String uiTitle = null;
    android.view.View.OnClickListener clickListener = this.clickListener;
    int colorTitle = 0;
    int CompassStartIcon = 0;
    boolean selectedCompass = false;
    int CompassIcon = 0;

    // Mask 0x5 covers the compass bit and the full-rebind bit. With a null compass the defaults
    // stay: both icons get resource 0, the title gets null text, and the right icon is passed
    // false.
    if ((dirtyFlags & 0x5L) != 0) {

      if (compass != null) {
              // read compass.selected
          selectedCompass = compass.isSelected();

              // read compass.iconLeft
          CompassStartIcon = compass.getIconLeft();
              // read compass.title
          uiTitle = compass.getTitle();
              // read compass.icon
          CompassIcon = compass.getIcon();
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(selectedCompass) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }

          // read compass.selected ? @color/ffce75 : @color/white
          colorTitle = getColorFromResource(title, selectedCompass ? com.android.hdrate.R.color.ffce75 : com.android.hdrate.R.color.white);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewExtensionsKt.bindImageUrl(this.icon, null, null, null, CompassIcon, null, null, null, null);
      ViewExtensionsKt.bindImageUrl(this.iconLeft, null, null, null, CompassStartIcon, null, null, null, null);
      // The right icon is shown only for a selected compass.
      ViewExtensionsKt.setVisible(this.iconRight, selectedCompass);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, uiTitle);
      // colorTitle was resolved from the ffce75 color resource when the compass is selected and
      // from white otherwise. A null compass counts as not selected.
      this.title.setTextColor(colorTitle);
    }
    // Mask 0x6 covers the listener bit and the full-rebind bit. Changing the compass alone
    // therefore leaves the click listener untouched.
    if ((dirtyFlags & 0x6L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }
  /* flag mapping
      flag 0 (0x1L): compass
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): null
      flag 3 (0x8L): compass.selected ? @color/ffce75 : @color/white
      flag 4 (0x10L): compass.selected ? @color/ffce75 : @color/white
    flag mapping end*/
}
