/*
 * Binds the activity_goods_list_lv_item layout: a LinearLayout root with an image, an inner
 * LinearLayout and two text views. bind looks the four children up by id in a fixed order and
 * constructs the binding only when all are found. Both inflate overloads end in bind, so an
 * incomplete tree makes either one throw.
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

public final class ActivityGoodsListLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  private ActivityGoodsListLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadImg, @NonNull LinearLayout llItem, @NonNull TextView tvGoodsName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.llItem = llItem;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it hands back the inflated root for bind; a parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.activity_goods_list_lv_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListLvItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Stops at the first absent view: if ll_item is missing, tv_goodsName and tv_price are never
    // searched.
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // bind requires the root itself to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityGoodsListLvItemBinding((LinearLayout) rootView, ivHeadImg, llItem,
          tvGoodsName, tvPrice);
    }
    // Names the first missing view in package:type/entry form, e.g. "com.brivavan.shop:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached by a break, so no binding is built from an incomplete tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
