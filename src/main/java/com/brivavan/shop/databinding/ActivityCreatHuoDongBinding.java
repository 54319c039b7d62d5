/*
 * Wraps the activity_creat_huo_dong layout, a LinearLayout root with one required WebView. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds the WebView by id,
 * casts the root and builds the binding, or throws naming the id when the WebView is absent.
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

public final class ActivityCreatHuoDongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView createhuodong;

  private ActivityCreatHuoDongBinding(@NonNull LinearLayout rootView,
      @NonNull WebView createhuodong) {
    this.rootView = rootView;
    this.createhuodong = createhuodong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatHuoDongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatHuoDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; attaching is a separate addView call that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_creat_huo_dong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatHuoDongBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.createhuodong;
      WebView createhuodong = ViewBindings.findChildViewById(rootView, id);
      if (createhuodong == null) {
        break missingId;
      }

      return new ActivityCreatHuoDongBinding((LinearLayout) rootView, createhuodong);
    }
    // Only reached on a failed lookup, so id still names the WebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
