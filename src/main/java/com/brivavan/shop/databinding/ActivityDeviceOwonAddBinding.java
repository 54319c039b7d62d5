/*
 * Binds the activity_device_owon_add layout to two EditText fields, et_place_name and et_sn, and
 * two TextViews, tv_bind and tv_type, all under a LinearLayout root. The inflate methods build the
 * view tree and delegate to bind. bind checks the four ids in a fixed order, and all four must
 * exist for a binding to be returned.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityDeviceOwonAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPlaceName;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityDeviceOwonAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPlaceName, @NonNull EditText etSn, @NonNull TextView tvBind,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etPlaceName = etPlaceName;
    this.etSn = etSn;
    this.tvBind = tvBind;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceOwonAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOwonAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_owon_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOwonAddBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookup order is et_place_name, et_sn, tv_bind, tv_type. The first one missing decides the
      // id in the error, so reordering these steps changes which name is reported.
      id = R.id.et_place_name;
      EditText etPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (etPlaceName == null) {
        break missingId;
      }

      id = R.id.et_sn;
      EditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // With all four views present, the root is cast to LinearLayout and the four views become
      // the fields. A root of any other class throws ClassCastException.
      return new ActivityDeviceOwonAddBinding((LinearLayout) rootView, etPlaceName, etSn, tvBind,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
