/*
 * Wraps the view tree of R.layout.activity_jian_kang, exposing its LinearLayout root and the
 * single WebView jianKangShuJu. Either inflate method inflates the layout and passes the root to
 * bind, which finds the WebView by ID and constructs the binding or throws if it is absent.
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

public final class ActivityJianKangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView jianKangShuJu;

  private ActivityJianKangBinding(@NonNull LinearLayout rootView,
      @NonNull WebView jianKangShuJu) {
    this.rootView = rootView;
    this.jianKangShuJu = jianKangShuJu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJianKangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJianKangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given. The parent only supplies layout
    // params, and addView below attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_jian_kang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJianKangBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.jianKangShuJu;
      WebView jianKangShuJu = ViewBindings.findChildViewById(rootView, id);
      if (jianKangShuJu == null) {
        break missingId;
      }

      return new ActivityJianKangBinding((LinearLayout) rootView, jianKangShuJu);
    }
    // With only one required view, this message always names jianKangShuJu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
