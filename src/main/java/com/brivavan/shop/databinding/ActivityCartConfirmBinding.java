/*
 * Inflates or binds the activity_cart_confirm layout and holds typed references to its root
 * LinearLayout and fourteen children: a Button, three CheckBoxes, an ImageView, two nested
 * LinearLayouts, a RelativeLayout and six TextViews. bind checks them in the order they are
 * declared and returns the object only when all fourteen exist. The first missing one ends the
 * search and its resource name goes into a NullPointerException. Nothing here links the three
 * CheckBoxes or sets any view state; the binding only hands the views to its caller.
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

public final class ActivityCartConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbAli;

  @NonNull
  public final CheckBox cbWx;

  @NonNull
  public final CheckBox cbYue;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  /**
   * The parameter order matches both the lookups in bind and the field declarations. Swapping two
   * arguments of the same type, such as two TextViews, would still compile but would bind the
   * wrong views.
   */
  private ActivityCartConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbAli, @NonNull CheckBox cbWx, @NonNull CheckBox cbYue,
      @NonNull ImageView ivRight, @NonNull LinearLayout llBottom, @NonNull LinearLayout llOut,
      @NonNull RelativeLayout rlAddress, @NonNull TextView tvAddress, @NonNull TextView tvAllBalance,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvNamePhone, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAli = cbAli;
    this.cbWx = cbWx;
    this.cbYue = cbYue;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.llOut = llOut;
    this.rlAddress = rlAddress;
    this.tvAddress = tvAddress;
    this.tvAllBalance = tvAllBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvNamePhone = tvNamePhone;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null,
    // because the root is attached by addView below.
    View root = inflater.inflate(R.layout.activity_cart_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_ali;
      // Each lookup result is cast to its declared type at assignment, so a view of another class
      // under cb_ali throws ClassCastException rather than failing the null check.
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

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      // rlAddress is a RelativeLayout, unlike the LinearLayout containers, so the view with id
      // rl_address must be a RelativeLayout or a subclass.
      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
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

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after every child was found, so a wrong root type
      // shows up as ClassCastException, not as a missing id.
      return new ActivityCartConfirmBinding((LinearLayout) rootView, btnSubmit, cbAli, cbWx, cbYue,
          ivRight, llBottom, llOut, rlAddress, tvAddress, tvAllBalance, tvBalanceTitle, tvNamePhone,
          tvPrice, tvPriceTitle);
    }
    // Example: if the first five lookups succeed and ll_bottom is absent, id holds R.id.ll_bottom
    // and the message names that entry. The remaining eight ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
