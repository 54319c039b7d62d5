/*
 * Provides the activity_ti_zhi_chart layout's views as fields: the LinearLayout root and its
 * WebView tiZhiChart. inflate creates the tree, optionally adds it to a parent and calls bind.
 * bind looks up tiZhiChart and either returns a binding or throws a NullPointerException whose
 * message carries the id's resource name.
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

public final class ActivityTiZhiChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView tiZhiChart;

  private ActivityTiZhiChartBinding(@NonNull LinearLayout rootView,
      @NonNull WebView tiZhiChart) {
    this.rootView = rootView;
    this.tiZhiChart = tiZhiChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot returns the same root object bind was given, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ActivityTiZhiChartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params, and false ensures addView
    // is never called on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiZhiChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ti_zhi_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiZhiChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.tiZhiChart;
      WebView tiZhiChart = ViewBindings.findChildViewById(rootView, id);
      if (tiZhiChart == null) {
        break missingId;
      }

      return new ActivityTiZhiChartBinding((LinearLayout) rootView, tiZhiChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
