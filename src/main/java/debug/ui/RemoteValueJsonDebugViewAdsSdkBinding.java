/*
 * Binds a layout whose ConstraintLayout root contains a HorizontalScrollView, a RecyclerView and
 * three TextViews for a key, a value title and a value. inflate builds the view from its layout
 * resource and defers to bind. bind resolves the five children by ID and either constructs the
 * binding or throws, naming the first missing ID. All fields are final and non-null once
 * construction succeeds.
 */
package debug.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.fullhd.adssdk.R;

public final class RemoteValueJsonDebugViewAdsSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.hozizontalView, with the ID used exactly as spelled. A view with that ID that
   * is not a HorizontalScrollView fails the cast in bind.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final RecyclerView jsonRecyclerView;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView titleValueText;

  @NonNull
  public final TextView valueText;

  private RemoteValueJsonDebugViewAdsSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull RecyclerView jsonRecyclerView,
      @NonNull TextView keyText, @NonNull TextView titleValueText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.jsonRecyclerView = jsonRecyclerView;
    this.keyText = keyText;
    this.titleValueText = titleValueText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteValueJsonDebugViewAdsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The optional addView below performs the attachment.
    View root = inflater.inflate(R.layout.layout_item_remote_value_json_debug_view_ads_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteValueJsonDebugViewAdsSdkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.hozizontalView;
      // The generic return of findChildViewById is cast to HorizontalScrollView on assignment, so
      // a type mismatch throws ClassCastException here instead of taking the missing-view path.
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.rvJson;
      RecyclerView jsonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jsonRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.tvTitleValue;
      TextView titleValueText = ViewBindings.findChildViewById(rootView, id);
      if (titleValueText == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top view to be a ConstraintLayout.
      return new RemoteValueJsonDebugViewAdsSdkBinding((ConstraintLayout) rootView,
          horizontalScrollView, jsonRecyclerView, keyText, titleValueText, valueText);
    }
    // If only tvValue were absent, the first four lookups succeed and the break leaves id at
    // R.id.tvValue, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
