/*
 * Binds a live-weather layout to one weather model. The constructor gathers the layout's views
 * into a slot array and passes them to the parent. It then calls invalidateAll so that a first
 * pass is due. setWeather stores the model and sets bit 0x1, and invalidateAll sets bit 0x2. After
 * requestRebind, executeBindings takes and clears those bits under the lock, then pushes values
 * from the model into twelve views through static functions in BindingAdapterKt. The only state
 * shared between these calls is mWeather and mDirtyFlags.
 */
package com.ralretia.vn.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public class FragmentLiveWeatherBindingImpl extends FragmentLiveWeatherBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These six views, slots 13 to 18,
        // have no expression and are found by id. Slots 0 to 12 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 13);
        sViewsWithIds.put(R.id.btnBack, 14);
        sViewsWithIds.put(R.id.groupCurrentDescription, 15);
        sViewsWithIds.put(R.id.groupCurrentTemp, 16);
        sViewsWithIds.put(R.id.tvTemp, 17);
        sViewsWithIds.put(R.id.containerAds, 18);
    }
    /**
     * Held here because executeBindings writes to the root and to the weather icon in slot 2.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentLiveWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, giving slots 0 to 18, which matches the highest index used in
        // sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLiveWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, and onFieldChange returns false
        // regardless. The casts must follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this bound view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCurrentDescription.setTag(null);
        this.tvCurrentLocation.setTag(null);
        this.tvCurrentTemp.setTag(null);
        this.tvLiveHumidity.setTag(null);
        this.tvLivePressure.setTag(null);
        this.tvLiveRain.setTag(null);
        this.tvLiveUV.setTag(null);
        this.tvLiveVisibility.setTag(null);
        this.tvLiveWind.setTag(null);
        this.tvMaxTemp.setTag(null);
        this.tvMinTemp.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if setWeather
        // is never called. In that case weather is null and each adapter receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setWeather and executeBindings also change. 0x2 is
        // the full-refresh bit, separate from the 0x1 weather bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is accepted, the same id that setWeather passes to notifyPropertyChanged. Any
        // other id returns false and leaves state unchanged. A value of the wrong type for id 20
        // throws ClassCastException at the cast.
        if (20 == variableId) {
            setWeather((com.ralretia.vn.data.models.WeatherResponseKt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeather(@Nullable com.ralretia.vn.data.models.WeatherResponseKt Weather) {
        // The field is written before the bit is set, so the pass that sees the bit also reads the
        // new model.
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 20, then schedules a rebind. Bits are ORed in, so a
        // pending pass sees every change made since the last one.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a setWeather that arrives during the
        // pass sets bits for a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mWeather is read once into a local, so every view in this pass sees the same model.
        com.ralretia.vn.data.models.WeatherResponseKt weather = mWeather;
        com.ralretia.vn.data.models.CurrentWeatherKt cw = null;
        java.util.List<com.ralretia.vn.data.models.ForeCastDayKt> foreCastDayKtList = null;
        com.ralretia.vn.data.models.ForeCastDayKt fcd = null;

        // 0x3 covers both the weather bit and the refresh bit. For example, after setWeather alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // When weather is null, cw, the list and fcd all stay null, and the adapters get
                // null.
                if (weather != null) {
                    // read weather.currentWeather
                    cw = weather.getCurrentWeather();
                    // read weather.fcd
                    foreCastDayKtList = weather.getFcd();
                }


                // Only the first forecast-day entry feeds the humidity, pressure, rain, UV, wind
                // and min/max temperature views.
                if (foreCastDayKtList != null) {
                    // read weather.fcd.get(0)
                    fcd = foreCastDayKtList.get(0);
                }
        }
        // This is the same mask as above, so with one variable any dirty state updates all twelve
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralretia.vn.compass.ui.BindingAdapterKt.loadIconWeatherLive(this.mboundView2, weather);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setTextDescLive(this.tvCurrentDescription, weather);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setTextStation(this.tvCurrentLocation, weather);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setCurrentTemp(this.tvCurrentTemp, weather);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setAvgHumidity(this.tvLiveHumidity, fcd);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setPressure(this.tvLivePressure, fcd);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setRain(this.tvLiveRain, fcd);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setUV(this.tvLiveUV, fcd);
            // Visibility comes from the current-weather part, not from the forecast day.
            com.ralretia.vn.compass.ui.BindingAdapterKt.setVisibility(this.tvLiveVisibility, cw);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setWind(this.tvLiveWind, fcd);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setMaxTempDay(this.tvMaxTemp, fcd);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setMinTemp(this.tvMinTemp, fcd);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
