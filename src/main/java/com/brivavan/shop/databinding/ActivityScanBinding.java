/*
 * Binds the activity_scan layout's five id-bearing views, among them a SurfaceView and a
 * ViewfinderView from the app's zxing.view package, to typed final fields under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind looks up each id in order, and either
 * constructs the binding or throws a NullPointerException naming the first missing id.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;
import com.brivavan.shop.zxing.view.ViewfinderView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull LinearLayout llTop, @NonNull SurfaceView previewView, @NonNull RelativeLayout rlTop,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llTop = llTop;
    this.previewView = previewView;
    this.rlTop = rlTop;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what bind receives;
    // attachment, if asked for, follows through addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for reporting. If both rl_top and viewfinder_view are absent, the fourth
    // lookup fails first, so R.id.rl_top is the id that gets named.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException despite
      // every child view being found.
      return new ActivityScanBinding((LinearLayout) rootView, ibBack, llTop, previewView, rlTop,
          viewfinderView);
    }
    // Maps the failing numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
