/*
 * Binds the activity_shui_bei_jian layout, a LinearLayout root with nine required children: two
 * ImageViews, three RelativeLayouts, three TextViews and one child typed only as View. Both
 * inflate methods create the tree and hand it to bind. bind looks the children up in field order
 * and builds the holder only when all are found, so no field of a returned binding is null.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityShuiBeiJianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout rlSmbg;

  @NonNull
  public final RelativeLayout rlSmbj;

  @NonNull
  public final RelativeLayout rlXlbg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final View v1;

  /**
   * Receives every child already resolved by bind and only stores them.
   */
  private ActivityShuiBeiJianBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull RelativeLayout rlSmbg, @NonNull RelativeLayout rlSmbj,
      @NonNull RelativeLayout rlXlbg, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvId, @NonNull View v1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.rlSmbg = rlSmbg;
    this.rlSmbj = rlSmbj;
    this.rlXlbg = rlXlbg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvId = tvId;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShuiBeiJianBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShuiBeiJianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here. parent, if any, just supplies layout params, and the addView below
    // handles attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shui_bei_jian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShuiBeiJianBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Nine lookups run in field order. The first null breaks out with id still holding that
    // child's id, so later children are never looked up.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.rl_smbg;
      RelativeLayout rlSmbg = ViewBindings.findChildViewById(rootView, id);
      if (rlSmbg == null) {
        break missingId;
      }

      id = R.id.rl_smbj;
      RelativeLayout rlSmbj = ViewBindings.findChildViewById(rootView, id);
      if (rlSmbj == null) {
        break missingId;
      }

      id = R.id.rl_xlbg;
      RelativeLayout rlXlbg = ViewBindings.findChildViewById(rootView, id);
      if (rlXlbg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.v1;
      // This lookup's declared type is View, so it accepts a child of any view class.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; another type throws
      // ClassCastException here.
      return new ActivityShuiBeiJianBinding((LinearLayout) rootView, iv1, iv2, rlSmbg, rlSmbj,
          rlXlbg, tv1, tv2, tvId, v1);
    }
    // Example: if iv1 through tv2 are found but tv_id is missing, id is R.id.tv_id, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
