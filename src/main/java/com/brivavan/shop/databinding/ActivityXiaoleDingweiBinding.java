/*
 * Binds the activity_xiaole_dingwei layout: a LinearLayout root with a TextView, address, and a
 * MapView from com.baidu.mapapi.map, bmapView. inflate builds the tree, and bind finds both
 * children in that order, throwing NullPointerException naming the first id that is absent.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.brivavan.shop.R;

public final class ActivityXiaoleDingweiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * If the view with id bmapView is of another class, the assignment in bind throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MapView bmapView;

  private ActivityXiaoleDingweiBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull MapView bmapView) {
    this.rootView = rootView;
    this.address = address;
    this.bmapView = bmapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaoleDingweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoleDingweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; false is always used and attachment happens
    // below, so the returned root is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_xiaole_dingwei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoleDingweiBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException when the root is not a
      // LinearLayout.
      return new ActivityXiaoleDingweiBinding((LinearLayout) rootView, address, bmapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
