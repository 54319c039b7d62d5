/*
 * Wraps the activity_government layout: a LinearLayout root and a WebView found by id. inflate
 * creates the tree and bind checks that the WebView exists before building the binding, so both
 * fields are set and non-null.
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

public final class ActivityGovernmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView government;

  private ActivityGovernmentBinding(@NonNull LinearLayout rootView, @NonNull WebView government) {
    this.rootView = rootView;
    this.government = government;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGovernmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGovernmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout root that bind needs. Attaching is done
    // separately and only works with a non-null parent.
    View root = inflater.inflate(R.layout.activity_government, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGovernmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.government;
      WebView government = ViewBindings.findChildViewById(rootView, id);
      if (government == null) {
        break missingId;
      }

      return new ActivityGovernmentBinding((LinearLayout) rootView, government);
    }
    // id still holds R.id.government here, the only lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
