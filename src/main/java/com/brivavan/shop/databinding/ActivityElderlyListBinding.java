/*
 * Binds the activity_elderly_list layout, whose FrameLayout root must contain a
 * PullToRefreshListView with ID pull_refresh_list. inflate creates the tree and passes its root to
 * bind, which performs the single lookup and is the only path to the private constructor.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.R;

/**
 * A view binding class for the layout file {@code activity_elderly_list.xml}.
 */
public final class ActivityElderlyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the list view found under the root; it is never null, because bind throws before
   * construction when the view is absent.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private ActivityElderlyListBinding(@NonNull FrameLayout rootView,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElderlyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElderlyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_elderly_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElderlyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // With only one lookup, reaching this line means pull_refresh_list was found. The root is
      // then cast to FrameLayout, which throws ClassCastException if the layout root is some other
      // type.
      return new ActivityElderlyListBinding((FrameLayout) rootView, pullRefreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
