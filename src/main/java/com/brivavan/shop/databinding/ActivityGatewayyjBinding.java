/*
 * Binds the activity_gatewayyj layout, a LinearLayout root with four TextViews: tv_bind_time,
 * tv_delete, tv_sn and tv_view_data. Both inflate overloads funnel into bind, which looks the four
 * up in that order and calls the private constructor only when all exist, so callers never see a
 * binding with a null field.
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
 * A view binding class for the layout file {@code activity_gatewayyj.xml}.
 */
public final class ActivityGatewayyjBinding implements ViewBinding {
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

  private ActivityGatewayyjBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGatewayyjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is not placed in any container and
    // receives no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayyjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gatewayyj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayyjBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, and the first null result breaks out of the block
    // with id unchanged. If tv_bind_time and tv_delete are found but tv_sn is not, the third check
    // breaks, tv_view_data is never searched, and the exception names tv_sn.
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

      return new ActivityGatewayyjBinding((LinearLayout) rootView, tvBindTime, tvDelete, tvSn,
          tvViewData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
