/*
 * Binds the congratulations layout and shows the two images of the chosen compass model.
 * setVariable routes incoming values to setHandler or setCompass, and setCompass sets a dirty bit
 * and asks for a rebind. executeBindings then reads the model once and passes its azimuth image
 * and compass image values to bindImageUrl for the top and center images. The dirty flags are
 * shared by the setters and the rebind pass under a lock on this object. The handler is stored,
 * but no view is updated from it here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.ui.congratulations_set_compass.FragmentClickHandler;
import com.ralretia.vn.data.models.ModelCompass;

public class ActivityCongratulationsBinding extends ActivityCongratulationsBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are not in this map, so mapBindings fills those two images from binding
        // tags in the layout. That is why the constructor clears their tags.
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.tvCongratulation, 3);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.tvCongratulationDes, 4);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.layoutChangeOther, 5);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.ivChangeOther, 6);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.ivEndOther, 7);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.layoutBackToMain, 8);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.ivHome, 9);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.ivEnd, 10);
        sViewsWithIds.put(com.ralretia.vn.compass.R.id.containerAds, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivCompassCenter;

    public ActivityCongratulationsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCongratulationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivCompassTop.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // ivCompassCenter has no field in the base class, so this private field is the only
        // reference the binding keeps to it.
        this.ivCompassCenter = (android.widget.ImageView) bindings[2];
        this.ivCompassCenter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 8 and 16 leave both variables untouched and return false, which tells the
        // caller the variable does not belong to this layout.
        if (8 == variableId) {
            setHandler((FragmentClickHandler) variable);
        }
        else if (16 == variableId) {
            setCompass((ModelCompass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable FragmentClickHandler Handler) {
        // Stores the handler without setting a dirty bit or requesting a rebind.
        this.mHandler = Handler;
    }
    @Override
    public void setCompass(@Nullable ModelCompass Compass) {
        this.mCompass = Compass;
        synchronized(this) {
            // Bit 0x2 marks the compass as changed. Together with 0x4 from invalidateAll it forms
            // the 0x6 mask that executeBindings tests.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The constructor's call replaces the initial -1 with
                // it, and because it falls inside the 0x6 mask, the first pass fills both images.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs meanwhile
            // therefore sets its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ralretia.vn.data.models.ModelCompass compass = mCompass;
        int compassGetCompassTop = 0;
        int compassGetCompassCenter = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null compass leaves both values at 0. For example, after setCompass(null) the
                // pass sees 0x2, skips both getters and calls bindImageUrl with 0 for each image.
                if (compass != null) {
                    compassGetCompassTop = compass.getImageAzimuth();
                    compassGetCompassCenter = compass.getImageCOmpass();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.ralretia.vn.compass.ui.ViewExtensionsKt.bindImageUrl(this.ivCompassTop, null, null, null, compassGetCompassTop, null, null, null, null);
            com.ralretia.vn.compass.ui.ViewExtensionsKt.bindImageUrl(this.ivCompassCenter, null, null, null, compassGetCompassCenter, null, null, null, null);
        }
    }
}
