/*
 * Base type for the map screen layout. It holds these views as final fields set once in the
 * constructor: the map fragment container, the back, map-style and location buttons, a content
 * layout with latitude and longitude text, and an ads frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class LayoutMapBinding extends ViewDataBinding {
  public final ImageView btnLocation;

  public final FrameLayout containerAds;

  public final ImageView imageViewBack;

  public final ImageView imageViewMapStyle;

  public final LinearLayout layoutContent;

  public final FragmentContainerView map;

  public final TextView textViewLat;

  public final TextView textViewLong;

  /**
   * Parameters arrive in alphabetical order of field name, and the subclass matches each one to
   * its mapped slot.
   */
  protected LayoutMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLocation, FrameLayout containerAds, ImageView imageViewBack,
      ImageView imageViewMapStyle, LinearLayout layoutContent, FragmentContainerView map,
      TextView textViewLat, TextView textViewLong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocation = btnLocation;
    this.containerAds = containerAds;
    this.imageViewBack = imageViewBack;
    this.imageViewMapStyle = imageViewMapStyle;
    this.layoutContent = layoutContent;
    this.map = map;
    this.textViewLat = textViewLat;
    this.textViewLong = textViewLong;
  }
}
