/*
 * Builds a typed holder for the activity_blood_sugarsn_add layout: an EditText, a TextView and the
 * root LinearLayout. The inflate overloads create the view tree, and bind checks that both
 * children exist before it builds the holder. A missing child makes bind throw a
 * NullPointerException with the child's resource name.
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

public final class ActivityBloodSugarsnAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final TextView tvBind;

  private ActivityBloodSugarsnAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etSn,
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
  public static ActivityBloodSugarsnAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarsnAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. Attaching is done by the branch
    // below, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_blood_sugarsn_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarsnAddBinding bind(@NonNull View rootView) {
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

      // The holder is built only after both lookups succeed. A root that is not a LinearLayout
      // throws a ClassCastException here.
      return new ActivityBloodSugarsnAddBinding((LinearLayout) rootView, etSn, tvBind);
    }
    // If only tv_bind is missing, id still holds tv_bind when the code breaks out, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
