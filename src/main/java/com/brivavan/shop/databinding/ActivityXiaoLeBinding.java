/*
 * Binds the activity_xiao_le layout: a LinearLayout root and one WebView, xiaoleshoubiao. Both
 * inflate overloads end in bind, which finds the WebView and builds the binding, or throws
 * NullPointerException carrying the resource name of the missing id.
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

public final class ActivityXiaoLeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView xiaoleshoubiao;

  private ActivityXiaoLeBinding(@NonNull LinearLayout rootView, @NonNull WebView xiaoleshoubiao) {
    this.rootView = rootView;
    this.xiaoleshoubiao = xiaoleshoubiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrower than the View that ViewBinding declares, so
    // callers can use layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityXiaoLeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoLeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xiao_le, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoLeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.xiaoleshoubiao;
      WebView xiaoleshoubiao = ViewBindings.findChildViewById(rootView, id);
      if (xiaoleshoubiao == null) {
        break missingId;
      }

      return new ActivityXiaoLeBinding((LinearLayout) rootView, xiaoleshoubiao);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // id that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
