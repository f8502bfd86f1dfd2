/*
 * Binds the single text view of a debug button row. inflate creates the row and hands its root to
 * bind, which returns the binding or throws naming the id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralretia.vn.compass.R;

/** Holds the views of layout_item_info_main_action_debug, a button row of the debug lists. */
public final class ItemInfoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named titleText but found under the id tvTitle, so search the layout for tvTitle when
   * renaming.
   */
  @NonNull
  public final TextView titleText;

  private ItemInfoButtonBinding(@NonNull LinearLayout rootView, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_info_main_action_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Needs the row's root to be a LinearLayout, or the cast fails.
      return new ItemInfoButtonBinding((LinearLayout) rootView, titleText);
    }
    // Only reached when tvTitle, the one id checked, is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
