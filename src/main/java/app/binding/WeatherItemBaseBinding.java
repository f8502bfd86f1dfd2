/*
 * Declares the four views of a weather item and the three values it displays: a day label, a
 * weather response and an index into its forecast days. The subclass setters fill the protected
 * fields, and its executeBindings reads them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.data.models.WeatherResponseKt;

public abstract class WeatherItemBaseBinding extends ViewDataBinding {
  public final TextView textDate;

  public final TextView textDay;

  public final ImageView imageIcon;

  public final TextView textTemperature;

  protected String dayLabel;

  protected WeatherResponseKt weather;

  /**
   * Boxed, so it can be null; the subclass unboxes null to 0 when it picks a forecast day.
   */
  protected Integer dayIndex;

  protected WeatherItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDate, TextView textDay, ImageView imageIcon, TextView textTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDate = textDate;
    this.textDay = textDay;
    this.imageIcon = imageIcon;
    this.textTemperature = textTemperature;
  }
}
