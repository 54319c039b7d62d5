/*
 * Inflates or binds the activity_camerahk layout and exposes its root LinearLayout and five
 * TextView children as final fields. inflate hands the new tree to bind, which finds the five
 * views by id in a fixed order. bind either returns a fully filled object or throws a
 * NullPointerException naming the first id it could not find.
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

import com.brivavan.shop.R;

public final class ActivityCamerahkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvViewBack;

  @NonNull
  public final TextView tvViewNow;

  private ActivityCamerahkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBindTime,
      @NonNull TextView tvDelete, @NonNull TextView tvSn, @NonNull TextView tvViewBack,
      @NonNull TextView tvViewNow) {
    this.rootView = rootView;
    this.tvBindTime = tvBindTime;
    this.tvDelete = tvDelete;
    this.tvSn = tvSn;
    this.tvViewBack = tvViewBack;
    this.tvViewNow = tvViewNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamerahkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamerahkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater, so passing
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_camerahk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamerahkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_bind_time;
      TextView tvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_view_back;
      TextView tvViewBack = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBack == null) {
        break missingId;
      }

      id = R.id.tv_view_now;
      TextView tvViewNow = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNow == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a tree whose top view is another type
      // throws ClassCastException even when every child was found.
      return new ActivityCamerahkBinding((LinearLayout) rootView, tvBindTime, tvDelete, tvSn,
          tvViewBack, tvViewNow);
    }
    // Example: if tv_bind_time, tv_delete and tv_sn are found but tv_view_back is not, id still
    // holds R.id.tv_view_back. The message then names that entry in the package:type/entry form
    // that getResourceName returns, and tv_view_now is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
