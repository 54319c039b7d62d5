/*
 * Wraps the activity_ti_wen_chart layout, a LinearLayout root with a WebView of id tiWenChart, in
 * an object whose final fields are filled once by bind. Each inflate path builds a fresh view tree
 * and then binds it, so every call returns a new binding over new views. Calling bind directly
 * reuses a tree that already exists.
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

public final class ActivityTiWenChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView tiWenChart;

  private ActivityTiWenChartBinding(@NonNull LinearLayout rootView, @NonNull WebView tiWenChart) {
    this.rootView = rootView;
    this.tiWenChart = tiWenChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiWenChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiWenChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ti_wen_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiWenChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.tiWenChart;
      WebView tiWenChart = ViewBindings.findChildViewById(rootView, id);
      if (tiWenChart == null) {
        break missingId;
      }

      // Reaching this line means the one required view was found. The binding captures it together
      // with the root and never changes either afterwards.
      return new ActivityTiWenChartBinding((LinearLayout) rootView, tiWenChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
