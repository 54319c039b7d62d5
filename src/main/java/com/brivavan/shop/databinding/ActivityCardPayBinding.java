/*
 * Inflates or binds the activity_card_pay layout and holds its root LinearLayout and the WebView
 * with id cardPay.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityCardPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView cardPay;

  private ActivityCardPayBinding(@NonNull LinearLayout rootView, @NonNull WebView cardPay) {
    this.rootView = rootView;
    this.cardPay = cardPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a parent, so layout_ attributes on
    // the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardPayBinding bind(@NonNull View rootView) {
    // The result is cast to WebView at this assignment, so a view of another type under cardPay
    // throws ClassCastException before the null check.
    WebView cardPay = ViewBindings.findChildViewById(rootView, R.id.cardPay);
    if (cardPay == null) {
      // A missing cardPay becomes a NullPointerException carrying its resource name instead of
      // leaving a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cardPay)));
    }

    return new ActivityCardPayBinding((LinearLayout) rootView, cardPay);
  }
}
