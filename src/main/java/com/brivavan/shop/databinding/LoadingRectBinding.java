/*
 * Binds the loading_rect layout: a RelativeLayout root with a nested RelativeLayout container and
 * a ProgressBar. inflate creates the views and hands the root to bind. bind requires both children
 * and otherwise throws a NullPointerException naming the missing id.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class LoadingRectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Separate from rootView: it is a child found under the root by id loading_container, and the
   * root itself is not matched by that lookup.
   */
  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ProgressBar loadingPb;

  private LoadingRectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingContainer, @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind can wrap it; addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.loading_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingRectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      // Returned only once both lookups succeeded and the root is a RelativeLayout.
      return new LoadingRectBinding((RelativeLayout) rootView, loadingContainer, loadingPb);
    }
    // If loading_container is absent, id was never moved on to loading_pb, so the message names
    // loading_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
