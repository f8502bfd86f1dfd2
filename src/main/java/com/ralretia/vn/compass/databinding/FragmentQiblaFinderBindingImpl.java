/*
 * Binds the Qibla finder screen's layout: a static table assigns view IDs to slots, the public
 * constructor has mapBindings fill a 17-slot array from the inflated tree, and the private
 * constructor passes those views to the parent class. The class stores no variables and observes
 * no fields. Its only state is a dirty flag, which invalidateAll sets, hasPendingBindings reads
 * and executeBindings clears. Construction ends with invalidateAll so that one binding pass is
 * scheduled.
 */
package com.ralretia.vn.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.utils.view.CompassView2;

public class FragmentQiblaFinderBindingImpl extends FragmentQiblaFinderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so IDs start at 1: R.id.tbCompass takes slot 1 and
        // R.id.layoutAds takes slot 16. That gives 17 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbCompass, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnFlash, 3);
        sViewsWithIds.put(R.id.tvArs, 4);
        sViewsWithIds.put(R.id.tvTimeLeft, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.compassDrawer, 7);
        sViewsWithIds.put(R.id.btnLocation, 8);
        sViewsWithIds.put(R.id.ivLocation, 9);
        sViewsWithIds.put(R.id.tvCurrentLocation, 10);
        sViewsWithIds.put(R.id.tvDistance, 11);
        sViewsWithIds.put(R.id.layout_button, 12);
        sViewsWithIds.put(R.id.image_view_map, 13);
        sViewsWithIds.put(R.id.image_view_change_compass, 14);
        sViewsWithIds.put(R.id.image_view_location, 15);
        sViewsWithIds.put(R.id.layoutAds, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentQiblaFinderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array, one entry per ID in sViewsWithIds plus the
        // root, before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentQiblaFinderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. The casts must follow the parent
        // constructor's parameter order: slot 2, btnBack, goes first as an ImageView, and slot 1,
        // tbCompass, is passed as a plain View.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[8]
            , (CompassView2) bindings[7]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[13]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[16]
            , (ConstraintLayout) bindings[12]
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so a later lookup from that view returns this instance.
        setRootTag(root);
        // The field initializer left every bit set; this replaces that with bit 0 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use when
        // writing them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data here, so a pass only clears the flags, and hasPendingBindings
        // stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
