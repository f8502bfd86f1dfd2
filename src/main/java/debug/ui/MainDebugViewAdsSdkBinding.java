/*
 * Holds the views of a full screen layout: a nested top ConstraintLayout, a LinearLayout filter
 * strip, a RecyclerView and eleven TextViews, all under a ConstraintLayout root. inflate builds
 * the tree from its layout resource and defers to bind. bind resolves the fourteen children by ID
 * and throws, naming the first ID it cannot find. Only bind calls the private constructor, so a
 * returned binding has every field set. The object holds no other state and its fields do not
 * change after construction.
 */
package debug.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.fullhd.adssdk.R;

public final class MainDebugViewAdsSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAnalyticText;

  @NonNull
  public final TextView adDebuggerText;

  @NonNull
  public final TextView adInspectorText;

  @NonNull
  public final RecyclerView adRecyclerView;

  /**
   * Typed LinearLayout here, while other layouts in this package bind R.id.layoutFilter as a
   * ConstraintLayout. The type each binding expects must match the view in its own layout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView holderText;

  @NonNull
  public final TextView iapDebuggerText;

  /**
   * Resolved from R.id.ivIapInspector and typed TextView, so that layout entry must be a TextView
   * or a subclass of it for bind to succeed.
   */
  @NonNull
  public final TextView iapInspectorText;

  @NonNull
  public final TextView infoAppText;

  @NonNull
  public final TextView pathScreenText;

  @NonNull
  public final TextView remoteConfigText;

  /**
   * Resolved from R.id.ivSetting, again as a TextView.
   */
  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView titleText;

  /**
   * A nested ConstraintLayout found under R.id.layoutTop, distinct from rootView, which is the
   * layout's own top-level view.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private MainDebugViewAdsSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAnalyticText, @NonNull TextView adDebuggerText,
      @NonNull TextView adInspectorText, @NonNull RecyclerView adRecyclerView,
      @NonNull LinearLayout filterLayout, @NonNull TextView holderText,
      @NonNull TextView iapDebuggerText, @NonNull TextView iapInspectorText,
      @NonNull TextView infoAppText, @NonNull TextView pathScreenText,
      @NonNull TextView remoteConfigText, @NonNull TextView settingText,
      @NonNull TextView titleText, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.adAnalyticText = adAnalyticText;
    this.adDebuggerText = adDebuggerText;
    this.adInspectorText = adInspectorText;
    this.adRecyclerView = adRecyclerView;
    this.filterLayout = filterLayout;
    this.holderText = holderText;
    this.iapDebuggerText = iapDebuggerText;
    this.iapInspectorText = iapInspectorText;
    this.infoAppText = infoAppText;
    this.pathScreenText = pathScreenText;
    this.remoteConfigText = remoteConfigText;
    this.settingText = settingText;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDebugViewAdsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through the addView call below, so
    // the inflater does not add the view a second time.
    View root = inflater.inflate(R.layout.layout_main_debug_view_ads_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDebugViewAdsSdkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, not in field order. When several views are
      // missing, the error names the first in this order; for example, with both ivIapInspector
      // and tvTitle absent, only ivIapInspector is reported.
      id = R.id.ivIapInspector;
      TextView iapInspectorText = ViewBindings.findChildViewById(rootView, id);
      if (iapInspectorText == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvAdAnalytic;
      TextView adAnalyticText = ViewBindings.findChildViewById(rootView, id);
      if (adAnalyticText == null) {
        break missingId;
      }

      id = R.id.tvAdDebugger;
      TextView adDebuggerText = ViewBindings.findChildViewById(rootView, id);
      if (adDebuggerText == null) {
        break missingId;
      }

      id = R.id.tvAdInspector;
      TextView adInspectorText = ViewBindings.findChildViewById(rootView, id);
      if (adInspectorText == null) {
        break missingId;
      }

      id = R.id.tvHolder;
      TextView holderText = ViewBindings.findChildViewById(rootView, id);
      if (holderText == null) {
        break missingId;
      }

      id = R.id.tvIapDebugger;
      TextView iapDebuggerText = ViewBindings.findChildViewById(rootView, id);
      if (iapDebuggerText == null) {
        break missingId;
      }

      id = R.id.tvInfoApp;
      TextView infoAppText = ViewBindings.findChildViewById(rootView, id);
      if (infoAppText == null) {
        break missingId;
      }

      id = R.id.tvPathScreen;
      TextView pathScreenText = ViewBindings.findChildViewById(rootView, id);
      if (pathScreenText == null) {
        break missingId;
      }

      id = R.id.tvRemoteConfig;
      TextView remoteConfigText = ViewBindings.findChildViewById(rootView, id);
      if (remoteConfigText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor signature, not the lookup order above. Eleven of them
      // share the TextView type, so a swapped pair would still compile and would bind the wrong
      // view to a field.
      return new MainDebugViewAdsSdkBinding((ConstraintLayout) rootView, adAnalyticText,
          adDebuggerText, adInspectorText, adRecyclerView, filterLayout, holderText,
          iapDebuggerText, iapInspectorText, infoAppText, pathScreenText, remoteConfigText,
          settingText, titleText, topLayout);
    }
    // id holds the ID whose lookup failed; getResourceName turns it into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
