/*
 * Binds the activity_xiaole_baojing layout: a LinearLayout root containing one WebView with id
 * xiaoLeBaoJing. inflate builds the tree detached and optionally adds it to parent. bind then
 * checks for the WebView before creating the binding through the private constructor.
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

public final class ActivityXiaoleBaojingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView xiaoLeBaoJing;

  private ActivityXiaoleBaojingBinding(@NonNull LinearLayout rootView,
      @NonNull WebView xiaoLeBaoJing) {
    this.rootView = rootView;
    this.xiaoLeBaoJing = xiaoLeBaoJing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaoleBaojingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // own layout attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoleBaojingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xiaole_baojing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoleBaojingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.xiaoLeBaoJing;
      WebView xiaoLeBaoJing = ViewBindings.findChildViewById(rootView, id);
      if (xiaoLeBaoJing == null) {
        break missingId;
      }

      // Reached only once the WebView is found; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityXiaoleBaojingBinding((LinearLayout) rootView, xiaoLeBaoJing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
