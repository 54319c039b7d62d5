/*
 * Binds the activity_alarm_sum layout: a LinearLayout root holding a PullToRefreshListView from
 * the handmark pull-to-refresh library. The inflate overloads create the view tree and pass it to
 * bind. bind looks up the list once and fails fast if it is absent, so callers can use
 * pullRefreshList without null checks.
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

public final class ActivityAlarmSumBinding implements ViewBinding {
  /**
   * Only exposed through getRoot, as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private ActivityAlarmSumBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAlarmSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the root is added by hand when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_alarm_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmSumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Because findChildViewById is generic, the result is cast to PullToRefreshListView on
      // assignment. A view with this id but of another type throws ClassCastException here, not
      // the missing-view error.
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, matching the type getRoot returns.
      return new ActivityAlarmSumBinding((LinearLayout) rootView, pullRefreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when the single lookup returned null, so the message always names
    // pull_refresh_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
