/*
 * Inflates or binds the activity_can_kao_zhi layout and holds its root LinearLayout and the one
 * WebView with id cankaozhi.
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

public final class ActivityCanKaoZhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView cankaozhi;

  private ActivityCanKaoZhiBinding(@NonNull LinearLayout rootView, @NonNull WebView cankaozhi) {
    this.rootView = rootView;
    this.cankaozhi = cankaozhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanKaoZhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanKaoZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.activity_can_kao_zhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCanKaoZhiBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block, so a missing cankaozhi throws at
    // once with its resource name in the message.
    WebView cankaozhi = ViewBindings.findChildViewById(rootView, R.id.cankaozhi);
    if (cankaozhi == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cankaozhi)));
    }

    // The root is cast to LinearLayout, so a layout whose top view is another type throws
    // ClassCastException here.
    return new ActivityCanKaoZhiBinding((LinearLayout) rootView, cankaozhi);
  }
}
