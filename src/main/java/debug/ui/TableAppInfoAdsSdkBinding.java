/*
 * Binds an app info table screen: a ConstraintLayout root with a back ImageView, a TextView under
 * R.id.ivStore, a spinner, a RecyclerView, a title TextView, and nested top and filter
 * ConstraintLayouts. inflate builds the view from its layout resource and hands it to bind. bind
 * resolves the seven children by ID in a fixed order and throws, naming the first ID that is
 * absent. The resulting object only holds these final references.
 */
package debug.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.fullhd.adssdk.R;

public final class TableAppInfoAdsSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final RecyclerView adRecyclerView;

  @NonNull
  public final Spinner adTypeSpinner;

  /**
   * Resolved from R.id.ivStore and typed TextView, so the view with that ID must be a TextView or
   * a subclass of it.
   */
  @NonNull
  public final TextView storeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  private TableAppInfoAdsSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ConstraintLayout filterLayout,
      @NonNull RecyclerView adRecyclerView, @NonNull Spinner adTypeSpinner,
      @NonNull TextView storeText, @NonNull TextView titleText,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.filterLayout = filterLayout;
    this.adRecyclerView = adRecyclerView;
    this.adTypeSpinner = adTypeSpinner;
    this.storeText = storeText;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableAppInfoAdsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. The addView below attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_table_app_info_ads_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableAppInfoAdsSdkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The generic findChildViewById result is cast to TextView here; an ImageView under
      // R.id.ivStore would throw ClassCastException instead of reaching the missing-view path.
      id = R.id.ivStore;
      TextView storeText = ViewBindings.findChildViewById(rootView, id);
      if (storeText == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewAd;
      RecyclerView adRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adRecyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerAdType;
      Spinner adTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (adTypeSpinner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // storeText is looked up second but passed sixth, matching the constructor signature rather
      // than the lookup order.
      return new TableAppInfoAdsSdkBinding((ConstraintLayout) rootView, backIcon, filterLayout,
          adRecyclerView, adTypeSpinner, storeText, titleText, topLayout);
    }
    // If ivBack and ivStore are found but layoutFilter is not, id is R.id.layoutFilter at this
    // point and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
