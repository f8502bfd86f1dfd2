/*
 * Maps an onboarding layout into nine slots: slot 0 is the root and slots 1 to 8 come from the ids
 * registered below. Slots 1 to 8 go to OnboardingBaseBinding in that class's parameter order. No
 * variables exist, so executeBindings only clears the flag set by invalidateAll and touches no
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;
import com.ralretia.vn.compass.R;

public class OnboardingBinding extends OnboardingBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ivTop, 1);
        VIEW_IDS.put(R.id.layoutText, 2);
        VIEW_IDS.put(R.id.tvTitle, 3);
        VIEW_IDS.put(R.id.tvContent, 4);
        VIEW_IDS.put(R.id.layoutNext, 5);
        VIEW_IDS.put(R.id.indicator, 6);
        VIEW_IDS.put(R.id.tvNext, 7);
        VIEW_IDS.put(R.id.adsContainer, 8);
    }

    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public OnboardingBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private OnboardingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot index per argument: ads container 8, indicator 6, top image 1, next area 5, text
        // column 2, content 4, next label 7, title 3.
        super(bindingComponent, root, 0, (FrameLayout) bindings[8], (PageIndicatorView) bindings[6], (ImageView) bindings[1],
                (ConstraintLayout) bindings[5], (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[7],
                (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then reports false.
            this.mDirtyFlags = 0L;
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
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
