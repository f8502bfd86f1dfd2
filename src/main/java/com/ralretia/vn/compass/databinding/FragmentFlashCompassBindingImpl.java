/*
 * Fills the flash compass binding's view fields from an inflated tree and pushes the weather value
 * into three views. mapBindings uses the static id table to place views into a 24-slot array, and
 * the private constructor casts each slot into the base class's parameter order. setWeather and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then calls the icon, description and temperature adapters in
 * BindingAdapterKt if either bit was set.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.R;

public class FragmentFlashCompassBindingImpl extends FragmentFlashCompassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 23 come from this table. Slots 1, 2 and 3 have no entry here; the constructor
        // casts them to ivCurrentDescriptionIcon, tvCurrentTemp and tvCurrentDescription, the
        // three views the adapters update.
        sViewsWithIds.put(R.id.layoutHeader, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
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
        sViewsWithIds.put(R.id.ivOnOffFlash, 19);
        sViewsWithIds.put(R.id.btnSOS, 20);
        sViewsWithIds.put(R.id.layout_button, 21);
        sViewsWithIds.put(R.id.epoxyFlashMode, 22);
        sViewsWithIds.put(R.id.layout_ads, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFlashCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 24, one more than the highest slot of 23, which leaves slot 0 for the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentFlashCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order: slot 12 goes first as
        // accelerometerView and slot 14 goes last as tvY. A wrong index fails with
        // ClassCastException only when the types differ.
        super(bindingComponent, root, 0
            , (com.ralretia.vn.compass.utils.view.AccelerometerView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (com.ralretia.vn.compass.utils.view.CompassView) bindings[11]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[22]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // Once mapping is done, the tags on the three expression-driven views and the root are
        // cleared, and setRootTag then marks the root with this binding.
        this.ivCurrentDescriptionIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCurrentDescription.setTag(null);
        this.tvCurrentTemp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, leaving only bit 0x2. executeBindings
                // treats that bit like a weather change, so the first pass runs all three adapters
                // even while weather is still null.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 20 is the weather variable, the same id setWeather passes to notifyPropertyChanged;
        // any other id returns false.
        if (20 == variableId) {
            setWeather((com.ralretia.vn.data.models.WeatherResponseKt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeather(@Nullable com.ralretia.vn.data.models.WeatherResponseKt Weather) {
        // The value is stored before the bit is set, so the rebind that the bit triggers reads the
        // new value.
        this.mWeather = Weather;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll: flags of 0x2 become 0x3, and a single
            // pass covers both.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 20 are notified and a rebind is scheduled, even if the same
        // object is set again.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock, so a setWeather arriving during the
            // adapter calls sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Weather is read once, so all three adapters see the same object, which may be null.
        com.ralretia.vn.data.models.WeatherResponseKt weather = mWeather;

        // The mask 0x3 covers both bits, 0x1 from setWeather and 0x2 from invalidateAll. With
        // flags of 0, the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
                com.ralretia.vn.compass.ui.BindingAdapterKt.loadIconWeatherLive(this.ivCurrentDescriptionIcon, weather);
                com.ralretia.vn.compass.ui.BindingAdapterKt.setTextDescLive(this.tvCurrentDescription, weather);
                com.ralretia.vn.compass.ui.BindingAdapterKt.setCurrentTemp(this.tvCurrentTemp, weather);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weather
        flag 1 (0x2L): null
    flag mapping end*/
}
