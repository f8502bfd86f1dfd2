/*
 * Builds a settings screen from six included row bindings, four from item_setting_normal and two
 * from item_setting_button, plus a back image and two titles. It holds no variables of its own. It
 * links each row as a contained binding and passes the lifecycle owner down. Its own
 * executeBindings runs each row's pending bindings. It reports pending work if it or any row has
 * some, and it invalidates every row along with itself.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralretia.vn.compass.R;

public class SettingBinding extends SettingsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Twelve slots: slot 0 is the root, slots 1 and 2 are the two LinearLayouts that contain
        // the includes, slots 3 to 8 are the included rows, and slots 9 to 11 are views found by
        // resource id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        // The four normal rows sit inside slot 1 and take slots 3 to 6. For each included view,
        // mapBindings binds it against the given layout id and puts the child binding in its slot.
        INCLUDES.setIncludes(1,
                new String[]{"item_setting_normal", "item_setting_normal", "item_setting_normal", "item_setting_normal"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.item_setting_normal, R.layout.item_setting_normal,
                        R.layout.item_setting_normal, R.layout.item_setting_normal});
        // The two button rows sit inside slot 2 and take slots 7 and 8. The constructor casts
        // these to AbstractSwitchItemBinding, while slots 3 to 6 become
        // AbstractSettingItemBinding.
        INCLUDES.setIncludes(2,
                new String[]{"item_setting_button", "item_setting_button"},
                new int[]{7, 8},
                new int[]{R.layout.item_setting_button,
                        R.layout.item_setting_button});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image_view_back, 9);
        VIEW_IDS.put(R.id.title_setting, 10);
        VIEW_IDS.put(R.id.title_options, 11);
    }

    @NonNull
    private final FrameLayout mRoot;
    private long mDirtyFlags;

    public SettingBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private SettingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments are picked by slot index to match SettingsBaseBinding's parameter order, where
        // rows and layouts are not in slot order.
        super(bindingComponent, root, 6, (ImageView) bindings[9], (AbstractSettingItemBinding) bindings[6],
                (AbstractSettingItemBinding) bindings[3], (AbstractSwitchItemBinding) bindings[7], (LinearLayout) bindings[2],
                (AbstractSettingItemBinding) bindings[5], (LinearLayout) bindings[1],
                (AbstractSettingItemBinding) bindings[4], (AbstractSwitchItemBinding) bindings[8], (TextView) bindings[11],
                (TextView) bindings[10]);
        this.mDirtyFlags = -1L;
        // setContainedBinding links each row to this binding, so a rebind a row requests is routed
        // through this one. All six rows are linked before invalidateAll runs.
        this.setContainedBinding(this.itemFirst);
        this.setContainedBinding(this.itemSecond);
        this.setContainedBinding(this.itemThird);
        this.layoutFirst.setTag((Object) null);
        this.setContainedBinding(this.itemFourth);
        this.layoutSecond.setTag((Object) null);
        this.setContainedBinding(this.itemFifth);
        this.setContainedBinding(this.itemSixth);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Passes the same owner to every row so their lifecycle-aware observers follow this screen. A
     * row added to the layout needs a line here too.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemSecond.setLifecycleOwner(lifecycleOwner);
        this.itemFifth.setLifecycleOwner(lifecycleOwner);
        this.itemFourth.setLifecycleOwner(lifecycleOwner);
        this.itemFirst.setLifecycleOwner(lifecycleOwner);
        this.itemThird.setLifecycleOwner(lifecycleOwner);
        this.itemSixth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id; no variables are stored here.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every change, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The parent has no views of its own to update. Its pass clears its flag and then runs
        // each row's pending bindings in the order listed.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.itemSecond);
        ViewDataBinding.executeBindingsOn(this.itemFifth);
        ViewDataBinding.executeBindingsOn(this.itemFourth);
        ViewDataBinding.executeBindingsOn(this.itemFirst);
        ViewDataBinding.executeBindingsOn(this.itemThird);
        ViewDataBinding.executeBindingsOn(this.itemSixth);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Each row is asked in turn, and the first with pending work ends the check with true.
        // False means neither this binding nor any row has work.
        if (this.itemSecond.hasPendingBindings()) {
            return true;
        }
        if (this.itemFifth.hasPendingBindings()) {
            return true;
        }
        if (this.itemFourth.hasPendingBindings()) {
            return true;
        }
        if (this.itemFirst.hasPendingBindings()) {
            return true;
        }
        if (this.itemThird.hasPendingBindings()) {
            return true;
        }
        if (this.itemSixth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 64 (0x40) as the only flag, then invalidates every row so the next pass rebinds
            // all six.
            this.mDirtyFlags = 64L;
        }
        this.itemSecond.invalidateAll();
        this.itemFifth.invalidateAll();
        this.itemFourth.invalidateAll();
        this.itemFirst.invalidateAll();
        this.itemThird.invalidateAll();
        this.itemSixth.invalidateAll();
        // The rebind is requested last, after every row has been marked dirty.
        this.requestRebind();
    }
}
