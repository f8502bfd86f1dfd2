/*
 * Binds a dialog layout whose root is a CardView to final fields for seven of its child views.
 * Callers either inflate a new tree through one of the two inflate overloads or pass an already
 * inflated tree to bind. Both paths end in bind, which checks the seven ids in a fixed order and
 * throws on the first absent one. The object is built only after every check passes, so its fields
 * never hold null.
 */
package com.android.hdrate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.hdrate.R;

public final class DialogHdFeedbackCommonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText editTextFB;

  @NonNull
  public final ImageView ivCloseTop;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogHdFeedbackCommonBinding(@NonNull CardView rootView, @NonNull EditText editTextFB,
      @NonNull ImageView ivCloseTop, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutFeedback, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editTextFB = editTextFB;
    this.ivCloseTop = ivCloseTop;
    this.layoutContent = layoutContent;
    this.layoutFeedback = layoutFeedback;
    this.layoutTop = layoutTop;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHdFeedbackCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHdFeedbackCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true; the parent is used only for
    // layout parameters, and the view is added by hand next. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_hd_feedback_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHdFeedbackCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Checks stop at the first miss: if editTextFB is absent, no other id is looked up, and the
    // message names editTextFB even if tvTitle is also absent.
    missingId: {
      id = R.id.editTextFB;
      EditText editTextFB = ViewBindings.findChildViewById(rootView, id);
      if (editTextFB == null) {
        break missingId;
      }

      id = R.id.ivCloseTop;
      ImageView ivCloseTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTop == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      ConstraintLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException instead of the missing-view error if the root is not a
      // CardView.
      return new DialogHdFeedbackCommonBinding((CardView) rootView, editTextFB, ivCloseTop,
          layoutContent, layoutFeedback, layoutTop, tvSubmit, tvTitle);
    }
    // getResourceName returns a name of the form package:type/entry, so the message ends with id/
    // and the absent view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
