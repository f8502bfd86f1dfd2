/*
 * Binds a logger table screen: a ConstraintLayout root with an EditText filter, a back ImageView,
 * a type spinner, a RecyclerView, three TextViews and two nested ConstraintLayouts. inflate builds
 * the view from its layout resource and defers to bind. bind resolves the nine children by ID and
 * either constructs the binding or throws, naming the first missing ID. Only bind calls the
 * private constructor, so a returned binding has every field set.
 */
package debug.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class TableAdLoggerViewAdsSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout filterLayout;

  /**
   * Found under R.id.edtFilter. This is the only EditText among these bindings, and bind touches
   * none of its text or listeners.
   */
  @NonNull
  public final EditText filterEdit;

  @NonNull
  public final RecyclerView adRecyclerView;

  @NonNull
  public final Spinner adTypeSpinner;

  @NonNull
  public final TextView scrollDownText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titlePathScreenText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * filterEdit comes second among the parameters but is assigned later; parameter order and field
   * order differ, so callers must follow this signature rather than the field list.
   */
  private TableAdLoggerViewAdsSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText filterEdit, @NonNull ImageView backIcon,
      @NonNull ConstraintLayout filterLayout, @NonNull RecyclerView adRecyclerView,
      @NonNull Spinner adTypeSpinner, @NonNull TextView scrollDownText,
      @NonNull TextView titleText, @NonNull TextView titlePathScreenText,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.filterLayout = filterLayout;
    this.filterEdit = filterEdit;
    this.adRecyclerView = adRecyclerView;
    this.adTypeSpinner = adTypeSpinner;
    this.scrollDownText = scrollDownText;
    this.titleText = titleText;
    this.titlePathScreenText = titlePathScreenText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableAdLoggerViewAdsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the root is attached only by the addView below.
    View root = inflater.inflate(R.layout.layout_table_ad_logger_view_ads_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableAdLoggerViewAdsSdkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // R.id.edtFilter sorts first by name, so a layout missing it reports edtFilter even if later
      // IDs are also absent.
      id = R.id.edtFilter;
      EditText filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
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

      id = R.id.tvScrollDown;
      TextView scrollDownText = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTitlePathScreen;
      TextView titlePathScreenText = ViewBindings.findChildViewById(rootView, id);
      if (titlePathScreenText == null) {
        break missingId;
      }

      // The arguments match the constructor order, with filterEdit before backIcon. The three
      // TextView arguments share a type, so their positions must not be swapped.
      return new TableAdLoggerViewAdsSdkBinding((ConstraintLayout) rootView, filterEdit, backIcon,
          filterLayout, adRecyclerView, adTypeSpinner, scrollDownText, titleText,
          titlePathScreenText, topLayout);
    }
    // For example, with every view present except tvScrollDown, id is R.id.tvScrollDown here and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
