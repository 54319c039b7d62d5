/*
 * Wraps the activity_gui_ji2 layout: a map view and four text views under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which looks up the five children in a fixed order
 * and builds the binding only if each is found. The private constructor stores them in public
 * final fields for callers.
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

public final class ActivityGuiJi2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartTime;

  private ActivityGuiJi2Binding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull TextView tvEndTime, @NonNull TextView tvLabel, @NonNull TextView tvSearch,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.tvEndTime = tvEndTime;
    this.tvLabel = tvLabel;
    this.tvSearch = tvSearch;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuiJi2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuiJi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that bind receives the new root rather than the parent. addView does
    // the attaching on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gui_ji2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuiJi2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run bmapView, tv_endTime, tv_label, tv_search, tv_startTime. The first null breaks
    // out with id left on that view, so a missing tv_label is reported even if tv_startTime is
    // also absent.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new ActivityGuiJi2Binding((LinearLayout) rootView, bmapView, tvEndTime, tvLabel,
          tvSearch, tvStartTime);
    }
    // getResourceName converts the int id into a readable package:type/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
