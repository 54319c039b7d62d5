/*
 * Binds the activity_consult layout, whose root is a ConstraintLayout, to its submit button, its
 * text input and its pull-to-refresh list. The inflate overloads create the tree and pass it to
 * bind, and bind can also wrap an existing tree. bind resolves the three children in order and
 * constructs the binding only when all of them are present; otherwise it throws, naming the first
 * missing id.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.R;

public final class ActivityConsultBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class; getRoot returns it with that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etLiuYan;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private ActivityConsultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etLiuYan, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etLiuYan = etLiuYan;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_liuYan;
      EditText etLiuYan = ViewBindings.findChildViewById(rootView, id);
      if (etLiuYan == null) {
        break missingId;
      }

      // Looked up last, so a missing list is reported only when the button and the input were both
      // found.
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ActivityConsultBinding((ConstraintLayout) rootView, btSubmit, etLiuYan,
          pullRefreshList);
    }
    // Message example: "Missing required view with ID: com.brivavan.shop:id/et_liuYan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
