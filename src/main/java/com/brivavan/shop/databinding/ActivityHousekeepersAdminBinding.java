/*
 * Wraps the activity_housekeepers_admin layout, whose LinearLayout root holds a WebView with id
 * housekeepersAdmin. The inflate overloads create that tree and pass its root to bind, which finds
 * the WebView, casts the root and builds the binding. The WebView is exposed as is; this class
 * does not configure or load it.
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

public final class ActivityHousekeepersAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView housekeepersAdmin;

  private ActivityHousekeepersAdminBinding(@NonNull LinearLayout rootView,
      @NonNull WebView housekeepersAdmin) {
    this.rootView = rootView;
    this.housekeepersAdmin = housekeepersAdmin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHousekeepersAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHousekeepersAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_housekeepers_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHousekeepersAdminBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.housekeepersAdmin;
      // The lookup is by id only; the typed assignment assumes the view with that id is a WebView.
      WebView housekeepersAdmin = ViewBindings.findChildViewById(rootView, id);
      if (housekeepersAdmin == null) {
        break missingId;
      }

      return new ActivityHousekeepersAdminBinding((LinearLayout) rootView, housekeepersAdmin);
    }
    // Reached only when housekeepersAdmin is absent, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
