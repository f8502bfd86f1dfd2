/*
 * Links the fragment_home_new layout to a navigation object whose settings handler is attached to
 * the settings icon. The constructor fills a five-slot view array, passes four views up and
 * invalidates so a first pass runs. setNavigation, or setVariable with id 8, raises bit 0x1 and
 * schedules a rebind. When either bit is set, executeBindings clears the flags under the lock and
 * reads the handler from the current navigation.
 */
package com.ralretia.vn.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.home_new_ui.HomeNewNavigation;

public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the header, list and ads container are located by id. The settings icon in slot 1
        // and the root in slot 0 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 2);
        sViewsWithIds.put(R.id.epoxyHome, 3);
        sViewsWithIds.put(R.id.containerAds, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root, the settings icon and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        this.ivSettingHome.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full pass. Overwriting instead of OR-ing is harmless, because
            // either bit leads to the same work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the generated binding id of the navigation variable
        if (8 == variableId) {
            setNavigation((HomeNewNavigation) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNavigation(@Nullable HomeNewNavigation Navigation) {
        this.mNavigation = Navigation;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 8 matches the id setVariable accepts, so observers of this property are told
        // of the change.
        notifyPropertyChanged(8);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step makes a setter running during this
            // pass schedule its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeNewNavigation navigation = mNavigation;
        View.OnClickListener navigationOnClickSettings = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null navigation leaves the listener null, so the icon's earlier click handler is
            // removed instead of being kept.
            if (navigation != null) {
                navigationOnClickSettings = navigation.getOnClickSettings();
            }
            // The listener is reassigned on every qualifying pass, even if the handler object has
            // not changed.
            this.ivSettingHome.setOnClickListener(navigationOnClickSettings);
        }
    }
}
