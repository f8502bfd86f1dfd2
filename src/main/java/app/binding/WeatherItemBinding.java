/*
 * Shows one forecast day. A label drives the date and weekday texts, and a weather response plus a
 * day index select a ForeCastDayKt that drives the icon and the temperature text. Each setter
 * stores its value, sets one dirty bit under the lock, notifies listeners and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose inputs changed;
 * bit 0x8, set by invalidateAll, forces both groups to update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.ui.ViewExtensionsKt;
import com.ralretia.vn.data.models.ForeCastDayKt;
import com.ralretia.vn.data.models.WeatherResponseKt;

import java.util.List;

public class WeatherItemBinding extends WeatherItemBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is looked up by id; all five slots are located without an id table.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final FrameLayout frameLayout;

  /* flag mapping
      flag 0 (0x1L): dayIndex
      flag 1 (0x2L): weather
      flag 2 (0x4L): dayLabel
    flag mapping end*/
  private long mDirtyFlags = -1;

  public WeatherItemBinding(DataBindingComponent _bindingComponent, View _root) {
    // Five slots: the FrameLayout root in 0 and the four views in 1 to 4.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }
  private WeatherItemBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) _bindings[2]
        , (TextView) _bindings[1]
        , (ImageView) _bindings[3]
        , (TextView) _bindings[4]
        );
    this.textDate.setTag(null);
    this.textDay.setTag(null);
    this.imageIcon.setTag(null);
    this.frameLayout = (FrameLayout) _bindings[0];
    this.frameLayout.setTag(null);
    this.textTemperature.setTag(null);

    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The ids 12, 19 and 2 match the ids the setters pass to notifyPropertyChanged. Any other id
    // returns false, so the caller knows nothing was applied. A value of the wrong type fails the
    // cast with ClassCastException.
    if (12 == variableId) {
      setDayIndex((java.lang.Integer) variable);
    }
    else if (19 == variableId) {
      setWeather((com.ralretia.vn.data.models.WeatherResponseKt) variable);
    }
    else if (2 == variableId) {
      setDayLabel((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDayLabel(String dayLabel) {
    this.dayLabel = dayLabel;
    synchronized(this) {
      // Bit 0x4 only feeds the date texts; the forecast lookup is skipped when this is the only
      // change.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void setDayIndex(Integer dayIndex) {
    this.dayIndex = dayIndex;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  public void setWeather(WeatherResponseKt weather) {
    this.weather = weather;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies above the three variable bits and is part of both masks, 0xb and 0xc, so the next
      // pass recomputes every view.
      mDirtyFlags = 0x8L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer dayIndex = this.dayIndex;
    WeatherResponseKt weather = this.weather;
    java.lang.String dayLabel = this.dayLabel;
    // Stays null when the lookup block is skipped. The icon block uses the same mask, so null
    // reaches the views only when weather or its list is null.
    ForeCastDayKt foreCastDayKt = null;

    // 0xb is 0x1 | 0x2 | 0x8: a new dayIndex, a new weather or invalidateAll. For example, after
    // only setDayLabel, dirtyFlags is 0x4 and 0x4 & 0xb is 0, so this block and the icon block are
    // skipped.
    if ((dirtyFlags & 0xbL) != 0) {

        // safeUnbox turns a null dayIndex into 0, so the first forecast day is used until an index
        // is set.
        int foreCastDay = ViewDataBinding.safeUnbox(dayIndex);

        List<ForeCastDayKt> weatherForeCastDayList = null;
        if (weather != null) {
            weatherForeCastDayList = weather.getForeCastDays();
        }

        if (weatherForeCastDayList != null) {
            // dayIndex must lie within the forecast list, since List.get throws for any index
            // outside 0 to size minus 1.
            foreCastDayKt = weatherForeCastDayList.get(foreCastDay);
        }
    }
    // 0xc is 0x4 | 0x8: a new dayLabel or invalidateAll. After only setDayIndex(2), dirtyFlags is
    // 0x1 and 0x1 & 0xc is 0, so the texts keep their previous values.
    if ((dirtyFlags & 0xcL) != 0) {

        ViewExtensionsKt.setDayOfMonthText(textDate, dayLabel);
        ViewExtensionsKt.setDayOfWeekText(textDay, dayLabel);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Receives null when weather or its forecast list is null.
        ViewExtensionsKt.loadWeatherIcon(imageIcon, foreCastDayKt);
        ViewExtensionsKt.setTemperatureRangeText(textTemperature, foreCastDayKt);
    }
  }
}
