/*
 * Binds the activity_checkin_assess layout, which has a LinearLayout root, a PullToRefreshListView
 * and a TextView tv_empty. Both inflate overloads funnel into bind. bind finds the two children by
 * id and returns an instance only when both exist; otherwise it throws with the resource name of
 * the missing one.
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

public final class ActivityCheckinAssessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView tvEmpty;

  private ActivityCheckinAssessBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.pullRefreshList = pullRefreshList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinAssessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_checkin_assess, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinAssessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The list is checked before tv_empty, so if both are absent the message names
      // pull_refresh_list.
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

      return new ActivityCheckinAssessBinding((LinearLayout) rootView, pullRefreshList, tvEmpty);
    }
    // getResourceName gives the full package:type/name form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
