/*
 * Connects the fragment_location_info layout to its binding when no expressions are bound. The
 * constructor maps fifteen views by id into a sixteen-slot array and passes them, by index, to the
 * parent. After that, the dirty flag only records that a first pass is due. executeBindings just
 * clears it, because no view receives a value here.
 */
package com.ralretia.vn.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public class FragmentLocationInfoBindingImpl extends FragmentLocationInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout. Slot 0 is the root ConstraintLayout, which is not in
        // this map.
        sViewsWithIds.put(R.id.ivLocation, 1);
        sViewsWithIds.put(R.id.image_view_back, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.layoutLocation, 4);
        sViewsWithIds.put(R.id.layout_lat_long, 5);
        sViewsWithIds.put(R.id.layout_lat, 6);
        sViewsWithIds.put(R.id.text_view_lat, 7);
        sViewsWithIds.put(R.id.layout_long, 8);
        sViewsWithIds.put(R.id.text_view_long, 9);
        sViewsWithIds.put(R.id.layout_altitude, 10);
        sViewsWithIds.put(R.id.text_view_alt, 11);
        sViewsWithIds.put(R.id.layout_address, 12);
        sViewsWithIds.put(R.id.text_view_address, 13);
        sViewsWithIds.put(R.id.text_view_button, 14);
        sViewsWithIds.put(R.id.layout_ads, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLocationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus ids 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLocationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the sViewsWithIds entry of the view passed. For example,
        // imageViewBack is bindings[2] because image_view_back maps to 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single 0x1 bit, so hasPendingBindings reports true until the first
        // executeBindings.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, so the id and value are ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. The lock keeps this in step with invalidateAll and
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
