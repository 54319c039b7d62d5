/*
 * Builds a typed holder for the activity_blood_sugar layout, holding a PullToRefreshListView and
 * an empty-state TextView under a LinearLayout root. Both inflate overloads end in bind. bind
 * checks the list first and then the text view. It returns a holder only when both children exist,
 * or else throws a NullPointerException naming the missing id.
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

public final class ActivityBloodSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView tvEmpty;

  private ActivityBloodSugarBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's LayoutParams are not set from a container, and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blood_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in id.
    int id;
    missingId: {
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

      // The root must be a LinearLayout. Any other root type throws a ClassCastException at this
      // cast.
      return new ActivityBloodSugarBinding((LinearLayout) rootView, pullRefreshList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
