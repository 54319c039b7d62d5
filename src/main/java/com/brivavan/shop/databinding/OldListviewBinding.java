/*
 * Binds the old_listview layout, a LinearLayout root with a nested LinearLayout, a RelativeLayout
 * and two TextViews. Both inflate overloads build the views from the layout and hand the root to
 * bind. bind checks the four children in field order before building an instance. A failed lookup
 * ends in a NullPointerException naming that id.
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

public final class OldListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayout1;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvInspectTime;

  private OldListviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearlayout1,
      @NonNull RelativeLayout llOut, @NonNull TextView tvHospitalName,
      @NonNull TextView tvInspectTime) {
    this.rootView = rootView;
    this.linearlayout1 = linearlayout1;
    this.llOut = llOut;
    this.tvHospitalName = tvHospitalName;
    this.tvInspectTime = tvInspectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row root that bind expects; the optional
    // addView below attaches it.
    View root = inflater.inflate(R.layout.old_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldListviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.linearlayout1;
      LinearLayout linearlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout1 == null) {
        break missingId;
      }

      id = R.id.ll_out;
      RelativeLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.tv_hospitalName;
      TextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_inspectTime;
      TextView tvInspectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectTime == null) {
        break missingId;
      }

      // Reached only when all four lookups passed; the cast then requires the root to be a
      // LinearLayout.
      return new OldListviewBinding((LinearLayout) rootView, linearlayout1, llOut, tvHospitalName,
          tvInspectTime);
    }
    // Example: a root with linearlayout1 and ll_out but no tv_hospitalName breaks at the third
    // lookup, so that id's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
