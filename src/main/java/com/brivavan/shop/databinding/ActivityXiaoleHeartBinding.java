/*
 * Binds the activity_xiaole_heart layout: a LinearLayout root with one WebView, xiaoLeShuJu. Both
 * inflate overloads lead to bind, which returns a binding only when the WebView is found and
 * otherwise throws NullPointerException with its resource name.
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

public final class ActivityXiaoleHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView xiaoLeShuJu;

  private ActivityXiaoleHeartBinding(@NonNull LinearLayout rootView,
      @NonNull WebView xiaoLeShuJu) {
    this.rootView = rootView;
    this.xiaoLeShuJu = xiaoLeShuJu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaoleHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoleHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true and a null parent, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_xiaole_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoleHeartBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // R.id values are shared across the app, so this is the same id constant that
      // ActivityXiaoleOxygenBinding looks up; which WebView is found depends only on the root
      // passed to bind.
      id = R.id.xiaoLeShuJu;
      WebView xiaoLeShuJu = ViewBindings.findChildViewById(rootView, id);
      if (xiaoLeShuJu == null) {
        break missingId;
      }

      return new ActivityXiaoleHeartBinding((LinearLayout) rootView, xiaoLeShuJu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
