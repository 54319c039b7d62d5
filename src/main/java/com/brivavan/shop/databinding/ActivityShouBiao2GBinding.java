/*
 * Binds the activity_shou_biao2_g layout, a LinearLayout root holding one WebView found by
 * R.id.shouBiao2. Inflating and binding an existing root both end in bind, which returns a holder
 * only when that WebView is present.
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

public final class ActivityShouBiao2GBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView shouBiao2;

  private ActivityShouBiao2GBinding(@NonNull LinearLayout rootView,
      @NonNull WebView shouBiao2) {
    this.rootView = rootView;
    this.shouBiao2 = shouBiao2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShouBiao2GBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShouBiao2GBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching happens below when asked, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shou_biao2_g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShouBiao2GBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.shouBiao2;
      WebView shouBiao2 = ViewBindings.findChildViewById(rootView, id);
      if (shouBiao2 == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type fails with ClassCastException
      // before the constructor runs.
      return new ActivityShouBiao2GBinding((LinearLayout) rootView, shouBiao2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
