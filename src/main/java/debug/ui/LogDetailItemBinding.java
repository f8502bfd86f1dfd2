/*
 * Binds one log entry row: nine text views plus two plain views, viewTop and viewBottom, held with
 * the root LinearLayout. inflate creates the row and calls bind, which fetches the eleven children
 * by id in declaration order and returns a binding only when every one is found. The first missing
 * id stops the search and is named in a NullPointerException, so a changed layout fails at bind
 * time rather than when a field is used.
 */
package debug.ui;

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

/** Holds the views of layout_item_ad_log_detail_debug_view_ads_sdk, one callback in a space's log. */
public final class LogDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCallbackName;

  @NonNull
  public final TextView tvDotMessage;

  @NonNull
  public final TextView tvMessageAd;

  @NonNull
  public final TextView tvSuffixIdReal;

  @NonNull
  public final TextView tvTimeAt;

  @NonNull
  public final TextView tvTitleCallback;

  @NonNull
  public final TextView tvTitleMessageAd;

  @NonNull
  public final TextView tvTitleSuffixId;

  @NonNull
  public final TextView tvTitleTimeAt;

  /**
   * Typed only as View, so any view class may carry this id, and no text methods are available on
   * it.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewBottom;

  /**
   * bind has checked every argument for null before this runs; the constructor only stores them.
   */
  private LogDetailItemBinding(@NonNull LinearLayout rootView, TextView tvCallbackName, TextView tvDotMessage, TextView tvMessageAd, TextView tvSuffixIdReal, TextView tvTimeAt, TextView tvTitleCallback, TextView tvTitleMessageAd, TextView tvTitleSuffixId, TextView tvTitleTimeAt, View viewTop, View viewBottom) {
    this.rootView = rootView;
    this.tvCallbackName = tvCallbackName;
    this.tvDotMessage = tvDotMessage;
    this.tvMessageAd = tvMessageAd;
    this.tvSuffixIdReal = tvSuffixIdReal;
    this.tvTimeAt = tvTimeAt;
    this.tvTitleCallback = tvTitleCallback;
    this.tvTitleMessageAd = tvTitleMessageAd;
    this.tvTitleSuffixId = tvTitleSuffixId;
    this.tvTitleTimeAt = tvTitleTimeAt;
    this.viewTop = viewTop;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the row's own root, then adds it to
    // parent only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_ad_log_detail_debug_view_ads_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogDetailItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read only after a failed lookup, to name the
    // missing view.
    int id;
    missingId: {
      id = R.id.tvCallbackName;
      TextView tvCallbackName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallbackName == null) {
        break missingId;
      }

      // Each step sets id first, then searches below the root. For a row missing both tvMessageAd
      // and viewTop, the break happens at tvMessageAd, and that is the name thrown.
      id = R.id.tvDotMessage;
      TextView tvDotMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDotMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageAd;
      TextView tvMessageAd = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAd == null) {
        break missingId;
      }

      id = R.id.tvSuffixIdReal;
      TextView tvSuffixIdReal = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixIdReal == null) {
        break missingId;
      }

      id = R.id.tvTimeAt;
      TextView tvTimeAt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAt == null) {
        break missingId;
      }

      id = R.id.tvTitleCallback;
      TextView tvTitleCallback = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCallback == null) {
        break missingId;
      }

      id = R.id.tvTitleMessageAd;
      TextView tvTitleMessageAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessageAd == null) {
        break missingId;
      }

      id = R.id.tvTitleSuffixId;
      TextView tvTitleSuffixId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSuffixId == null) {
        break missingId;
      }

      id = R.id.tvTitleTimeAt;
      TextView tvTitleTimeAt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeAt == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // Looked up as a plain View, so unlike the text views no type cast can fail for this id.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast requires the row layout's top element to be a LinearLayout.
      return new LogDetailItemBinding((LinearLayout) rootView, tvCallbackName, tvDotMessage, tvMessageAd, tvSuffixIdReal, tvTimeAt, tvTitleCallback, tvTitleMessageAd, tvTitleSuffixId, tvTitleTimeAt, viewTop, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, as getResourceName returns it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
