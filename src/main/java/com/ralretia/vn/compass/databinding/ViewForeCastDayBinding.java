/*
 * Declares the binding for a single forecast-day item view: it exposes the item's four child views
 * and holds three bindable inputs (a weather object, an index string and a position). Subclasses
 * supply the setters, which mark what changed and schedule a rebind. The static inflate and bind
 * methods all resolve to the view_fore_cast_day layout, and the overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.data.models.WeatherResponseKt;

public abstract class ViewForeCastDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final ImageView ivCurrentDescriptionIcon;

  @NonNull
  public final TextView tvTemp;

  /**
   * Read-only to callers through getWeather; it is changed only through the abstract setWeather,
   * so that the subclass can record the change before it is bound.
   */
  @Bindable
  protected WeatherResponseKt mWeather;

  @Bindable
  protected String mIndex;

  /**
   * Kept boxed so that it can be null; the subclass turns a null value into 0 when it uses it as a
   * list index.
   */
  @Bindable
  protected Integer mPos;

  protected ViewForeCastDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayOfMonth, TextView dayOfWeek, ImageView ivCurrentDescriptionIcon,
      TextView tvTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayOfMonth = dayOfMonth;
    this.dayOfWeek = dayOfWeek;
    this.ivCurrentDescriptionIcon = ivCurrentDescriptionIcon;
    this.tvTemp = tvTemp;
  }

  public abstract void setWeather(@Nullable WeatherResponseKt weather);

  @Nullable
  public WeatherResponseKt getWeather() {
    return mWeather;
  }

  public abstract void setIndex(@Nullable String index);

  @Nullable
  public String getIndex() {
    return mIndex;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @NonNull
  public static ViewForeCastDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewForeCastDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated view is not attached, so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ViewForeCastDayBinding>inflateInternal(inflater, R.layout.view_fore_cast_day, null, false, component);
  }

  @NonNull
  public static ViewForeCastDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewForeCastDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewForeCastDayBinding>inflateInternal(inflater, R.layout.view_fore_cast_day, root, attachToRoot, component);
  }

  @NonNull
  public static ViewForeCastDayBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewForeCastDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a view that was already inflated from view_fore_cast_day and casts the binding that is
    // returned for that layout to this type.
    return (ViewForeCastDayBinding)bind(component, view, R.layout.view_fore_cast_day);
  }
}
