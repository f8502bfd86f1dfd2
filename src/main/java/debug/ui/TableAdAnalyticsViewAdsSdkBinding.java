/*
 * Binds an analytics table screen: a ConstraintLayout root with back and clear ImageViews, a
 * spinner, a RecyclerView, a title TextView and two nested ConstraintLayouts for the top bar and
 * filter area. inflate builds the tree and calls bind. bind looks up the seven children by ID in a
 * fixed order and either constructs the binding or throws, naming the first ID that is absent. The
 * binding holds only these final references.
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

public final class TableAdAnalyticsViewAdsSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  /**
   * Here R.id.layoutFilter must be a ConstraintLayout; a LinearLayout under that ID would fail the
   * cast in bind.
   */
  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final RecyclerView adRecyclerView;

  /**
   * Found under R.id.spinnerAdType; bind only locates the Spinner and sets no adapter or selection
   * on it.
   */
  @NonNull
  public final Spinner adTypeSpinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  private TableAdAnalyticsViewAdsSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView clearIcon,
      @NonNull ConstraintLayout filterLayout, @NonNull RecyclerView adRecyclerView,
      @NonNull Spinner adTypeSpinner, @NonNull TextView titleText,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.filterLayout = filterLayout;
    this.adRecyclerView = adRecyclerView;
    this.adTypeSpinner = adTypeSpinner;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableAdAnalyticsViewAdsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attachment is handled by the addView below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_table_ad_analytics_view_ads_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableAdAnalyticsViewAdsSdkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups go in alphabetical order of ID name. If both ivBack and tvTitle are missing, id is
      // R.id.ivBack when the first break fires, so only ivBack is reported.
      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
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

      // Constructor arguments differ from the lookup order: topLayout is found fourth but passed
      // last. The two ImageView and two ConstraintLayout arguments are same-typed pairs, so
      // keeping them in position matters.
      return new TableAdAnalyticsViewAdsSdkBinding((ConstraintLayout) rootView, backIcon, clearIcon,
          filterLayout, adRecyclerView, adTypeSpinner, titleText, topLayout);
    }
    // getResourceName converts the failed id into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
