/*
 * Binds the activity_checkin_assess_class layout: a LinearLayout root containing a
 * PullToRefreshListView and a TextView tv_empty. inflate builds the view tree without attaching
 * it, adds it to parent only on request, and then calls bind. bind resolves each child by id and
 * stops at the first one not found.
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

public final class ActivityCheckinAssessClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCheckinAssessClassBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCheckinAssessClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinAssessClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root even when parent is given. Here parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_checkin_assess_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinAssessClassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when the list was found. id is overwritten, so a missing tv_empty is the one
      // reported.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityCheckinAssessClassBinding((LinearLayout) rootView, pullRefreshList,
          tvEmpty);
    }
    // Only a break reaches here, and the NullPointerException carries the full resource name of
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
