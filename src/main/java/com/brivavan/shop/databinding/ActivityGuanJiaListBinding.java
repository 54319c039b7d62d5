/*
 * Wraps the activity_guan_jia_list layout, a LinearLayout root around one WebView. inflate creates
 * the tree and hands it to bind, which resolves the WebView by id and throws if it is not found,
 * so no binding exists without it.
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

public final class ActivityGuanJiaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView guanJiaList;

  private ActivityGuanJiaListBinding(@NonNull LinearLayout rootView,
      @NonNull WebView guanJiaList) {
    this.rootView = rootView;
    this.guanJiaList = guanJiaList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuanJiaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuanJiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the new root rather than the parent. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guan_jia_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuanJiaListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guanJiaList;
      WebView guanJiaList = ViewBindings.findChildViewById(rootView, id);
      if (guanJiaList == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing WebView is reported
      // before any wrong root type.
      return new ActivityGuanJiaListBinding((LinearLayout) rootView, guanJiaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
