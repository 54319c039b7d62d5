/*
 * Binds the activity_goods_list_integration_lv_item layout: a LinearLayout root with an image, an
 * inner LinearLayout and three text views. Both a freshly inflated tree and an existing view go
 * through bind. bind locates the five children in order and builds the binding only if all are
 * present, throwing with the first absent id otherwise.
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

/**
 * Holds one reference per child, all set once by the private constructor that only bind calls.
 */
public final class ActivityGoodsListIntegrationLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIntegration;

  @NonNull
  public final TextView tvPrice;

  private ActivityGoodsListIntegrationLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadImg, @NonNull LinearLayout llItem, @NonNull TextView tvGoodsName,
      @NonNull TextView tvIntegration, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.llItem = llItem;
    this.tvGoodsName = tvGoodsName;
    this.tvIntegration = tvIntegration;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListIntegrationLvItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListIntegrationLvItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at the inflater means it returns the inflated root, even when a parent is
    // given, and bind works on that root.
    View root = inflater.inflate(R.layout.activity_goods_list_integration_lv_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListIntegrationLvItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup ends the block and later ids are not searched. With iv_headImg and
    // tv_price both missing, only iv_headImg is reported.
    missingId: {
      id = R.id.iv_headImg;
      ImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_goodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_integration;
      TextView tvIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegration == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached after all five lookups succeed. The root given to bind must itself be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ActivityGoodsListIntegrationLvItemBinding((LinearLayout) rootView, ivHeadImg,
          llItem, tvGoodsName, tvIntegration, tvPrice);
    }
    // id still holds the view that was not found, e.g. "com.brivavan.shop:id/tv_integration" when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a caller never gets a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
