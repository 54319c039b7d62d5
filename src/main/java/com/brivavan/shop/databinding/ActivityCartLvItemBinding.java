/*
 * Inflates or binds the activity_cart_lv_item layout and keeps its root LinearLayout, two nested
 * LinearLayouts and three TextViews as final fields. bind searches the five ids in a fixed order
 * and returns the object once all are found. Otherwise it throws a NullPointerException whose
 * message names the first id not found.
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

public final class ActivityCartLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoodsOut;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvPrice;

  private ActivityCartLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoodsOut, @NonNull LinearLayout llItem,
      @NonNull TextView tvBusinessName, @NonNull TextView tvPlanTime, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llGoodsOut = llGoodsOut;
    this.llItem = llItem;
    this.tvBusinessName = tvBusinessName;
    this.tvPlanTime = tvPlanTime;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument overload with no parent and no attaching, so
    // the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params to the inflater and attaching is done below by addView,
    // so a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_cart_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartLvItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // llGoodsOut and llItem are LinearLayout containers below the root. The cast to LinearLayout
      // happens at each assignment, so a view of another type under these ids throws
      // ClassCastException.
      id = R.id.ll_goods_out;
      LinearLayout llGoodsOut = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsOut == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ActivityCartLvItemBinding((LinearLayout) rootView, llGoodsOut, llItem,
          tvBusinessName, tvPlanTime, tvPrice);
    }
    // Example: with ll_goods_out and ll_item present but tv_business_name absent, id holds
    // R.id.tv_business_name here. That name appears in the message, and tv_plan_time and tv_price
    // go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
