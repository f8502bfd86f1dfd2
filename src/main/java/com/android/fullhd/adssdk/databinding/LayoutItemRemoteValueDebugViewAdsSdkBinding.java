/*
 * Wraps one inflated item layout and keeps direct references to four of its child views, so
 * callers do not look them up by id again. Both inflate overloads read the layout resource and
 * pass the root to bind. bind finds each child by id, stops at the first one that is absent, and
 * only then builds the object. An instance therefore exists only when every lookup succeeded, so
 * all four public fields are non-null for its whole life.
 */
package com.android.fullhd.adssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.fullhd.adssdk.R;

public final class LayoutItemRemoteValueDebugViewAdsSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hozizontalView;

  @NonNull
  public final RecyclerView rvJson;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private LayoutItemRemoteValueDebugViewAdsSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hozizontalView, @NonNull RecyclerView rvJson,
      @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.hozizontalView = hozizontalView;
    this.rvJson = rvJson;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRemoteValueDebugViewAdsSdkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRemoteValueDebugViewAdsSdkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached: the parent, when given, only supplies layout parameters, and
    // attaching happens next by hand. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_remote_value_debug_view_ads_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRemoteValueDebugViewAdsSdkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Lookups run in field order and the first null jumps to the throw below, so with both tvKey
    // and tvValue absent the message names tvKey.
    missingId: {
      id = R.id.hozizontalView;
      HorizontalScrollView hozizontalView = ViewBindings.findChildViewById(rootView, id);
      if (hozizontalView == null) {
        break missingId;
      }

      id = R.id.rvJson;
      RecyclerView rvJson = ViewBindings.findChildViewById(rootView, id);
      if (rvJson == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new LayoutItemRemoteValueDebugViewAdsSdkBinding((ConstraintLayout) rootView,
          hozizontalView, rvJson, tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
