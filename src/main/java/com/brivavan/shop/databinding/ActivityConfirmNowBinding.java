/*
 * Binds the activity_confirm_now layout and exposes eighteen child views: a submit button, three
 * check boxes, two image views, two relative layouts and ten text views. Whichever inflate
 * overload is used, the tree goes through bind, which resolves each child by id in declaration
 * order and throws at the first miss. The private constructor is reached only after all eighteen
 * are found, so each public field of a returned binding refers to a view in that tree. Nothing
 * here links the check boxes to one another.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityConfirmNowBinding implements ViewBinding {
  /**
   * Private root, typed LinearLayout to match the cast in bind, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field, final and set once by the constructor, so it cannot be
   * reassigned after binding.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * cbAli, cbWx and cbYue are three independent CheckBox fields; this class sets no listeners and
   * no exclusivity between them.
   */
  @NonNull
  public final CheckBox cbAli;

  @NonNull
  public final CheckBox cbWx;

  @NonNull
  public final CheckBox cbYue;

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
  public final TextView tvAllBalance;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvPrice;

  /**
   * Nineteen positional parameters, many of the same type; the call at the end of bind passes them
   * in this exact order, and swapping two TextViews would compile but bind the wrong views.
   */
  private ActivityConfirmNowBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbAli, @NonNull CheckBox cbWx, @NonNull CheckBox cbYue,
      @NonNull ImageView ivHead, @NonNull ImageView ivRight, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvAddress,
      @NonNull TextView tvAllBalance, @NonNull TextView tvAllPrice,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvBusinessName,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNamePhone, @NonNull TextView tvNumber,
      @NonNull TextView tvPlanTime, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAli = cbAli;
    this.cbWx = cbWx;
    this.cbYue = cbYue;
    this.ivHead = ivHead;
    this.ivRight = ivRight;
    this.rlAddress = rlAddress;
    this.rlBottom = rlBottom;
    this.tvAddress = tvAddress;
    this.tvAllBalance = tvAllBalance;
    this.tvAllPrice = tvAllPrice;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBusinessName = tvBusinessName;
    this.tvGoodsName = tvGoodsName;
    this.tvNamePhone = tvNamePhone;
    this.tvNumber = tvNumber;
    this.tvPlanTime = tvPlanTime;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityConfirmNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, when requested, is done by addView below and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_confirm_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate call ends in bind, so inflate and bind fail the same way on a layout that
    // lacks a required id.
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmNowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The three check boxes are looked up back to back; if cb_wx is missing, cb_ali has already
      // been found but the method still throws, naming cb_wx.
      id = R.id.cb_ali;
      CheckBox cbAli = ViewBindings.findChildViewById(rootView, id);
      if (cbAli == null) {
        break missingId;
      }

      id = R.id.cb_wx;
      CheckBox cbWx = ViewBindings.findChildViewById(rootView, id);
      if (cbWx == null) {
        break missingId;
      }

      id = R.id.cb_yue;
      CheckBox cbYue = ViewBindings.findChildViewById(rootView, id);
      if (cbYue == null) {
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

      id = R.id.tv_all_balance;
      TextView tvAllBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBalance == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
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

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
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

      // All eighteen children were found; the root cast assumes a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ActivityConfirmNowBinding((LinearLayout) rootView, btnSubmit, cbAli, cbWx, cbYue,
          ivHead, ivRight, rlAddress, rlBottom, tvAddress, tvAllBalance, tvAllPrice, tvBalanceTitle,
          tvBusinessName, tvGoodsName, tvNamePhone, tvNumber, tvPlanTime, tvPrice);
    }
    // id was last set just before the failed lookup, so getResourceName resolves the missing view
    // rather than any earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the id's full name, e.g. com.brivavan.shop:id/cb_wx.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
