/*
 * Binds the root CardView of a rating dialog layout to final fields for fifteen of its child
 * views. The inflate overloads create the view tree, and bind, which they both call, resolves
 * every child by id. The first id that is not found ends the checks with a NullPointerException
 * naming it. Only when all fifteen are found is the private constructor called, so every field of
 * a returned binding is non-null.
 */
package com.android.hdrate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogHdRateCommonBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewRate;

  @NonNull
  public final ImageView imageViewRateFiveStart;

  @NonNull
  public final ImageView imageViewRateFourStart;

  @NonNull
  public final ImageView imageViewRateOneStart;

  @NonNull
  public final ImageView imageViewRateThreeStart;

  @NonNull
  public final ImageView imageViewRateTwoStart;

  @NonNull
  public final ImageView ivArrownStart;

  @NonNull
  public final ImageView ivCloseTop;

  @NonNull
  public final ConstraintLayout layoutBottomStar;

  @NonNull
  public final ConstraintLayout layoutRate;

  @NonNull
  public final LinearLayout layoutStartRate;

  @NonNull
  public final TextView tvContentRate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateBottom;

  @NonNull
  public final TextView tvTitleTop;

  /**
   * Seven ImageView parameters sit next to each other, followed by several ConstraintLayout and
   * TextView runs. Swapping two arguments of the same type at the call in bind would still compile
   * but would wire each field to the wrong view, so the argument order there must match this
   * parameter list exactly.
   */
  private DialogHdRateCommonBinding(@NonNull CardView rootView, @NonNull ImageView imageViewRate,
      @NonNull ImageView imageViewRateFiveStart, @NonNull ImageView imageViewRateFourStart,
      @NonNull ImageView imageViewRateOneStart, @NonNull ImageView imageViewRateThreeStart,
      @NonNull ImageView imageViewRateTwoStart, @NonNull ImageView ivArrownStart,
      @NonNull ImageView ivCloseTop, @NonNull ConstraintLayout layoutBottomStar,
      @NonNull ConstraintLayout layoutRate, @NonNull LinearLayout layoutStartRate,
      @NonNull TextView tvContentRate, @NonNull TextView tvRate, @NonNull TextView tvRateBottom,
      @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.imageViewRate = imageViewRate;
    this.imageViewRateFiveStart = imageViewRateFiveStart;
    this.imageViewRateFourStart = imageViewRateFourStart;
    this.imageViewRateOneStart = imageViewRateOneStart;
    this.imageViewRateThreeStart = imageViewRateThreeStart;
    this.imageViewRateTwoStart = imageViewRateTwoStart;
    this.ivArrownStart = ivArrownStart;
    this.ivCloseTop = ivCloseTop;
    this.layoutBottomStar = layoutBottomStar;
    this.layoutRate = layoutRate;
    this.layoutStartRate = layoutStartRate;
    this.tvContentRate = tvContentRate;
    this.tvRate = tvRate;
    this.tvRateBottom = tvRateBottom;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHdRateCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHdRateCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off and then adds the view manually when asked. The parent
    // argument only lets the inflater build matching layout parameters. When attachToParent is
    // true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_hd_rate_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHdRateCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // The fifteen ids are checked in the order below, and only the first miss is reported. The
    // star images are checked as Five, Four, One, Three, Two. So if both imageViewRateOneStart and
    // imageViewRateFiveStart are absent, the message names imageViewRateFiveStart, and fixing it
    // then reveals the other on the next bind.
    missingId: {
      id = R.id.imageViewRate;
      ImageView imageViewRate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRate == null) {
        break missingId;
      }

      id = R.id.imageViewRateFiveStart;
      ImageView imageViewRateFiveStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRateFiveStart == null) {
        break missingId;
      }

      id = R.id.imageViewRateFourStart;
      ImageView imageViewRateFourStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRateFourStart == null) {
        break missingId;
      }

      id = R.id.imageViewRateOneStart;
      ImageView imageViewRateOneStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRateOneStart == null) {
        break missingId;
      }

      id = R.id.imageViewRateThreeStart;
      ImageView imageViewRateThreeStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRateThreeStart == null) {
        break missingId;
      }

      id = R.id.imageViewRateTwoStart;
      ImageView imageViewRateTwoStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRateTwoStart == null) {
        break missingId;
      }

      id = R.id.ivArrownStart;
      ImageView ivArrownStart = ViewBindings.findChildViewById(rootView, id);
      if (ivArrownStart == null) {
        break missingId;
      }

      id = R.id.ivCloseTop;
      ImageView ivCloseTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTop == null) {
        break missingId;
      }

      id = R.id.layoutBottomStar;
      ConstraintLayout layoutBottomStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomStar == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      ConstraintLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layoutStartRate;
      LinearLayout layoutStartRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartRate == null) {
        break missingId;
      }

      id = R.id.tvContentRate;
      TextView tvContentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRate == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateBottom;
      TextView tvRateBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRateBottom == null) {
        break missingId;
      }

      id = R.id.tvTitleTop;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the root is not a
      // CardView. The arguments follow the constructor's parameter order one for one.
      return new DialogHdRateCommonBinding((CardView) rootView, imageViewRate,
          imageViewRateFiveStart, imageViewRateFourStart, imageViewRateOneStart,
          imageViewRateThreeStart, imageViewRateTwoStart, ivArrownStart, ivCloseTop,
          layoutBottomStar, layoutRate, layoutStartRate, tvContentRate, tvRate, tvRateBottom,
          tvTitleTop);
    }
    // getResourceName yields package:type/entry, so the message ends with id/ and the name of the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
