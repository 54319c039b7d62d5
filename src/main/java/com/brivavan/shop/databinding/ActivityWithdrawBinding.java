/*
 * Binds the views of the activity_withdraw layout to typed final fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up five children by id, casts the root to LinearLayout and builds the instance
 * through the private constructor. A child that is not found ends binding with a
 * NullPointerException naming its id, and the fields are never reassigned after construction.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashAll;

  @NonNull
  public final EditText etBalance;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView tvMoney;

  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView cashAll,
      @NonNull EditText etBalance, @NonNull Button submit, @NonNull TextView t1,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.cashAll = cashAll;
    this.etBalance = etBalance;
    this.submit = submit;
    this.t1 = t1;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters, and attaching
    // happens in the next step; a null parent with attachToParent true makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first missing view: if both et_balance and submit
    // were absent, the message would name only et_balance, because the break skips every later
    // lookup.
    missingId: {
      id = R.id.cashAll;
      TextView cashAll = ViewBindings.findChildViewById(rootView, id);
      if (cashAll == null) {
        break missingId;
      }

      id = R.id.et_balance;
      EditText etBalance = ViewBindings.findChildViewById(rootView, id);
      if (etBalance == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityWithdrawBinding((LinearLayout) rootView, cashAll, etBalance, submit, t1,
          tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
