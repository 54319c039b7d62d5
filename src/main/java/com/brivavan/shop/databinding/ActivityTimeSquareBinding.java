/*
 * Gives typed access to five views of the activity_time_square layout, all under a LinearLayout
 * root: a CalendarPickerView, a back ImageButton, two layouts and a View with id v_status_bar.
 * inflate builds the tree and calls bind, which checks the five ids in a fixed order and builds
 * the binding only if all are found. The first missing id ends the search and is reported in a
 * NullPointerException, so the views after it are never looked up.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;
import com.brivavan.shop.timessquare.CalendarPickerView;

public final class ActivityTimeSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * vStatusBar is typed as plain View, so a view of any class with id v_status_bar passes the
   * lookup.
   */
  @NonNull
  public final View vStatusBar;

  private ActivityTimeSquareBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarPickerView calendarView, @NonNull ImageButton ibBack,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlTop, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ibBack = ibBack;
    this.llTop = llTop;
    this.rlTop = rlTop;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSquareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // The order matters for the error message. If ib_back and rl_top are both missing, id holds
    // ib_back when the block breaks, so only ib_back is named.
    missingId: {
      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field the constructor stores is non-null, matching
      // the NonNull annotations.
      return new ActivityTimeSquareBinding((LinearLayout) rootView, calendarView, ibBack, llTop,
          rlTop, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
