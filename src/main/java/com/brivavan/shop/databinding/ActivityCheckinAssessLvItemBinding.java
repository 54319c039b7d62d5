/*
 * Binds the activity_checkin_assess_lv_item layout: a LinearLayout root with three text views,
 * tv_createTime, tv_fen and tv_userName. llOut is the root itself rather than a looked-up child,
 * so llOut and getRoot() hand out the same LinearLayout. bind fails only when one of the three
 * text views is absent, and it reports the first in search order.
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

public final class ActivityCheckinAssessLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, set from the same cast in bind.
   */
  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvUserName;

  private ActivityCheckinAssessLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOut, @NonNull TextView tvCreateTime, @NonNull TextView tvFen,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.llOut = llOut;
    this.tvCreateTime = tvCreateTime;
    this.tvFen = tvFen;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinAssessLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinAssessLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from returning parent in place of the layout root.
    View root = inflater.inflate(R.layout.activity_checkin_assess_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinAssessLvItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cannot be missing, so no id is assigned for it. A root that is not a LinearLayout throws
      // ClassCastException here instead.
      LinearLayout llOut = (LinearLayout) rootView;

      id = R.id.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_fen;
      TextView tvFen = ViewBindings.findChildViewById(rootView, id);
      if (tvFen == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityCheckinAssessLvItemBinding((LinearLayout) rootView, llOut, tvCreateTime,
          tvFen, tvUserName);
    }
    // The message carries the full resource name of id. For example, it names tv_fen when
    // tv_createTime was found but tv_fen was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
