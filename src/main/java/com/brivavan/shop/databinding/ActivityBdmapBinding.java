/*
 * Wraps the activity_bdmap layout, whose one required child is a Baidu map SDK MapView under id
 * bmapView. bind finds it or throws naming the id, and both inflate overloads end in bind.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.brivavan.shop.R;

public final class ActivityBdmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ActivityBdmapBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView) {
    this.rootView = rootView;
    this.bmapView = bmapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBdmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBdmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it by hand after
    // inflating.
    View root = inflater.inflate(R.layout.activity_bdmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBdmapBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // With a single lookup, a miss here always reports bmapView. The root must also be a
    // LinearLayout for the cast below to succeed.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      return new ActivityBdmapBinding((LinearLayout) rootView, bmapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
