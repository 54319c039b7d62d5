/*
 * Builds a typed holder for the activity_business_home_integration layout. It holds a LinearLayout
 * named llGoodsType, a PullToRefreshListView and two TextViews under a LinearLayout root. inflate
 * creates the view tree and bind resolves the four children by id, one after another. bind builds
 * the holder only when every lookup succeeds. On the first failure it throws a
 * NullPointerException carrying that view's resource name.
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

public final class ActivityBusinessHomeIntegrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoodsType;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvEmpty;

  private ActivityBusinessHomeIntegrationBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBusinessHomeIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build LayoutParams from,
    // and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessHomeIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attachToParent alone decides whether addView runs. A true flag
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_business_home_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessHomeIntegrationBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in id.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if only tv_business_name
    // is absent, llGoodsType and the list are found, tv_empty is never searched, and the message
    // names tv_business_name.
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

      // The cast is the last check. A root other than a LinearLayout throws a ClassCastException
      // even though all four children exist.
      return new ActivityBusinessHomeIntegrationBinding((LinearLayout) rootView, llGoodsType,
          pullRefreshList, tvBusinessName, tvEmpty);
    }
    // getResourceName turns the int id left by the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
