/*
 * Builds a typed holder for the activity_business_home layout. It holds a LinearLayout named
 * llGoodsType, a PullToRefreshListView and two TextViews under a LinearLayout root. The inflate
 * overloads build the tree and pass its root to bind. bind looks up the four children in field
 * order. It returns a holder with every field non-null, or throws a NullPointerException naming
 * the first missing view.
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

public final class ActivityBusinessHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llGoodsType is a child found by id and is separate from rootView, which only getRoot returns.
   */
  @NonNull
  public final LinearLayout llGoodsType;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvEmpty;

  private ActivityBusinessHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoodsType, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull TextView tvBusinessName, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llGoodsType = llGoodsType;
    this.pullRefreshList = pullRefreshList;
    this.tvBusinessName = tvBusinessName;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams. Attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessHomeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in id.
    int id;
    // The lookup order also sets which view is reported. For example, with both pull_refresh_list
    // and tv_empty missing, id is left at pull_refresh_list.
    missingId: {
      id = R.id.ll_goodsType;
      LinearLayout llGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsType == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All four children were found when control reaches here. The root still must be a
      // LinearLayout, or the cast throws a ClassCastException.
      return new ActivityBusinessHomeBinding((LinearLayout) rootView, llGoodsType, pullRefreshList,
          tvBusinessName, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
