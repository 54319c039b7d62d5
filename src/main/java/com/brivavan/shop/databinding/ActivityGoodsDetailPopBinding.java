/*
 * Gives typed access to the activity_goods_detail_pop layout: a LinearLayout root, add and
 * subtract buttons, two images and five text views. Either inflate overload produces the tree and
 * forwards it to bind. bind resolves nine ids in sequence, then calls the private constructor to
 * store them as final fields. If any id is absent, bind throws instead, naming the first absent
 * one, so a binding is all-or-nothing.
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
 * Instances come only from bind, so every field refers to a view found under the same root.
 */
public final class ActivityGoodsDetailPopBinding implements ViewBinding {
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
  public final TextView tvJoinCart;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubmit;

  private ActivityGoodsDetailPopBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnSub, @NonNull ImageView ivClose, @NonNull ImageView ivHead,
      @NonNull TextView tvJoinCart, @NonNull TextView tvNumber, @NonNull TextView tvPlanTime,
      @NonNull TextView tvPrice, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSub = btnSub;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvJoinCart = tvJoinCart;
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
  public static ActivityGoodsDetailPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller must add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so its result is the inflated root even when a parent
    // is given. bind works on that root.
    View root = inflater.inflate(R.layout.activity_goods_detail_pop, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Nothing after the first null is searched. If iv_head and tv_price are both absent, the break
    // comes at iv_head and tv_price is never looked up.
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

      // tv_join_cart sits fifth in the order, so it is reported only when btn_add, btn_sub,
      // iv_close and iv_head were all found.
      id = R.id.tv_join_cart;
      TextView tvJoinCart = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCart == null) {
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

      // The root given to bind must be a LinearLayout, or this cast fails with ClassCastException.
      return new ActivityGoodsDetailPopBinding((LinearLayout) rootView, btnAdd, btnSub, ivClose,
          ivHead, tvJoinCart, tvNumber, tvPlanTime, tvPrice, tvSubmit);
    }
    // The id still holds the view that was not found, so the message names it, e.g.
    // "com.brivavan.shop:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so a partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
