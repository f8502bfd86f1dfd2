/*
 * Implements the forecast-day binding with a dirty-bit scheme: setPos, setWeather and setIndex
 * each set their own bit (0x1, 0x2, 0x4), and invalidateAll sets 0x8. executeBindings takes and
 * clears the bits under the lock, then refreshes only the view groups whose inputs changed. The
 * weather and position together pick one forecast entry, and the index string drives the two day
 * labels.
 */
package com.ralretia.vn.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.data.models.WeatherResponseKt;

public class ViewForeCastDayBindingImpl extends ViewForeCastDayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ViewForeCastDayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // No ids need extra mapping, so the 5-slot array holds only the root and the four tagged child
    // views.
    this(bindingComponent, root, ViewForeCastDayBindingImpl.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewForeCastDayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.dayOfMonth.setTag(null);
    this.dayOfWeek.setTag(null);
    this.ivCurrentDescriptionIcon.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTemp.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the bit that both masks in executeBindings include, so one invalidation refreshes
        // every view.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids checked here are the same ones each setter passes to notifyPropertyChanged; any
    // other id returns false, meaning the variable is not part of this layout.
    if (12 == variableId) {
      setPos((Integer) variable);
    }
    else if (20 == variableId) {
      setWeather((WeatherResponseKt) variable);
    }
    else if (2 == variableId) {
      setIndex((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPos(@Nullable Integer Pos) {
    this.mPos = Pos;
    synchronized(this) {
      // The bit is ORed in rather than assigned, so changes that arrive before the next pass
      // accumulate.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setWeather(@Nullable WeatherResponseKt Weather) {
    this.mWeather = Weather;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setIndex(@Nullable String Index) {
    this.mIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals after the flags are taken, so the whole pass works from one
    // set of values.
    java.lang.Integer pos = mPos;
    com.ralretia.vn.data.models.WeatherResponseKt weather = mWeather;
    java.lang.String index = mIndex;
    // read weather.getFcd().get(safeUnbox(pos))
    com.ralretia.vn.data.models.ForeCastDayKt weatherFcdGetPosInt = null;

    // 0xb is 0x1|0x2|0x8: the forecast entry is only looked up again when pos, weather or a full
    // invalidation changed.
    if ((dirtyFlags & 0xbL) != 0) {
        // read weather != null
      boolean weatherJavaLangObjectNull = false;
      // read safeUnbox(pos)
      int posInt = 0;
      // read weather.getFcd()
      java.util.List<com.ralretia.vn.data.models.ForeCastDayKt> weatherFcd = null;

      weatherJavaLangObjectNull = (weather) != (null);
      // With a null weather the entry stays null, and that null is what the icon and temperature
      // adapters receive.
      if (weatherJavaLangObjectNull) {


        // safeUnbox yields 0 for a null pos, so a missing position selects the first entry; any
        // pos value must be a valid index into the list from getFcd.
        posInt = androidx.databinding.ViewDataBinding.safeUnbox(pos);

        weatherFcd = weather.getFcd();

        weatherFcdGetPosInt = ((weatherFcd != null) ? (weatherFcd.get(posInt)) : null);
      }
    }
    // 0xc is 0x4|0x8. For example, calling only setIndex leaves flags at 0x4: 0x4 & 0xc is
    // non-zero, so the labels update, while 0x4 & 0xb is 0, so the icon and temperature are left
    // unchanged.
    if ((dirtyFlags & 0xcL) != 0) {
      com.ralretia.vn.compass.ui.BindingAdapterKt.setDayOfMonth(this.dayOfMonth, index);
      com.ralretia.vn.compass.ui.BindingAdapterKt.setDayOfWeek(this.dayOfWeek, index);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      com.ralretia.vn.compass.ui.BindingAdapterKt.loadIconWeatherByDay(this.ivCurrentDescriptionIcon, weatherFcdGetPosInt);
      com.ralretia.vn.compass.ui.BindingAdapterKt.setMinMaxTemp(this.tvTemp, weatherFcdGetPosInt);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
