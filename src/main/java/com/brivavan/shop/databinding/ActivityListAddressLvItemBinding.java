/*
 * Wraps the view tree of R.layout.activity_list_address_lv_item: a LinearLayout root holding the
 * RelativeLayout rlAddress and the TextViews tvAddress and tvNamePhone. The inflate methods
 * inflate the layout and pass its root to bind, which finds the three children by ID in
 * declaration order and constructs the binding only when each is present. Fields are final and set
 * once by the private constructor.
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

public final class ActivityListAddressLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNamePhone;

  private ActivityListAddressLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvNamePhone) {
    this.rootView = rootView;
    this.rlAddress = rlAddress;
    this.tvAddress = tvAddress;
    this.tvNamePhone = tvNamePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListAddressLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListAddressLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent and attachToParent false, the root receives layout params from that parent
    // but stays unattached. Passing true attaches it via addView, which requires the parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_list_address_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListAddressLvItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view; id then names that view.
    int id;
    // If tv_address and tv_name_phone are both absent, the exception names only tv_address, the
    // first one checked.
    missingId: {
      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityListAddressLvItemBinding((LinearLayout) rootView, rlAddress, tvAddress,
          tvNamePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
