/*
 * Concrete binding for the home layout that keeps the current-weather icon, description and
 * temperature views in step with the weather variable. Construction maps 28 views into slots,
 * passes them to the base fields and calls invalidateAll. setWeather, or setVariable with id 20,
 * sets a dirty bit and schedules a rebind. executeBindings then snapshots and clears the bits
 * under the object lock. If the weather bit or the invalidate-all bit was set, it passes the
 * current weather to three adapter calls in BindingAdapterKt.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 4 to 27 hold views found by id, slots 1 to 3 hold the icon, temperature and
        // description views, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView_Setting, 4);
        sViewsWithIds.put(R.id.layout_title, 5);
        sViewsWithIds.put(R.id.tvTrueHeading, 6);
        sViewsWithIds.put(R.id.magneticField, 7);
        sViewsWithIds.put(R.id.textViewNumber, 8);
        sViewsWithIds.put(R.id.textViewSW, 9);
        sViewsWithIds.put(R.id.tvUt, 10);
        sViewsWithIds.put(R.id.layout_text_compass, 11);
        sViewsWithIds.put(R.id.textViewBigNumber, 12);
        sViewsWithIds.put(R.id.textViewBigSW, 13);
        sViewsWithIds.put(R.id.frame_layout, 14);
        sViewsWithIds.put(R.id.compassDrawer, 15);
        sViewsWithIds.put(R.id.accelerometerView, 16);
        sViewsWithIds.put(R.id.text_view_get_location, 17);
        sViewsWithIds.put(R.id.tvY, 18);
        sViewsWithIds.put(R.id.tvX, 19);
        sViewsWithIds.put(R.id.imageCompassNew, 20);
        sViewsWithIds.put(R.id.imageAzi, 21);
        sViewsWithIds.put(R.id.layout_button, 22);
        sViewsWithIds.put(R.id.image_view_map, 23);
        sViewsWithIds.put(R.id.image_view_change_compass, 24);
        sViewsWithIds.put(R.id.image_view_location, 25);
        sViewsWithIds.put(R.id.image_view_weather, 26);
        sViewsWithIds.put(R.id.layout_ads, 27);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: the root plus 27 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralretia.vn.compass.utils.view.AccelerometerView) bindings[16]
            , (com.ralretia.vn.compass.utils.view.CompassView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags on the three bound views and the root once they are held in fields.
        this.ivCurrentDescriptionIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCurrentDescription.setTag(null);
        this.tvCurrentTemp.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings fills the weather views even
        // if setWeather is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything; it is kept apart from the weather bit 0x1 so a
                // forced refresh doesn't depend on a weather change.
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
        // 20 is the binding id of the "weather" variable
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
        // The field is written outside the lock; only the dirty bits are synchronized.
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the new weather before the views refresh on the
        // scheduled rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a setWeather that arrives during
        // this pass sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralretia.vn.data.models.WeatherResponseKt weather = mWeather;
        // Example: right after construction the flags are 0x2, and after a setWeather they are
        // 0x3; either value masked with 0x3 is non-zero, so all three adapters run with the
        // current weather, which may be null and is passed as is.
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
