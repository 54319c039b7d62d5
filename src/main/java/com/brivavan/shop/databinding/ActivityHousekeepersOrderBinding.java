/*
 * Wraps the activity_housekeepers_order layout: a LinearLayout root with one WebView,
 * housekeepersOrder. Both inflate overloads feed the new root into bind, which requires that
 * WebView beneath the root, casts the root to LinearLayout and calls the private constructor. The
 * binding only holds references; it does not load or configure the WebView.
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

public final class ActivityHousekeepersOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView housekeepersOrder;

  private ActivityHousekeepersOrderBinding(@NonNull LinearLayout rootView,
      @NonNull WebView housekeepersOrder) {
    this.rootView = rootView;
    this.housekeepersOrder = housekeepersOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHousekeepersOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHousekeepersOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done separately below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_housekeepers_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHousekeepersOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.housekeepersOrder;
      WebView housekeepersOrder = ViewBindings.findChildViewById(rootView, id);
      if (housekeepersOrder == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout for this cast to succeed.
      return new ActivityHousekeepersOrderBinding((LinearLayout) rootView, housekeepersOrder);
    }
    // Only housekeepersOrder can be missing, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
