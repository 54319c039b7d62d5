/*
 * Gives typed access to the views of the activity_sleep_report layout: a LinearLayout root holding
 * a PullToRefreshListView with id pull_refresh_list. inflate creates the view tree and hands it to
 * bind, which finds the list, casts the root and builds an instance through the private
 * constructor. If the list is missing, bind throws a NullPointerException naming the id.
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

public final class ActivitySleepReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private ActivitySleepReportBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, for example
      // when bind is handed the root of another layout.
      return new ActivitySleepReportBinding((LinearLayout) rootView, pullRefreshList);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // pull_refresh_list rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
