/*
 * Binds the compass screen layout by finding its twenty child views by resource id and handing
 * them to the base class as typed fields. It also keeps a dirty-flag word that tells the data
 * binding runtime whether a rebind is pending. The public constructor calls mapBindings, which
 * walks the view tree once and fills an array with the root in slot 0 and each id from
 * sViewsWithIds at its mapped slot. The private constructor casts those slots into place. The
 * layout has no binding variables, so executeBindings clears the flags and sets no view property.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCompassBinding extends ActivityCompassBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The slots run from 1 to 20 with no
        // gaps, and slot 0 is kept for the root. A view added here needs a new slot number, a
        // matching cast below and a larger array size in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.layoutHeader, 1);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.ivBack, 2);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.ivFlash, 3);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.layout_text_compass, 4);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.textViewBigNumber, 5);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.textViewBigSW, 6);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.frame_layout, 7);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.compassDrawer, 8);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.accelerometerView, 9);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.text_view_get_location, 10);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.tvY, 11);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.tvX, 12);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.imageCompassNew, 13);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.imageAzi, 14);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.layoutInfoMagnetic, 15);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.ivOnOffFlash, 16);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.btnSOS, 17);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.layout_button, 18);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.epoxyFlashMode, 19);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.layout_ads, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCompassBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 21 is the root in slot 0 plus the twenty mapped slots, so it must
        // stay one above the highest slot number in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCompassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the numbers in sViewsWithIds, not by field order. For example,
        // ivBack comes from slot 2 and tvX from slot 12, so renumbering a view in the map means
        // changing its cast here as well.
        super(bindingComponent, root, 0
            , (com.ralretia.vn.compass.utils.view.AccelerometerView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (com.ralretia.vn.compass.utils.view.CompassView) bindings[8]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[19]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, before setRootTag attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1 with every bit set. The constructor's call to invalidateAll then replaces it
     * with 1 before any rebind runs.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored, since this layout declares no variables.
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind pass is still due. The lock matches the writes in
            // invalidateAll and executeBindings, so the 64-bit value is read whole.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // The bit is set before requestRebind, so a pass scheduled by that call finds work
                // pending.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work of a rebind here, and it is what makes
            // hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
