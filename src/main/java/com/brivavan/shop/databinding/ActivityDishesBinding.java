/*
 * Binds the activity_dishes layout: a LinearLayout root containing the LinearLayout
 * ll_businessName, the PullToRefreshListView pull_refresh_list and the TextView tv_empty. The
 * inflate methods create the root and call bind. bind checks the three ids in order and builds the
 * binding only when every one is found.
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

public final class ActivityDishesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the id ll_businessName, whose mixed case is kept as it stands in the layout.
   */
  @NonNull
  public final LinearLayout llBusinessName;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView tvEmpty;

  private ActivityDishesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBusinessName, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llBusinessName = llBusinessName;
    this.pullRefreshList = pullRefreshList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dishes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDishesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Checked first, so with several views missing the error names ll_businessName.
      id = R.id.ll_businessName;
      LinearLayout llBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessName == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The three lookups must all succeed before this line. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityDishesBinding((LinearLayout) rootView, llBusinessName, pullRefreshList,
          tvEmpty);
    }
    // Example: with ll_businessName and pull_refresh_list present but tv_empty absent, id is
    // R.id.tv_empty, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
