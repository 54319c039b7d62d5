/*
 * Gives typed access to the five text views of the activity_mattressyj layout. inflate creates the
 * layout, optionally adds it to a parent, and passes its root to bind. bind resolves tv_bind_time,
 * tv_delete, tv_sleep_data, tv_sn and tv_view_data in that order and builds the instance, or
 * throws naming the first id that was not found.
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

/**
 * Holds view references only; it keeps no data of its own, and each field is fixed at
 * construction.
 */
public final class ActivityMattressyjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSleepData;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvViewData;

  private ActivityMattressyjBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBindTime,
      @NonNull TextView tvDelete, @NonNull TextView tvSleepData, @NonNull TextView tvSn,
      @NonNull TextView tvViewData) {
    this.rootView = rootView;
    this.tvBindTime = tvBindTime;
    this.tvDelete = tvDelete;
    this.tvSleepData = tvSleepData;
    this.tvSn = tvSn;
    this.tvViewData = tvViewData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMattressyjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMattressyjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is what
    // bind needs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mattressyj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMattressyjBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that the error after the block reports the
      // right view, for example tv_sn when only it is missing.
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

      id = R.id.tv_sleep_data;
      TextView tvSleepData = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepData == null) {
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

      return new ActivityMattressyjBinding((LinearLayout) rootView, tvBindTime, tvDelete,
          tvSleepData, tvSn, tvViewData);
    }
    // Only a break lands here, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
