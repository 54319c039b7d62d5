/*
 * Builds a typed holder for the activity_blood_pressure_lv_item layout. The holder has six
 * required children: a LinearLayout named llItem and five TextViews under a LinearLayout root. The
 * inflate overloads build the tree and call bind. bind searches for the children one by one and
 * stops at the first one missing. The holder exists only once every child is found, so each public
 * field is non-null for its whole life.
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

public final class ActivityBloodPressureLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llItem is a separate child found by id. getRoot returns rootView, not this field.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ActivityBloodPressureLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvHigh, @NonNull TextView tvLow,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attachToParent alone decides whether addView runs. That branch
    // fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_blood_pressure_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureLvItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in id.
    int id;
    // The order of the six lookups decides what is reported. For example, if tv_low and tv_time
    // are both missing, the break happens at tv_low and the exception names tv_low.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast only after all six children are found. A non-LinearLayout root throws a
      // ClassCastException here rather than the missing-view error.
      return new ActivityBloodPressureLvItemBinding((LinearLayout) rootView, llItem, tvHigh, tvLow,
          tvName, tvStatus, tvTime);
    }
    // getResourceName turns the stored int id into its package:type/entry name. The message then
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
