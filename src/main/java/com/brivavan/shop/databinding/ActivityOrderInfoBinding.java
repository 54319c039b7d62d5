/*
 * Wraps the activity_order_info layout in an object that holds its LinearLayout root and 23 child
 * views as final fields, so callers reach them without their own findViewById calls. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor; bind can also be
 * used alone on a view tree that was inflated elsewhere. The layout's root must be a LinearLayout,
 * and every one of the 23 ids must be found below it, or bind throws before any binding exists.
 * The fields are set once and are final, so a binding stays tied to the one tree it was built
 * from.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityOrderInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; typed as LinearLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEwm;

  @NonNull
  public final LinearLayout llAppraise;

  @NonNull
  public final LinearLayout llImgEnd;

  @NonNull
  public final LinearLayout llImgStart;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final LinearLayout llServe;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvAppraiseContent;

  @NonNull
  public final TextView tvAppraiseTime;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvNeedIntegration;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvRemarkEnd;

  @NonNull
  public final TextView tvRemarkStart;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvServeName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that only bind creates instances, which means every argument has already been
   * checked for null; the parameters follow the same order as the fields and as the lookups in
   * bind.
   */
  private ActivityOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEwm,
      @NonNull LinearLayout llAppraise, @NonNull LinearLayout llImgEnd,
      @NonNull LinearLayout llImgStart, @NonNull LinearLayout llOut, @NonNull LinearLayout llServe,
      @NonNull TextView tvAddress, @NonNull TextView tvAllPrice,
      @NonNull TextView tvAppraiseContent, @NonNull TextView tvAppraiseTime,
      @NonNull TextView tvBusinessName, @NonNull TextView tvCompleteTime,
      @NonNull TextView tvCreateTime, @NonNull TextView tvNamePhone,
      @NonNull TextView tvNeedIntegration, @NonNull TextView tvPayTime, @NonNull TextView tvPayType,
      @NonNull TextView tvPlanTime, @NonNull TextView tvRemarkEnd, @NonNull TextView tvRemarkStart,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvServeName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivEwm = ivEwm;
    this.llAppraise = llAppraise;
    this.llImgEnd = llImgEnd;
    this.llImgStart = llImgStart;
    this.llOut = llOut;
    this.llServe = llServe;
    this.tvAddress = tvAddress;
    this.tvAllPrice = tvAllPrice;
    this.tvAppraiseContent = tvAppraiseContent;
    this.tvAppraiseTime = tvAppraiseTime;
    this.tvBusinessName = tvBusinessName;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCreateTime = tvCreateTime;
    this.tvNamePhone = tvNamePhone;
    this.tvNeedIntegration = tvNeedIntegration;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvPlanTime = tvPlanTime;
    this.tvRemarkEnd = tvRemarkEnd;
    this.tvRemarkStart = tvRemarkStart;
    this.tvSerialNumber = tvSerialNumber;
    this.tvServeName = tvServeName;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same root object that was passed to bind, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's own layout attributes
   * are not turned into layout parameters.
   */
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand means the inflater returns the new root
    // rather than the parent, so bind searches the right tree, while a non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_order_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 23 ids one after another below rootView and stops at the first one that finds
   * nothing. The order of the steps decides which id is reported: if both tv_address and tv_status
   * were absent, the message would name tv_address, the seventh lookup, and tv_status would never
   * be tried.
   */
  @NonNull
  public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // The labelled block is the single exit for every failure: reaching its end means some lookup
    // returned null, while success returns from inside it.
    missingId: {
      id = R.id.iv_ewm;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants
      // rather than rootView itself, so an id set on the root view would not be found here.
      ImageView ivEwm = ViewBindings.findChildViewById(rootView, id);
      if (ivEwm == null) {
        break missingId;
      }

      id = R.id.ll_appraise;
      LinearLayout llAppraise = ViewBindings.findChildViewById(rootView, id);
      if (llAppraise == null) {
        break missingId;
      }

      id = R.id.ll_img_end;
      LinearLayout llImgEnd = ViewBindings.findChildViewById(rootView, id);
      if (llImgEnd == null) {
        break missingId;
      }

      id = R.id.ll_img_start;
      LinearLayout llImgStart = ViewBindings.findChildViewById(rootView, id);
      if (llImgStart == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.ll_serve;
      LinearLayout llServe = ViewBindings.findChildViewById(rootView, id);
      if (llServe == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_appraise_content;
      TextView tvAppraiseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseContent == null) {
        break missingId;
      }

      id = R.id.tv_appraise_time;
      TextView tvAppraiseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseTime == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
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

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_remark_end;
      TextView tvRemarkEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkEnd == null) {
        break missingId;
      }

      id = R.id.tv_remark_start;
      TextView tvRemarkStart = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkStart == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_serve_name;
      TextView tvServeName = ViewBindings.findChildViewById(rootView, id);
      if (tvServeName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type fails here
      // with ClassCastException even when all 23 ids were found.
      return new ActivityOrderInfoBinding((LinearLayout) rootView, ivEwm, llAppraise, llImgEnd,
          llImgStart, llOut, llServe, tvAddress, tvAllPrice, tvAppraiseContent, tvAppraiseTime,
          tvBusinessName, tvCompleteTime, tvCreateTime, tvNamePhone, tvNeedIntegration, tvPayTime,
          tvPayType, tvPlanTime, tvRemarkEnd, tvRemarkStart, tvSerialNumber, tvServeName,
          tvStatus);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing ll_out is
    // reported by a name ending in id/ll_out rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any caller that gets a binding back can use every
    // field without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
