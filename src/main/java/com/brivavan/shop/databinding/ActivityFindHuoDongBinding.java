/*
 * Binds the activity_find_huo_dong layout, a LinearLayout root holding a WebView with ID
 * findHuoDong, to a final field. inflate creates the tree, and bind looks up the WebView and
 * constructs the object only when it is found.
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

/**
 * A view binding class for the layout file {@code activity_find_huo_dong.xml}.
 */
public final class ActivityFindHuoDongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView findHuoDong;

  private ActivityFindHuoDongBinding(@NonNull LinearLayout rootView,
      @NonNull WebView findHuoDong) {
    this.rootView = rootView;
    this.findHuoDong = findHuoDong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindHuoDongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHuoDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs. The
    // root is added to parent afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_find_huo_dong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHuoDongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.findHuoDong;
      WebView findHuoDong = ViewBindings.findChildViewById(rootView, id);
      if (findHuoDong == null) {
        break missingId;
      }

      return new ActivityFindHuoDongBinding((LinearLayout) rootView, findHuoDong);
    }
    // Reached only when the WebView lookup fails; id still holds R.id.findHuoDong for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
