/*
 * Base type for the location screen layout. It holds fifteen views as final fields: back and
 * location images, container layouts for latitude, longitude, altitude, address and their
 * grouping, an ads frame, and text views for each value, a button and one more label. The fields
 * are assigned once in the constructor, and the type carries no variable fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutLocationBinding extends ViewDataBinding {
  public final ImageView imageViewBack;

  public final ImageView ivLocation;

  public final LinearLayout layoutAddress;

  public final FrameLayout layoutAds;

  public final LinearLayout layoutAltitude;

  public final LinearLayout layoutLat;

  public final LinearLayout layoutLatLong;

  public final LinearLayout layoutLocation;

  public final LinearLayout layoutLong;

  public final TextView textView;

  public final TextView textViewAddress;

  public final TextView textViewAlt;

  public final TextView textViewButton;

  public final TextView textViewLat;

  public final TextView textViewLong;

  /**
   * Parameters are in alphabetical order of field name, not in the order of views in the layout.
   * The subclass casts each array slot to match this order.
   */
  protected LayoutLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBack, ImageView ivLocation, LinearLayout layoutAddress,
      FrameLayout layoutAds, LinearLayout layoutAltitude, LinearLayout layoutLat,
      LinearLayout layoutLatLong, LinearLayout layoutLocation, LinearLayout layoutLong,
      TextView textView, TextView textViewAddress, TextView textViewAlt, TextView textViewButton,
      TextView textViewLat, TextView textViewLong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.ivLocation = ivLocation;
    this.layoutAddress = layoutAddress;
    this.layoutAds = layoutAds;
    this.layoutAltitude = layoutAltitude;
    this.layoutLat = layoutLat;
    this.layoutLatLong = layoutLatLong;
    this.layoutLocation = layoutLocation;
    this.layoutLong = layoutLong;
    this.textView = textView;
    this.textViewAddress = textViewAddress;
    this.textViewAlt = textViewAlt;
    this.textViewButton = textViewButton;
    this.textViewLat = textViewLat;
    this.textViewLong = textViewLong;
  }
}
