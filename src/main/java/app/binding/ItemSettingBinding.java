/*
 * Binds a label, three Boolean flags and a click listener to a settings row, with one dirty bit
 * per setter: 0x1 label, 0x2 active, 0x4 selected, 0x8 listener, 0x10 highlighted, plus 0x20 for a
 * full invalidation. executeBindings takes the bits in one locked swap and tests them with masks
 * that each include 0x20. A single invalidation therefore refreshes every view, while a setter
 * touches only its own views. Selection drives the icon's activated state and the label color,
 * active hides the divider, highlighted hides the bottom view, and the listener is installed on
 * the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.hdrate.R;
import com.ralretia.vn.compass.ui.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSettingBinding extends ItemSettingBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // VIEW_IDS is null, so mapBindings finds all five slots through binding tags rather than
        // resource ids.
        VIEW_IDS = null;
    }

    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public ItemSettingBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ItemSettingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is the root. Slots 1 to 4 hold the label, the bottom view, the divider and the
        // icon, in that index order.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[1], (View) bindings[3], (View) bindings[2]);
        this.mDirtyFlags = -1L;
        // Every bound view, including the root, has its binding tag cleared before setRootTag
        // attaches this binding to the root.
        this.imageIcon.setTag((Object) null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.textLabel.setTag((Object) null);
        this.viewDivider.setTag((Object) null);
        this.viewBottom.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // variable ids: 9 = label, 5 = active, 3 = selected, 11 = click listener, 6 = highlighted
        boolean variableSet = true;
        if (9 == variableId) {
            this.setLabel((String) variable);
        } else if (5 == variableId) {
            this.setActive((Boolean) variable);
        } else if (3 == variableId) {
            this.setSelected((Boolean) variable);
        } else if (11 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (6 == variableId) {
            this.setHighlighted((Boolean) variable);
        } else {
            // An id not listed returns false, so the caller can tell the variable is not part of
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(@Nullable final Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Each setter follows the same order: store the value, set a bit under the lock, notify
        // observers of the variable id, then schedule a rebind. The value has to be stored first
        // so that the scheduled pass reads it.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setActive(@Nullable final Boolean active) {
        this.mActive = active;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setHighlighted(@Nullable final Boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setLabel(@Nullable final String label) {
        this.mText = label;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String text = this.mText;
        final Boolean active = this.mActive;
        final Boolean isSelected = this.mSelected;
        final View.OnClickListener clickListener = this.mClickListener;
        final Boolean highlighted = this.mHighlighted;
        boolean touchable = false;
        if ((dirtyFlags & 0x22L) != 0x0L) {
            // safeUnbox maps null to false, so a null active flag gives touchable true and leaves
            // the divider visible. Example: setActive(true) sets 0x2, this test passes, touchable
            // becomes false and the divider is hidden.
            touchable = !ViewDataBinding.safeUnbox(active);
        }
        final long dirtyFlags2 = dirtyFlags & 0x24L;
        boolean isSelectedI = false;
        int dirtyFlags3 = 0;
        if (dirtyFlags2 != 0L) {
            isSelectedI = ViewDataBinding.safeUnbox(isSelected);
            if (dirtyFlags2 != 0L) {
                if (isSelectedI) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // dirtyFlags3 holds the resolved label color: the ffce75 color resource when selected,
            // the white resource otherwise, both resolved against textLabel.
            dirtyFlags3 = (isSelectedI ? ViewDataBinding.getColorFromResource(this.textLabel, R.color.ffce75) : ViewDataBinding.getColorFromResource(this.textLabel, R.color.white));
        }
        final long dirtyFlags4 = dirtyFlags & 0x28L;
        final long dirtyFlags5 = dirtyFlags & 0x30L;
        boolean touchableI = false;
        if (dirtyFlags5 != 0L) {
            // Same null-as-false rule: a null or false highlighted value keeps the bottom view
            // visible, and true hides it.
            touchableI = !ViewDataBinding.safeUnbox(highlighted);
        }
        // Icon state and label color share the 0x24 test, so they always change together.
        if ((dirtyFlags & 0x24L) != 0x0L) {
            ViewExtensionsKt.setActivatedAndLayout(this.imageIcon, isSelectedI);
            this.textLabel.setTextColor(dirtyFlags3);
        }
        if (dirtyFlags4 != 0x0L) {
            // The listener goes on the row's root through setOnSafeClickListener, and only when
            // 0x8 or 0x20 is set.
            ViewExtensionsKt.setOnSafeClickListener(this.mRoot, clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textLabel, text);
        }
        if ((dirtyFlags & 0x22L) != 0x0L) {
            ViewExtensionsKt.setVisible(this.viewDivider, touchable);
        }
        if (dirtyFlags5 != 0x0L) {
            ViewExtensionsKt.setVisible(this.viewBottom, touchableI);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x20, which is part of every mask tested in executeBindings, so the
            // next pass rebinds all five views.
            this.mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }
}
