/*
 * Binds the activity_href layout, a LinearLayout root with one WebView, wv_main, exposed as
 * wvMain. An inflate overload creates the tree and calls bind, which locates wv_main, casts the
 * root and builds the binding through the private constructor.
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

public final class ActivityHrefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name differs from the id it is found by, wv_main, so renaming either side must keep
   * bind's lookup in step.
   */
  @NonNull
  public final WebView wvMain;

  private ActivityHrefBinding(@NonNull LinearLayout rootView, @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_href, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHrefBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.wv_main;
      WebView wvMain = ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      return new ActivityHrefBinding((LinearLayout) rootView, wvMain);
    }
    // Only wv_main can be missing here, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
