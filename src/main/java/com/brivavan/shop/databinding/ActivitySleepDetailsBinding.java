/*
 * Gives typed access to the views of the activity_sleep_details layout, whose root must be a
 * LinearLayout holding a ListView with id lv_myListView. Both inflate overloads funnel into bind,
 * which looks the list up once and stores it with the root in final fields. Callers then read
 * views through this object instead of calling findViewById again.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivitySleepDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMyListView;

  private ActivitySleepDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvMyListView) {
    this.rootView = rootView;
    this.lvMyListView = lvMyListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, and attaching is left
    // to the check below. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_sleep_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_myListView;
      ListView lvMyListView = ViewBindings.findChildViewById(rootView, id);
      if (lvMyListView == null) {
        break missingId;
      }

      return new ActivitySleepDetailsBinding((LinearLayout) rootView, lvMyListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
