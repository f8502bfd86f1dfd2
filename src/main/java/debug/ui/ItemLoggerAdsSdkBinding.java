/*
 * Binds a log row layout made of a LinearLayout root and three TextViews for message, tag and
 * time-type text. inflate creates the row and hands it to bind. bind resolves each child by
 * resource ID and either builds the binding or throws, naming the first ID it could not find.
 * Fields are final, so a binding keeps the same views for its lifetime.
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

import com.android.fullhd.adssdk.R;

public final class ItemLoggerAdsSdkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logMessageText;

  @NonNull
  public final TextView logTagText;

  @NonNull
  public final TextView logTimeTypeText;

  private ItemLoggerAdsSdkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView logMessageText, @NonNull TextView logTagText,
      @NonNull TextView logTimeTypeText) {
    this.rootView = rootView;
    this.logMessageText = logMessageText;
    this.logTagText = logTagText;
    this.logTimeTypeText = logTimeTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoggerAdsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create layout params for the root
    // without attaching it. The explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.layout_item_logger_ads_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoggerAdsSdkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.logMessage;
      // findChildViewById is generic, so the result is cast to TextView on assignment. A view of
      // another type under this ID throws ClassCastException here instead of giving null.
      TextView logMessageText = ViewBindings.findChildViewById(rootView, id);
      if (logMessageText == null) {
        break missingId;
      }

      id = R.id.logTag;
      TextView logTagText = ViewBindings.findChildViewById(rootView, id);
      if (logTagText == null) {
        break missingId;
      }

      id = R.id.logTimeType;
      TextView logTimeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (logTimeTypeText == null) {
        break missingId;
      }

      // The LinearLayout cast ties this binding to that root type; a layout whose top view is
      // anything else fails here.
      return new ItemLoggerAdsSdkBinding((LinearLayout) rootView, logMessageText, logTagText,
          logTimeTypeText);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // logMessage and logTag are present but logTimeType is absent, id equals R.id.logTimeType and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
