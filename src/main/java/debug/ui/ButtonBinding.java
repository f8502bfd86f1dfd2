/*
 * Binds an already inflated button row of the config panel. There is no inflate, so callers pass
 * the included row's root to bind. bind finds the title text under tvTitle and the switch image
 * under ivSwitch, in that order, and throws naming the first one missing.
 */
package debug.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralretia.vn.compass.R;

/** Holds the views of layout_item_button_config_ads_sdk_debug, one button of the config panel (included). */
public final class ButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * The ImageView behind ivSwitch; a view of another type under that id makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView switchIcon;

  private ButtonBinding(@NonNull LinearLayout rootView, TextView titleText, ImageView switchIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.switchIcon = switchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout.
      return new ButtonBinding((LinearLayout) rootView, titleText, switchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
