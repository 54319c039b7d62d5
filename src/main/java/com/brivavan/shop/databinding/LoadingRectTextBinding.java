/*
 * Binds the loading_rect_text layout to the same two children, by the same ids and types, that
 * LoadingRectBinding uses for loading_rect. The inflate overloads inflate this layout and call
 * bind. bind requires the container and the ProgressBar and casts the root to RelativeLayout.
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

public final class LoadingRectTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ProgressBar loadingPb;

  private LoadingRectTextBinding(@NonNull RelativeLayout rootView,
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
  public static LoadingRectTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root returns detached and its layout_* attributes have no parent
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingRectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from LoadingRectBinding; the parent again gives layout
    // params, and attaching is done separately.
    View root = inflater.inflate(R.layout.loading_rect_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingRectTextBinding bind(@NonNull View rootView) {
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

      // A root of another class throws ClassCastException here, after both children were found.
      return new LoadingRectTextBinding((RelativeLayout) rootView, loadingContainer, loadingPb);
    }
    // Example: with loading_pb missing, the container lookup passes, id becomes R.id.loading_pb,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
