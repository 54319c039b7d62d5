/*
 * Wraps the activity_device_owon_lv_item layout: a LinearLayout root holding the RelativeLayout
 * rl_item and the TextViews tv_device_name and tv_imei. The inflate overloads create the tree and
 * hand it to bind. bind resolves the three ids in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityDeviceOwonLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath rootView; it is a separate field from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvImei;

  private ActivityDeviceOwonLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvDeviceName, @NonNull TextView tvImei) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvDeviceName = tvDeviceName;
    this.tvImei = tvImei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceOwonLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOwonLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is forced to be cast to LinearLayout later in bind, so this layout must
    // keep a LinearLayout at its top.
    View root = inflater.inflate(R.layout.activity_device_owon_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOwonLvItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // If rl_item exists but is not a RelativeLayout, the inferred assignment throws
      // ClassCastException instead of breaking out.
      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      // Built only when rl_item, tv_device_name and tv_imei were all found.
      return new ActivityDeviceOwonLvItemBinding((LinearLayout) rootView, rlItem, tvDeviceName,
          tvImei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
