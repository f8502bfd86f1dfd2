/*
 * Binds a debug table screen with a ConstraintLayout root holding a back ImageView, a TextView
 * under R.id.ivLogger, type and state spinners, a RecyclerView, path and title texts, and three
 * nested ConstraintLayouts. inflate builds the view from its layout resource and hands it to bind.
 * bind resolves the eleven children by ID and throws on the first absent one. Since only bind
 * reaches the private constructor, every field of a returned binding refers to a real view from
 * that root.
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

public final class TableAdDebugViewAdsSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Looked up from R.id.ivLogger but typed TextView. That layout entry must be a TextView or a
   * subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView loggerText;

  @NonNull
  public final ConstraintLayout filterLayout;

  /**
   * A second filter container, found under R.id.layoutFilterState, separate from filterLayout.
   */
  @NonNull
  public final ConstraintLayout filterStateLayout;

  @NonNull
  public final RecyclerView adRecyclerView;

  /**
   * Found under R.id.spinnerAdState; the type spinner below uses R.id.spinnerAdType, so the two
   * must stay distinct IDs in the layout.
   */
  @NonNull
  public final Spinner adStateSpinner;

  @NonNull
  public final Spinner adTypeSpinner;

  @NonNull
  public final TextView pathScreenText;

  @NonNull
  public final TextView titleText;

  /**
   * Found under R.id.tvTitlePathScreen; a separate view from pathScreenText, which uses
   * R.id.tvPathScreen.
   */
  @NonNull
  public final TextView titlePathScreenText;

  @NonNull
  public final ConstraintLayout topLayout;

  private TableAdDebugViewAdsSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull TextView loggerText,
      @NonNull ConstraintLayout filterLayout, @NonNull ConstraintLayout filterStateLayout,
      @NonNull RecyclerView adRecyclerView, @NonNull Spinner adStateSpinner,
      @NonNull Spinner adTypeSpinner, @NonNull TextView pathScreenText, @NonNull TextView titleText,
      @NonNull TextView titlePathScreenText, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.loggerText = loggerText;
    this.filterLayout = filterLayout;
    this.filterStateLayout = filterStateLayout;
    this.adRecyclerView = adRecyclerView;
    this.adStateSpinner = adStateSpinner;
    this.adTypeSpinner = adTypeSpinner;
    this.pathScreenText = pathScreenText;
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
  public static TableAdDebugViewAdsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, the addView below
    // attaches the root once.
    View root = inflater.inflate(R.layout.layout_table_ad_debug_view_ads_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableAdDebugViewAdsSdkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Children are resolved in alphabetical order of ID name. If, say, spinnerAdState and
      // tvTitle are both missing, id stops at R.id.spinnerAdState and that is the only name
      // reported.
      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivLogger;
      TextView loggerText = ViewBindings.findChildViewById(rootView, id);
      if (loggerText == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.layoutFilterState;
      ConstraintLayout filterStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterStateLayout == null) {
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

      id = R.id.spinnerAdState;
      Spinner adStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (adStateSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerAdType;
      Spinner adTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (adTypeSpinner == null) {
        break missingId;
      }

      id = R.id.tvPathScreen;
      TextView pathScreenText = ViewBindings.findChildViewById(rootView, id);
      if (pathScreenText == null) {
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

      // The argument order matches the constructor, not the lookups. There are three
      // ConstraintLayout arguments, two Spinner arguments and four TextView arguments, so a swap
      // within any type would compile and silently bind the wrong view.
      return new TableAdDebugViewAdsSdkBinding((ConstraintLayout) rootView, backIcon, loggerText,
          filterLayout, filterStateLayout, adRecyclerView, adStateSpinner, adTypeSpinner,
          pathScreenText, titleText, titlePathScreenText, topLayout);
    }
    // Reached only by a break; id then holds the ID of the failed lookup, which getResourceName
    // turns into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
