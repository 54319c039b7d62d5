/*
 * Builds a typed holder for the activity_blood_sugarsn layout, which has four required TextViews
 * under a LinearLayout root. inflate builds the tree and bind resolves each child by id in a fixed
 * order. bind returns the holder only if all four are found. Otherwise it throws a
 * NullPointerException for the first one missing.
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

public final class ActivityBloodSugarsnBinding implements ViewBinding {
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

  private ActivityBloodSugarsnBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBloodSugarsnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The parent, if given, only shapes LayoutParams, and addView below needs
    // it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blood_sugarsn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarsnBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in id.
    int id;
    // Each failed lookup breaks out with id still set to that view. For example, if tv_bind_time
    // is absent, the other three are never searched and the message names tv_bind_time.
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

      // The cast needs a LinearLayout root. Any other root throws a ClassCastException only after
      // all four children were found.
      return new ActivityBloodSugarsnBinding((LinearLayout) rootView, tvBindTime, tvDelete, tvSn,
          tvViewData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
