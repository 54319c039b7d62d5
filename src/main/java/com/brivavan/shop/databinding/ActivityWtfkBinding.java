/*
 * Binds the activity_wtfk layout, whose root is a LinearLayout holding one WebView with id wtfk.
 * inflate builds the tree without attaching it and passes it to bind, which finds the WebView or
 * throws a NullPointerException naming the id when it is absent.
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

public final class ActivityWtfkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wtfk;

  /**
   * Private, so instances come only from bind, after the WebView has been found and the root cast.
   */
  private ActivityWtfkBinding(@NonNull LinearLayout rootView, @NonNull WebView wtfk) {
    this.rootView = rootView;
    this.wtfk = wtfk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWtfkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWtfkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wtfk, parent, false);
    if (attachToParent) {
      // Adding the root here rather than inflating with attachment keeps the returned View as the
      // layout root; inflating with attachment would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWtfkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.wtfk;
      WebView wtfk = ViewBindings.findChildViewById(rootView, id);
      if (wtfk == null) {
        break missingId;
      }

      return new ActivityWtfkBinding((LinearLayout) rootView, wtfk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
