/*
 * Binds the activity_balance layout: a FrameLayout root and four text views. The inflate overloads
 * build the tree and hand it to bind. bind checks the four text views in turn and returns a
 * binding only when all of them exist.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityBalanceBinding implements ViewBinding {
  /**
   * Private FrameLayout root, reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAdvance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvImprest;

  @NonNull
  public final TextView tvIntegration;

  private ActivityBalanceBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAdvance,
      @NonNull TextView tvBalance, @NonNull TextView tvImprest, @NonNull TextView tvIntegration) {
    this.rootView = rootView;
    this.tvAdvance = tvAdvance;
    this.tvBalance = tvBalance;
    this.tvImprest = tvImprest;
    this.tvIntegration = tvIntegration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned root the inflated layout rather than
    // the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups go in field order: tv_advance, tv_balance, tv_imprest, tv_integration. If
      // tv_balance and tv_integration are both missing, the first pass reports tv_balance, and
      // tv_integration appears only once tv_balance is restored.
      id = R.id.tv_advance;
      TextView tvAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_imprest;
      TextView tvImprest = ViewBindings.findChildViewById(rootView, id);
      if (tvImprest == null) {
        break missingId;
      }

      id = R.id.tv_integration;
      // Like the three before it, this result is cast to TextView on assignment. Any matching view
      // that is not a TextView or a subclass throws ClassCastException.
      TextView tvIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegration == null) {
        break missingId;
      }

      // Needs the layout's top view to be a FrameLayout; any other root fails this cast.
      return new ActivityBalanceBinding((FrameLayout) rootView, tvAdvance, tvBalance, tvImprest,
          tvIntegration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
