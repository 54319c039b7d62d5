/*
 * Binds the activity_goods_list layout, holding its LinearLayout root, a nested LinearLayout, a
 * PullToRefreshListView and a TextView. Inflation hands the tree to bind, which finds the three
 * children by id in order. bind then builds the binding, or throws naming the first id it could
 * not find.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.R;

public final class ActivityGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoodsType;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView tvEmpty;

  private ActivityGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoodsType, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llGoodsType = llGoodsType;
    this.pullRefreshList = pullRefreshList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching at the inflater makes it return the inflated root for bind; a parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_goodsType;
      LinearLayout llGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsType == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      // findChildViewById is generic. A view with this id that is not a PullToRefreshListView
      // fails with ClassCastException at this assignment rather than returning null.
      PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // ClassCastException if the bound root is not a LinearLayout.
      return new ActivityGoodsListBinding((LinearLayout) rootView, llGoodsType, pullRefreshList,
          tvEmpty);
    }
    // Reached only by a break. For example, a tree with ll_goodsType but no pull_refresh_list
    // leaves id at R.id.pull_refresh_list, and tv_empty is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
