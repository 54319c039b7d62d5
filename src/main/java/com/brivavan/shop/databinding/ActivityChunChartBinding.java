/*
 * Binds the activity_chun_chart layout, which has a LinearLayout root and one WebView child. Both
 * inflate overloads lead into bind, which finds the WebView by id and builds the binding, or
 * throws if the layout lacks it.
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

public final class ActivityChunChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView danGuChun;

  /**
   * Private so every instance comes from bind, which has already checked that both views are
   * present.
   */
  private ActivityChunChartBinding(@NonNull LinearLayout rootView, @NonNull WebView danGuChun) {
    this.rootView = rootView;
    this.danGuChun = danGuChun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChunChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from its XML, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChunChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chun_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChunChartBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.danGuChun;
      WebView danGuChun = ViewBindings.findChildViewById(rootView, id);
      if (danGuChun == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChunChartBinding((LinearLayout) rootView, danGuChun);
    }
    // getResourceName gives the id in package:type/entry form, e.g. com.brivavan.shop:id/danGuChun.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
