/*
 * Binds the activity_goods_list_integration layout, whose only required child is a
 * PullToRefreshListView under a LinearLayout root. inflate builds the tree, and bind resolves that
 * single id, returning the binding or throwing when it is absent.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.R;

public final class ActivityGoodsListIntegrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private ActivityGoodsListIntegrationBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root that bind expects.
    View root = inflater.inflate(R.layout.activity_goods_list_integration, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListIntegrationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With one lookup, the only id this block can break on is pull_refresh_list.
    missingId: {
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityGoodsListIntegrationBinding((LinearLayout) rootView, pullRefreshList);
    }
    // Only reached when pull_refresh_list was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
