/*
 * Holds the views of the activity_housekeepers_reg layout: a LinearLayout root and the WebView
 * housekeepersReg beneath it. Each inflate overload builds the tree and returns bind's result, and
 * bind also works on a view inflated elsewhere from the same layout. The class stores references
 * only; the WebView is neither configured nor loaded here.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityHousekeepersRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView housekeepersReg;

  private ActivityHousekeepersRegBinding(@NonNull LinearLayout rootView,
      @NonNull WebView housekeepersReg) {
    this.rootView = rootView;
    this.housekeepersReg = housekeepersReg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHousekeepersRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHousekeepersRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; parent, if given, only shapes its layout params until the
    // addView below attaches it.
    View root = inflater.inflate(R.layout.activity_housekeepers_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHousekeepersRegBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.housekeepersReg;
      WebView housekeepersReg = ViewBindings.findChildViewById(rootView, id);
      if (housekeepersReg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ActivityHousekeepersRegBinding((LinearLayout) rootView, housekeepersReg);
    }
    // Here id is housekeepersReg, the only required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
