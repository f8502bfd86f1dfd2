/*
 * Base type for the map type dialog layout. It holds these views as final fields set once in the
 * constructor: a close button, three card buttons for the default, satellite and terrain options,
 * a check image and a label for each option, and a title.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMapTypeDialogBinding extends ViewDataBinding {
  public final ImageView btnClose;

  public final CardView btnDefault;

  public final CardView btnSatellite;

  public final CardView btnTerrain;

  public final ImageView checkDefault;

  public final ImageView checkSatellite;

  public final ImageView checkTerrain;

  public final TextView tvDefault;

  public final TextView tvSatellite;

  public final TextView tvTerrain;

  public final TextView tvTitle;

  /**
   * Arguments are grouped by kind (cards, then checks, then labels) rather than by option. Each
   * option's card, check and label therefore sit in separate groups.
   */
  protected LayoutMapTypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, CardView btnDefault, CardView btnSatellite, CardView btnTerrain,
      ImageView checkDefault, ImageView checkSatellite, ImageView checkTerrain, TextView tvDefault,
      TextView tvSatellite, TextView tvTerrain, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnDefault = btnDefault;
    this.btnSatellite = btnSatellite;
    this.btnTerrain = btnTerrain;
    this.checkDefault = checkDefault;
    this.checkSatellite = checkSatellite;
    this.checkTerrain = checkTerrain;
    this.tvDefault = tvDefault;
    this.tvSatellite = tvSatellite;
    this.tvTerrain = tvTerrain;
    this.tvTitle = tvTitle;
  }
}
