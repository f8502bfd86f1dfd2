/*
 * Finds the thirty-three identified views of the compass screen in an inflated tree and hands them
 * to the parent class, without binding any variable or expression. The id table gives each view a
 * slot index. mapBindings fills an array of 34 slots with slot 0 as the root, and the constructor
 * casts each slot to its declared type in the parent's parameter order. The dirty-flag methods
 * still follow the ViewDataBinding contract, but executeBindings has nothing to apply and only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public class CompassBinding3 extends AbstractCompassBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices run from 1 to 33 with no gaps, and slot 0 is kept for the root, which is why 34
        // is passed as the count. A new view needs a new index here, a larger count and a new
        // argument in the matching position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvAppName, 3);
        sViewsWithIds.put(R.id.icKingIAP, 4);
        sViewsWithIds.put(R.id.icTym, 5);
        sViewsWithIds.put(R.id.ivFlash, 6);
        sViewsWithIds.put(R.id.layout_text_compass, 7);
        sViewsWithIds.put(R.id.textViewBigNumber, 8);
        sViewsWithIds.put(R.id.textViewBigSW, 9);
        sViewsWithIds.put(R.id.frame_layout, 10);
        sViewsWithIds.put(R.id.compassDrawer, 11);
        sViewsWithIds.put(R.id.accelerometerView, 12);
        sViewsWithIds.put(R.id.text_view_get_location, 13);
        sViewsWithIds.put(R.id.tvY, 14);
        sViewsWithIds.put(R.id.tvX, 15);
        sViewsWithIds.put(R.id.imageCompassNew, 16);
        sViewsWithIds.put(R.id.imageAzi, 17);
        sViewsWithIds.put(R.id.layoutInfoMagnetic, 18);
        sViewsWithIds.put(R.id.layoutTrueHeading, 19);
        sViewsWithIds.put(R.id.ivTrueHeading, 20);
        sViewsWithIds.put(R.id.tvTitleTrueHeading, 21);
        sViewsWithIds.put(R.id.textViewNumber, 22);
        sViewsWithIds.put(R.id.textViewPermission, 23);
        sViewsWithIds.put(R.id.textViewSW, 24);
        sViewsWithIds.put(R.id.layoutMagnetic, 25);
        sViewsWithIds.put(R.id.ivMagnetic, 26);
        sViewsWithIds.put(R.id.tvTitletvUt, 27);
        sViewsWithIds.put(R.id.tvUt, 28);
        sViewsWithIds.put(R.id.layout_button, 29);
        sViewsWithIds.put(R.id.image_view_map, 30);
        sViewsWithIds.put(R.id.image_view_change_compass, 31);
        sViewsWithIds.put(R.id.image_view_location, 32);
        sViewsWithIds.put(R.id.layout_ads, 33);
    }
    private final ConstraintLayout mRoot;

    public CompassBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private CompassBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not index order. For example,
        // R.id.layoutHeader maps to 1, so bindings[1] is cast to ConstraintLayout and passed as
        // layoutHeader, the seventeenth view argument. A view of another type at any id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.ralretia.vn.compass.utils.view.AccelerometerView) bindings[12]
            , (com.ralretia.vn.compass.utils.view.CompassView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is the root itself; after its tag is cleared, setRootTag records this binding on
        // the root so DataBindingUtil can find it from that view.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Runs only after every view is stored, leaving the single pending bit 0x1 for the first
        // pass.
        invalidateAll();
    }

    /**
     * Starts with every bit set, yet the constructor's invalidateAll runs after this initializer
     * and leaves just 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No layout variables exist, so any id is reported as set and its value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero watched fields no change can arrive; false tells the base class no rebind is
        // needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no views to update, a pass only clears the pending bit, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until the next executeBindings clears the bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
