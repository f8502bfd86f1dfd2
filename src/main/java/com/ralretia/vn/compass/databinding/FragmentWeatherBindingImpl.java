/*
 * Binds a weather response to a weather screen's views. setWeather stores the model, and
 * executeBindings later reads it, takes the first three forecast entries and passes each to
 * binding adapters for the current-conditions and per-day views. The setters and executeBindings
 * share a 64-bit dirty mask, guarded by locking on the instance. Bit 0x1 means the weather
 * changed, and 0x2 means a full rebind, which invalidateAll sets and which also writes the fixed
 * day labels. The constructor maps the root's view tree into a 20-slot array, hands the typed
 * views to the superclass and schedules the first bind.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.data.models.WeatherResponseKt;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topBar, 13);
        sViewsWithIds.put(R.id.btnBack, 14);
        sViewsWithIds.put(R.id.groupLiveWeather, 15);
        sViewsWithIds.put(R.id.btnViewLiveWeather, 16);
        sViewsWithIds.put(R.id.groupForeCastWeather, 17);
        sViewsWithIds.put(R.id.btnViewForeCastDayWeather, 18);
        sViewsWithIds.put(R.id.containerAds, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 must exceed the highest slot used, 19, so that every index the private
        // constructor casts exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. The local field
        // count of 0 means no observable fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that were used to find these views while mapping the layout.
        this.ivCurrentDescriptionIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCurrentDescription.setTag(null);
        this.tvCurrentLocation.setTag(null);
        this.tvCurrentTemp.setTag(null);
        this.tvMaxTemp.setTag(null);
        this.tvMinTemp.setTag(null);
        this.tvSecondDay.setTag(null);
        this.tvTempSecondDay.setTag(null);
        this.tvTempThirdDay.setTag(null);
        this.tvTempToday.setTag(null);
        this.tvThirdDay.setTag(null);
        this.tvToday.setTag(null);
        // Links the root view back to this binding before the first bind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough because executeBindings tests
                // 0x3 for the weather-dependent views and 0x2 for the day labels, so every branch
                // runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the only variable this layout accepts. Any other id returns false to tell the
        // caller the value was not applied.
        if (20 == variableId) {
            setWeather((WeatherResponseKt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeather(@Nullable WeatherResponseKt Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings rerun every weather-dependent adapter but not
            // the fixed day labels.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A setter that runs during this pass sets
        // a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.ralretia.vn.data.models.ForeCastDayKt> weatherFcd = null;
        com.ralretia.vn.data.models.WeatherResponseKt weather = mWeather;
        com.ralretia.vn.data.models.ForeCastDayKt weatherDay3 = null;
        com.ralretia.vn.data.models.ForeCastDayKt weatherDay2 = null;
        com.ralretia.vn.data.models.ForeCastDayKt weatherDay1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (weather != null) {
                    // read weather.fcd
                    weatherFcd = weather.getFcd();
                }


                // When the list is non-null, indexes 0, 1 and 2 are read without a size check, so
                // the list must hold at least three entries. A null weather or null list leaves
                // all three days null.
                if (weatherFcd != null) {
                    // read weather.fcd.get(0)
                    weatherDay1 = weatherFcd.get(0);
                    // read weather.fcd.get(1)
                    weatherDay2 = weatherFcd.get(1);
                    // read weather.fcd.get(2)
                    weatherDay3 = weatherFcd.get(2);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Adapters receive null values when weather or its forecast is null, so they still run
            // and must cope with that. Day 1 feeds today's max, min and range text, and days 2 and
            // 3 feed the next two range texts.
            com.ralretia.vn.compass.ui.BindingAdapterKt.loadIconWeatherLive(this.ivCurrentDescriptionIcon, weather);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setTextDescLive(this.tvCurrentDescription, weather);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setTextStation(this.tvCurrentLocation, weather);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setCurrentTemp(this.tvCurrentTemp, weather);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setMaxTempDay(this.tvMaxTemp, weatherDay1);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setMinTemp(this.tvMinTemp, weatherDay1);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setMinMaxTemp(this.tvTempSecondDay, weatherDay2);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setMinMaxTemp(this.tvTempThirdDay, weatherDay3);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setMinMaxTemp(this.tvTempToday, weatherDay1);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // These labels depend only on the constant offsets "0", "1" and "2". They are written
            // only on a full rebind (0x2), not on each weather change.
            com.ralretia.vn.compass.ui.BindingAdapterKt.setDayOfWeek(this.tvSecondDay, "1");
            com.ralretia.vn.compass.ui.BindingAdapterKt.setDayOfWeek(this.tvThirdDay, "2");
            com.ralretia.vn.compass.ui.BindingAdapterKt.setDayOfWeek(this.tvToday, "0");
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable field is ever registered, so there is no
        // change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weather
        flag 1 (0x2L): null
    flag mapping end*/
}
