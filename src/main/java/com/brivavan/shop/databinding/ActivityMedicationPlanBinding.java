/*
 * Gives typed access to the activity_medication_plan layout, which holds a PullToRefreshListView
 * and a TextView. inflate builds the layout and passes its root to bind. bind finds both views by
 * id and throws with the missing one's resource name if either is absent.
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

public final class ActivityMedicationPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup in bind gives this view its type; a view with this id but of another class
   * would throw ClassCastException at the assignment.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView tvEmpty;

  private ActivityMedicationPlanBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMedicationPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_medication_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationPlanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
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

      // Both views were found; the root must be a LinearLayout for the cast.
      return new ActivityMedicationPlanBinding((LinearLayout) rootView, pullRefreshList, tvEmpty);
    }
    // id is pull_refresh_list or tv_empty, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
