/*
 * Holds typed references to the views of the fragment_order_lv_item layout, so callers need no
 * per-view lookups. Both inflate methods build the view tree and pass its root to bind. bind finds
 * the seven required children by id and hands them to the private constructor. bind can also be
 * called on its own for a view inflated elsewhere. All fields are final, so one instance keeps
 * pointing at the same views, and the root must be a LinearLayout because bind casts it.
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

public final class FragmentOrderLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsimg;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final TextView tvGoodsname;

  @NonNull
  public final TextView tvNumPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvXiaoji;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private FragmentOrderLvItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodsimg,
      @NonNull LinearLayout llOut, @NonNull TextView tvGoodsname, @NonNull TextView tvNumPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvXiaoji) {
    this.rootView = rootView;
    this.ivGoodsimg = ivGoodsimg;
    this.llOut = llOut;
    this.tvGoodsname = tvGoodsname;
    this.tvNumPrice = tvNumPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvXiaoji = tvXiaoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the parent only supplies layout params
    // and inflate returns the item root itself rather than the parent; attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.fragment_order_lv_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderLvItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.iv_goodsimg;
      ImageView ivGoodsimg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsimg == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.tv_goodsname;
      TextView tvGoodsname = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsname == null) {
        break missingId;
      }

      id = R.id.tv_num_price;
      TextView tvNumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_xiaoji;
      TextView tvXiaoji = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoji == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even after all
      // seven children were found.
      return new FragmentOrderLvItemBinding((LinearLayout) rootView, ivGoodsimg, llOut,
          tvGoodsname, tvNumPrice, tvStatus, tvTime, tvXiaoji);
    }
    // Reached only through a break; for example, if tv_status is absent, id was last set to
    // R.id.tv_status and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
