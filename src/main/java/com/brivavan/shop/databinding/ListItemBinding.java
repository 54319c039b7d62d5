/*
 * Gives a list row built from the list_item layout typed access to its RelativeLayout and two
 * TextViews. Callers use inflate for a fresh row or bind for an existing one. Both paths end in
 * bind. bind looks up ll_out, tv_sendDateTime and tv_sleepStatus in that order and throws on the
 * first that is missing.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final TextView tvSendDateTime;

  @NonNull
  public final TextView tvSleepStatus;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llOut,
      @NonNull TextView tvSendDateTime, @NonNull TextView tvSleepStatus) {
    this.rootView = rootView;
    this.llOut = llOut;
    this.tvSendDateTime = tvSendDateTime;
    this.tvSleepStatus = tvSleepStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's own layout_* attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind receives the row root itself; with true, inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.ll_out;
      RelativeLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.tv_sendDateTime;
      TextView tvSendDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDateTime == null) {
        break missingId;
      }

      id = R.id.tv_sleepStatus;
      TextView tvSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStatus == null) {
        break missingId;
      }

      // Casts the root last, so a root that is not a LinearLayout fails here with
      // ClassCastException even though all three children were found.
      return new ListItemBinding((LinearLayout) rootView, llOut, tvSendDateTime, tvSleepStatus);
    }
    // id is the one assigned just before the failing lookup, for example R.id.tv_sleepStatus when
    // only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
