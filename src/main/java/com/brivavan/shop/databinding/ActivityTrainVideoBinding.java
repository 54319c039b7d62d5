/*
 * Binds the activity_train_video layout: a LinearLayout root with a TextView tv_name and a
 * VideoView vv_main. inflate builds the tree, attaches it only if asked, and calls bind. bind
 * finds tv_name, then vv_main, and either returns the binding or throws a NullPointerException
 * naming the first id not found.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityTrainVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final VideoView vvMain;

  private ActivityTrainVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull VideoView vvMain) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vvMain = vvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vv_main;
      VideoView vvMain = ViewBindings.findChildViewById(rootView, id);
      if (vvMain == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new ActivityTrainVideoBinding((LinearLayout) rootView, tvName, vvMain);
    }
    // id is one of the two R constants assigned above, so the message names the exact missing
    // view, such as vv_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
