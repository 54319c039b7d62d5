/*
 * Binds the activity_goods_detail_integration_pop layout, exposing its LinearLayout root, add and
 * subtract buttons, two images and four text views as final fields. The inflate overloads create
 * the tree and funnel it into bind. bind checks eight ids one after another and either builds the
 * binding or throws on the first one it cannot find. Each binding keeps only the views of the one
 * tree it was built from.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

/**
 * Every public view field is set once in the private constructor, which only bind calls, so a
 * binding never holds a null view.
 */
public final class ActivityGoodsDetailIntegrationPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubmit;

  private ActivityGoodsDetailIntegrationPopBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnSub, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead, @NonNull TextView tvNumber, @NonNull TextView tvPlanTime,
      @NonNull TextView tvPrice, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSub = btnSub;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvNumber = tvNumber;
    this.tvPlanTime = tvPlanTime;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailIntegrationPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailIntegrationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated root, which
    // is what bind receives.
    View root = inflater.inflate(R.layout.activity_goods_detail_integration_pop, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailIntegrationPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null. When several views are missing,
    // only the earliest one is reported, for example btn_add before tv_submit.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      Button btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. rootView must itself be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ActivityGoodsDetailIntegrationPopBinding((LinearLayout) rootView, btnAdd, btnSub,
          ivClose, ivHead, tvNumber, tvPlanTime, tvPrice, tvSubmit);
    }
    // getResourceName returns the package:type/entry form, e.g. "com.brivavan.shop:id/tv_submit", so
    // the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning a partial binding, so a layout lacking
    // any of the eight ids cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
