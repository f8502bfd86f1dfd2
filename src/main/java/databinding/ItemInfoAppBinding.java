/*
 * Collects the sixteen text views of the ad debugger's app header under its root LinearLayout.
 * inflate builds the layout without attaching it, attaches it by hand if asked, then calls bind,
 * which looks up each id in turn below the root. All sixteen must exist: the first one missing
 * ends the search and the call throws a NullPointerException naming that id, so a binding is never
 * built half-filled.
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

/** Holds the views of layout_item_info_app_debug_view_ads_sdk, the app header of the ad debugger. */
public final class ItemInfoAppBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each value view is declared right after the title view with the matching name. All are public
   * and final, so adapters can set their text directly.
   */
  @NonNull
  public final TextView tvTitleAppNameAd;

  @NonNull
  public final TextView tvAppNameAd;

  @NonNull
  public final TextView tvTitleIsInstalled;

  @NonNull
  public final TextView tvIsInstalled;

  @NonNull
  public final TextView tvTitleIsGDPR;

  @NonNull
  public final TextView tvIsGDPR;

  @NonNull
  public final TextView tvTitleForegroundClass;

  @NonNull
  public final TextView tvForegroundClass;

  @NonNull
  public final TextView tvTitleNeedClickAd;

  @NonNull
  public final TextView tvNeedClickAd;

  @NonNull
  public final TextView tvTitleNetworksAdEnabled;

  @NonNull
  public final TextView tvNetworksAdEnabled;

  @NonNull
  public final TextView tvTitleLimitClickAd;

  @NonNull
  public final TextView tvLimitClickAd;

  @NonNull
  public final TextView tvTitleListIgnoreSplashAd;

  @NonNull
  public final TextView tvListIgnoreSplashAd;

  /**
   * Private, so bindings come only from bind, which has already checked that no argument is null.
   */
  private ItemInfoAppBinding(@NonNull LinearLayout rootView, TextView tvTitleAppNameAd, TextView tvAppNameAd, TextView tvTitleIsInstalled, TextView tvIsInstalled, TextView tvTitleIsGDPR, TextView tvIsGDPR, TextView tvTitleForegroundClass, TextView tvForegroundClass, TextView tvTitleNeedClickAd, TextView tvNeedClickAd, TextView tvTitleNetworksAdEnabled, TextView tvNetworksAdEnabled, TextView tvTitleLimitClickAd, TextView tvLimitClickAd, TextView tvTitleListIgnoreSplashAd, TextView tvListIgnoreSplashAd) {
    this.rootView = rootView;
    this.tvTitleAppNameAd = tvTitleAppNameAd;
    this.tvAppNameAd = tvAppNameAd;
    this.tvTitleIsInstalled = tvTitleIsInstalled;
    this.tvIsInstalled = tvIsInstalled;
    this.tvTitleIsGDPR = tvTitleIsGDPR;
    this.tvIsGDPR = tvIsGDPR;
    this.tvTitleForegroundClass = tvTitleForegroundClass;
    this.tvForegroundClass = tvForegroundClass;
    this.tvTitleNeedClickAd = tvTitleNeedClickAd;
    this.tvNeedClickAd = tvNeedClickAd;
    this.tvTitleNetworksAdEnabled = tvTitleNetworksAdEnabled;
    this.tvNetworksAdEnabled = tvNetworksAdEnabled;
    this.tvTitleLimitClickAd = tvTitleLimitClickAd;
    this.tvLimitClickAd = tvLimitClickAd;
    this.tvTitleListIgnoreSplashAd = tvTitleListIgnoreSplashAd;
    this.tvListIgnoreSplashAd = tvListIgnoreSplashAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root every time; the binding holds no other state.
    return rootView;
  }

  @NonNull
  public static ItemInfoAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout parameters to the root even
    // though it is not attached yet.
    View root = inflater.inflate(R.layout.layout_item_info_app_debug_view_ads_sdk, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoAppBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when the block is left early it still holds the id
    // that failed. For example, a layout missing both tvIsGDPR and tvNeedClickAd reports only
    // tvIsGDPR, the first one checked.
    missingId: {
      id = R.id.tvTitleAppNameAd;
      // The result is typed by the assignment target, so a view of another class under this id
      // fails here with a ClassCastException.
      TextView tvTitleAppNameAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAppNameAd == null) {
        break missingId;
      }

      id = R.id.tvAppNameAd;
      TextView tvAppNameAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameAd == null) {
        break missingId;
      }

      id = R.id.tvTitleIsInstalled;
      TextView tvTitleIsInstalled = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIsInstalled == null) {
        break missingId;
      }

      id = R.id.tvIsInstalled;
      TextView tvIsInstalled = ViewBindings.findChildViewById(rootView, id);
      if (tvIsInstalled == null) {
        break missingId;
      }

      id = R.id.tvTitleIsGDPR;
      TextView tvTitleIsGDPR = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIsGDPR == null) {
        break missingId;
      }

      id = R.id.tvIsGDPR;
      TextView tvIsGDPR = ViewBindings.findChildViewById(rootView, id);
      if (tvIsGDPR == null) {
        break missingId;
      }

      id = R.id.tvTitleForegroundClass;
      TextView tvTitleForegroundClass = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForegroundClass == null) {
        break missingId;
      }

      id = R.id.tvForegroundClass;
      TextView tvForegroundClass = ViewBindings.findChildViewById(rootView, id);
      if (tvForegroundClass == null) {
        break missingId;
      }

      id = R.id.tvTitleNeedClickAd;
      TextView tvTitleNeedClickAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNeedClickAd == null) {
        break missingId;
      }

      id = R.id.tvNeedClickAd;
      TextView tvNeedClickAd = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedClickAd == null) {
        break missingId;
      }

      id = R.id.tvTitleNetworksAdEnabled;
      TextView tvTitleNetworksAdEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNetworksAdEnabled == null) {
        break missingId;
      }

      id = R.id.tvNetworksAdEnabled;
      TextView tvNetworksAdEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworksAdEnabled == null) {
        break missingId;
      }

      // Title and value views are checked separately, so a layout with a title but no matching
      // value still fails.
      id = R.id.tvTitleLimitClickAd;
      TextView tvTitleLimitClickAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLimitClickAd == null) {
        break missingId;
      }

      id = R.id.tvLimitClickAd;
      TextView tvLimitClickAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitClickAd == null) {
        break missingId;
      }

      id = R.id.tvTitleListIgnoreSplashAd;
      TextView tvTitleListIgnoreSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleListIgnoreSplashAd == null) {
        break missingId;
      }

      id = R.id.tvListIgnoreSplashAd;
      TextView tvListIgnoreSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (tvListIgnoreSplashAd == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Swapping two of them would
      // still compile, since all are TextViews, but would bind the wrong views.
      return new ItemInfoAppBinding((LinearLayout) rootView, tvTitleAppNameAd, tvAppNameAd, tvTitleIsInstalled, tvIsInstalled, tvTitleIsGDPR, tvIsGDPR, tvTitleForegroundClass, tvForegroundClass, tvTitleNeedClickAd, tvNeedClickAd, tvTitleNetworksAdEnabled, tvNetworksAdEnabled, tvTitleLimitClickAd, tvLimitClickAd, tvTitleListIgnoreSplashAd, tvListIgnoreSplashAd);
    }
    // Reached only by a break; a successful search has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that lacks a required view, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
