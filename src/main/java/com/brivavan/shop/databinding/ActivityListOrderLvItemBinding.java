/*
 * Gives typed access to the views of the activity_list_order_lv_item layout. The inflate methods
 * build that layout and pass its root to bind. bind can also be called directly on a root inflated
 * elsewhere. It looks up ten child views by id and hands them, with the root, to the private
 * constructor. Lookup stops at the first id that is not found and throws with that id's resource
 * name, so a returned instance has every field set.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityListOrderLvItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the root it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInfo;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnRemark;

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

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityListOrderLvItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnInfo, @NonNull Button btnPay, @NonNull Button btnRemark,
      @NonNull LinearLayout llGoodsOut, @NonNull LinearLayout llItem,
      @NonNull TextView tvBusinessName, @NonNull TextView tvPlanTime, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInfo = btnInfo;
    this.btnPay = btnPay;
    this.btnRemark = btnRemark;
    this.llGoodsOut = llGoodsOut;
    this.llItem = llItem;
    this.tvBusinessName = tvBusinessName;
    this.tvPlanTime = tvPlanTime;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListOrderLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListOrderLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent rather than the layout's own root, so
    // attaching is done separately and bind always gets the layout root; parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_list_order_lv_item, parent, false);
    // Requires a non-null parent when attachToParent is true. The view is added before bind runs,
    // so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListOrderLvItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that failed. If
      // btn_pay is absent, btn_cancel and btn_info were found and id still holds R.id.btn_pay.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_info;
      Button btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_remark;
      Button btnRemark = ViewBindings.findChildViewById(rootView, id);
      if (btnRemark == null) {
        break missingId;
      }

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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // even when all ten views were found.
      return new ActivityListOrderLvItemBinding((LinearLayout) rootView, btnCancel, btnInfo, btnPay,
          btnRemark, llGoodsOut, llItem, tvBusinessName, tvPlanTime, tvPrice, tvStatus);
    }
    // Reached only through a break; getResourceName gives the id in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
