/*
 * Links a compass home screen layout to a weather object. The constructor collects 37 views
 * through the id table, hands them to the parent class, and marks everything dirty so a first pass
 * runs. Setting the weather, either directly or through setVariable with id 20, raises bit 0x1 in
 * the dirty flags and schedules a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the object lock. If either bit was set, it
 * passes the current weather to three adapter calls that fill the icon, description and
 * temperature views.
 */
package com.ralretia.vn.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.BindingAdapterKt;
import com.ralretia.vn.data.models.WeatherResponseKt;

public class FragmentHomeModifyBindingImpl extends FragmentHomeModifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array. Slot 0 is the root, and slots
        // 1 to 3 are left out because those views are located by their binding tags, as the
        // setTag(null) calls on them show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvAppName, 6);
        sViewsWithIds.put(R.id.icKingIAP, 7);
        sViewsWithIds.put(R.id.icTym, 8);
        sViewsWithIds.put(R.id.ivFlash, 9);
        sViewsWithIds.put(R.id.layout_text_compass, 10);
        sViewsWithIds.put(R.id.textViewBigNumber, 11);
        sViewsWithIds.put(R.id.textViewBigSW, 12);
        sViewsWithIds.put(R.id.frame_layout, 13);
        sViewsWithIds.put(R.id.compassDrawer, 14);
        sViewsWithIds.put(R.id.accelerometerView, 15);
        sViewsWithIds.put(R.id.text_view_get_location, 16);
        sViewsWithIds.put(R.id.tvY, 17);
        sViewsWithIds.put(R.id.tvX, 18);
        sViewsWithIds.put(R.id.imageCompassNew, 19);
        sViewsWithIds.put(R.id.imageAzi, 20);
        sViewsWithIds.put(R.id.layoutInfoMagnetic, 21);
        sViewsWithIds.put(R.id.layoutTrueHeading, 22);
        sViewsWithIds.put(R.id.ivTrueHeading, 23);
        sViewsWithIds.put(R.id.tvTitleTrueHeading, 24);
        sViewsWithIds.put(R.id.textViewNumber, 25);
        sViewsWithIds.put(R.id.textViewPermission, 26);
        sViewsWithIds.put(R.id.textViewSW, 27);
        sViewsWithIds.put(R.id.layoutMagnetic, 28);
        sViewsWithIds.put(R.id.ivMagnetic, 29);
        sViewsWithIds.put(R.id.tvTitletvUt, 30);
        sViewsWithIds.put(R.id.tvUt, 31);
        sViewsWithIds.put(R.id.layout_button, 32);
        sViewsWithIds.put(R.id.image_view_map, 33);
        sViewsWithIds.put(R.id.image_view_change_compass, 34);
        sViewsWithIds.put(R.id.image_view_location, 35);
        sViewsWithIds.put(R.id.layout_ads, 36);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a changed weather and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size: the root at 0 plus slots 1 through 36. Any id added to the table
        // needs a slot below this size, or the size must grow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private FragmentHomeModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
              (com.ralretia.vn.compass.utils.view.AccelerometerView) bindings[15],
              (com.ralretia.vn.compass.utils.view.CompassView) bindings[14],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
              (android.widget.ImageView) bindings[7],
              (android.widget.ImageView) bindings[8],
              (android.widget.ImageView) bindings[20],
              (android.widget.ImageView) bindings[19],
              (android.widget.FrameLayout) bindings[34],
              (android.widget.FrameLayout) bindings[35],
              (android.widget.FrameLayout) bindings[33],
              (android.widget.ImageView) bindings[5],
              (android.widget.ImageView) bindings[1],
              (android.widget.ImageView) bindings[9],
              (android.widget.ImageView) bindings[29],
              (android.widget.ImageView) bindings[23],
              (android.widget.FrameLayout) bindings[36],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[32],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[21],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[28],
              (android.widget.LinearLayout) bindings[10],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[22],
              (android.widget.TextView) bindings[11],
              (android.widget.TextView) bindings[12],
              (android.widget.TextView) bindings[16],
              (android.widget.TextView) bindings[25],
              (android.widget.TextView) bindings[26],
              (android.widget.TextView) bindings[27],
              (android.widget.TextView) bindings[6],
              (android.widget.TextView) bindings[3],
              (android.widget.TextView) bindings[2],
              (android.widget.TextView) bindings[24],
              (android.widget.TextView) bindings[30],
              (android.widget.TextView) bindings[31],
              (android.widget.TextView) bindings[18],
              (android.widget.TextView) bindings[17]
        );
        // Clearing the binding tags once the views are located leaves the tag of these views free
        // for other use.
        this.ivCurrentDescriptionIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCurrentDescription.setTag(null);
        this.tvCurrentTemp.setTag(null);
        // Storing this binding on the root lets a later bind call on the same view find it.
        // invalidateAll then forces the first pass, so the three views are filled even before any
        // weather is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1 bit. That loses nothing, because
            // executeBindings handles both bits the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock the writers use, so a flag raised on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the generated binding id of the weather variable
        if (20 == variableId) {
            setWeather((WeatherResponseKt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The value is stored before the flag is raised, so the scheduled pass reads the new weather.
     * Null is accepted and passed unchanged to the adapters.
     */
    public void setWeather(@Nullable WeatherResponseKt Weather) {
        this.mWeather = Weather;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 20 matches the id setVariable accepts, so registered property observers
        // learn of the change.
        notifyPropertyChanged(20);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags to zero inside the lock means a setter that races with this pass
            // raises a fresh bit and schedules another rebind, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeatherResponseKt weather = mWeather;
        // Mask 0x3 covers both bits. Flags of 0x2 after construction and 0x1 after setWeather both
        // pass, so the views refresh in either case.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterKt.loadIconWeatherLive(this.ivCurrentDescriptionIcon, weather);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setTextDescLive(this.tvCurrentDescription, weather);
            com.ralretia.vn.compass.ui.BindingAdapterKt.setCurrentTemp(this.tvCurrentTemp, weather);
        }
    }
}
