/*
 * Builds a typed holder for the activity_blood_pressaal_add layout, holding an EditText and a
 * TextView under a LinearLayout root. Inflation and binding go through the same steps as the other
 * holders: inflate builds the tree, and bind looks up each required child by id. bind then either
 * returns the finished holder or throws, naming the first view it could not find.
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

public final class ActivityBloodPressaalAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final TextView tvBind;

  private ActivityBloodPressaalAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etSn,
      @NonNull TextView tvBind) {
    this.rootView = rootView;
    this.etSn = etSn;
    this.tvBind = tvBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressaalAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressaalAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams here. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_blood_pressaal_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressaalAddBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in id.
    int id;
    missingId: {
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

      return new ActivityBloodPressaalAddBinding((LinearLayout) rootView, etSn, tvBind);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, so a missing EditText is reported as a name ending in id/et_sn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
