/*
 * Inflates or binds the activity_cart_confirm_lv_item_sub layout and holds its root LinearLayout
 * with an ImageView, a nested LinearLayout and three TextViews. Either inflate overload leads to
 * bind, which finds the five children by id in a fixed order. bind throws a NullPointerException
 * naming the first one it lacks, so a returned object never has a null field.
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

public final class ActivityCartConfirmLvItemSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  private ActivityCartConfirmLvItemSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadImg, @NonNull LinearLayout llItem, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNumber, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.llItem = llItem;
    this.tvGoodsName = tvGoodsName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartConfirmLvItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params for the root, so layout_
    // attributes on the XML root are ignored. The three-argument overload with a parent avoids
    // this.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartConfirmLvItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cart_confirm_lv_item_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartConfirmLvItemSubBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The resource ids keep their mixed case, iv_headImg and tv_goodsName, while the fields are
      // camel case. Renaming an id in the layout changes the R.id constant this line refers to.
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

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded, and if the root view is not a
      // LinearLayout this cast throws ClassCastException instead.
      return new ActivityCartConfirmLvItemSubBinding((LinearLayout) rootView, ivHeadImg, llItem,
          tvGoodsName, tvNumber, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
