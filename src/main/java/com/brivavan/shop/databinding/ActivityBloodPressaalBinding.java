/*
 * Builds a typed holder for the activity_blood_pressaal layout, which has four required TextViews
 * under a LinearLayout root. Both inflate overloads end in bind. bind looks up each child in a
 * fixed order and builds the holder only when all four are present. Otherwise it throws a
 * NullPointerException that names the missing id.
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

public final class ActivityBloodPressaalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvViewData;

  private ActivityBloodPressaalBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBloodPressaalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressaalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through the explicit addView. That
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blood_pressaal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressaalBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in id.
    int id;
    // Lookups run in field order, so the error names the earliest missing view. For example, with
    // tv_delete and tv_sn both absent, id stops at tv_delete and tv_sn is never searched.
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

      id = R.id.tv_view_data;
      TextView tvViewData = ViewBindings.findChildViewById(rootView, id);
      if (tvViewData == null) {
        break missingId;
      }

      // Casting the root is the last step. A layout whose root is not a LinearLayout throws a
      // ClassCastException only after all four children were found.
      return new ActivityBloodPressaalBinding((LinearLayout) rootView, tvBindTime, tvDelete, tvSn,
          tvViewData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
