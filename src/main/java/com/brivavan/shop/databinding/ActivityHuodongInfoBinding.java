/*
 * Binds the activity_huodong_info layout: a LinearLayout root and the WebView huodongInfo. Both
 * inflate overloads create the tree from that layout and pass its root to bind, which requires the
 * WebView beneath the root. bind then casts the root and stores both through the private
 * constructor, and getRoot hands back the same root.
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

public final class ActivityHuodongInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView huodongInfo;

  private ActivityHuodongInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WebView huodongInfo) {
    this.rootView = rootView;
    this.huodongInfo = huodongInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuodongInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuodongInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_huodong_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuodongInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.huodongInfo;
      WebView huodongInfo = ViewBindings.findChildViewById(rootView, id);
      if (huodongInfo == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new ActivityHuodongInfoBinding((LinearLayout) rootView, huodongInfo);
    }
    // The only id that can reach this point is huodongInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
