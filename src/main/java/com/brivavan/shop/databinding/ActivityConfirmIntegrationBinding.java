/*
 * Binds the activity_confirm_integration layout and exposes its submit button, two image views,
 * two relative layouts and eleven text views as public final fields. The inflate overloads build
 * the view tree and always finish in bind, which looks up all sixteen children in a fixed order
 * and stops at the first one that is absent. bind calls the private constructor only when every
 * lookup succeeds, so a caller holding a binding can use any field without a null check. The
 * binding keeps no state beyond these references into the tree.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityConfirmIntegrationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts to it; exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor; like every view field here it is final and guaranteed non-null by
   * bind.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllIntegration;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIntegrationTitle;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvNeedIntegration;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameters are positional and several share the TextView type, so the argument order in bind
   * must match this list exactly or fields end up pointing at the wrong views.
   */
  private ActivityConfirmIntegrationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageView ivHead, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvAddress, @NonNull TextView tvAllIntegration,
      @NonNull TextView tvAllPrice, @NonNull TextView tvBusinessName,
      @NonNull TextView tvGoodsName, @NonNull TextView tvIntegrationTitle,
      @NonNull TextView tvNamePhone, @NonNull TextView tvNeedIntegration,
      @NonNull TextView tvNumber, @NonNull TextView tvPlanTime, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivHead = ivHead;
    this.ivRight = ivRight;
    this.rlAddress = rlAddress;
    this.rlBottom = rlBottom;
    this.tvAddress = tvAddress;
    this.tvAllIntegration = tvAllIntegration;
    this.tvAllPrice = tvAllPrice;
    this.tvBusinessName = tvBusinessName;
    this.tvGoodsName = tvGoodsName;
    this.tvIntegrationTitle = tvIntegrationTitle;
    this.tvNamePhone = tvNamePhone;
    this.tvNeedIntegration = tvNeedIntegration;
    this.tvNumber = tvNumber;
    this.tvPlanTime = tvPlanTime;
    this.tvPrice = tvPrice;
  }

  /**
   * Returns the same root that bind received, so for a binding made by inflate it is the newly
   * inflated view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the result is detached and its root gets no layout
    // params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only guides layout params, and
    // attaching happens on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.activity_confirm_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means an inflated layout missing a required id fails here,
    // not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmIntegrationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Lookups run top to bottom; with both tv_address and tv_price missing, bind breaks at
      // tv_address and reports only that id.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_integration;
      TextView tvAllIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvAllIntegration == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_integration_title;
      TextView tvIntegrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrationTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_need_integration;
      TextView tvNeedIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedIntegration == null) {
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

      // Reached only after all sixteen lookups returned views; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityConfirmIntegrationBinding((LinearLayout) rootView, btnSubmit, ivHead,
          ivRight, rlAddress, rlBottom, tvAddress, tvAllIntegration, tvAllPrice, tvBusinessName,
          tvGoodsName, tvIntegrationTitle, tvNamePhone, tvNeedIntegration, tvNumber, tvPlanTime,
          tvPrice);
    }
    // At this point id holds the last value assigned before the break, which is the id of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, e.g. "Missing required view with ID:
    // com.brivavan.shop:id/tv_price".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
