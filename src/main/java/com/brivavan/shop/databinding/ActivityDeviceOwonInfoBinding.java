/*
 * Binds the activity_device_owon_info layout: four TextViews, tv_bind_time, tv_delete, tv_sn and
 * tv_view_data, under a LinearLayout root. A root comes either from the inflate methods or from
 * the caller. bind finds each id in sequence and fails fast on the first that is absent. The
 * resulting object only stores references and performs no further lookups.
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

public final class ActivityDeviceOwonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor; like the other view fields it is public and final, so callers
   * read it directly.
   */
  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvViewData;

  private ActivityDeviceOwonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBindTime, @NonNull TextView tvDelete, @NonNull TextView tvSn,
      @NonNull TextView tvViewData) {
    this.rootView = rootView;
    this.tvBindTime = tvBindTime;
    this.tvDelete = tvDelete;
    this.tvSn = tvSn;
    this.tvViewData = tvViewData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceOwonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOwonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the single addView below is the only attach
    // step.
    View root = inflater.inflate(R.layout.activity_device_owon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOwonInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // First of four lookups; if it is absent, the remaining three are never searched for.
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

      id = R.id.tv_view_data;
      TextView tvViewData = ViewBindings.findChildViewById(rootView, id);
      if (tvViewData == null) {
        break missingId;
      }

      // Argument order must match the constructor: bind time, delete, sn, then view data, all
      // TextViews, so swapping two compiles but binds the wrong views.
      return new ActivityDeviceOwonInfoBinding((LinearLayout) rootView, tvBindTime, tvDelete, tvSn,
          tvViewData);
    }
    // Example: if only tv_view_data is absent, the first three lookups pass and the message names
    // tv_view_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
