/*
 * Wraps the activity_goods_detail layout in final, typed references to its root LinearLayout,
 * three buttons, a bottom RelativeLayout and a WebView. Both inflate overloads build the tree and
 * pass it to bind. bind finds each child by id in a fixed order and constructs the object only
 * when all five exist; otherwise it throws with the first absent id.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final Button btnCart;

  @NonNull
  public final Button btnJoinCart;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final WebView wvMain;

  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuyNow,
      @NonNull Button btnCart, @NonNull Button btnJoinCart, @NonNull RelativeLayout rlBottom,
      @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.btnCart = btnCart;
    this.btnJoinCart = btnJoinCart;
    this.rlBottom = rlBottom;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the new root rather than the parent. A
    // given parent still supplies layout params for that root, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks straight to the throw after this block. The return inside is its only
    // normal exit, so a binding exists only when every view was found.
    missingId: {
      id = R.id.btn_buy_now;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      Button btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btn_join_cart;
      Button btnJoinCart = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinCart == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.wv_main;
      WebView wvMain = ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      // The view passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityGoodsDetailBinding((LinearLayout) rootView, btnBuyNow, btnCart,
          btnJoinCart, rlBottom, wvMain);
    }
    // Reached only by a break. For example, if only wv_main is absent, the four earlier lookups
    // succeed, id is left at R.id.wv_main and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
