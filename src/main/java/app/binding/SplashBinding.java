/*
 * Maps a splash layout into nine slots and hands all of them to SplashBaseBinding, with slot 0,
 * the root itself, as the motion layout. It stores a SplashViewModel passed under variable id 18
 * but binds nothing from it. executeBindings only clears the flag that invalidateAll sets, so
 * every view keeps whatever the layout or other code gives it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.splash.SplashViewModel;

public class SplashBinding extends SplashBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 1 to 8 come from these resource ids; slot 0 is the root and needs no entry.
        INCLUDES = null;
        (VIEW_IDS = new SparseIntArray()).put(R.id.image_background, 1);
        SplashBinding.VIEW_IDS.put(R.id.view, 2);
        SplashBinding.VIEW_IDS.put(R.id.layout_icon, 3);
        SplashBinding.VIEW_IDS.put(R.id.ivIcon, 4);
        SplashBinding.VIEW_IDS.put(R.id.text_name_app, 5);
        SplashBinding.VIEW_IDS.put(R.id.linearLayout, 6);
        SplashBinding.VIEW_IDS.put(R.id.text_adss, 7);
        SplashBinding.VIEW_IDS.put(R.id.progress_bar_loading, 8);
    }

    private long mDirtyFlags;

    public SplashBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, SplashBinding.INCLUDES, SplashBinding.VIEW_IDS));
    }

    private SplashBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The root in slot 0 is passed as splashMotion, so this class keeps no separate root field
        // and clears the root's tag through that field.
        super(bindingComponent, root, 0, (MotionLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (ProgressBar) bindings[8], (TextView) bindings[7], (TextView) bindings[5], (View) bindings[2]);
        this.mDirtyFlags = -1L;
        this.splashMotion.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 18 is the view model variable id
        if (18 == variableId) {
            this.setViewModel((SplashViewModel) variable);
        } else {
            // Any id other than 18 returns false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final SplashViewModel viewModel) {
        // Stores the model only: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on the model, so the pass consists of resetting the flag.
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
            // Sets 2 (0x2) as the only flag, then schedules a pass that clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
