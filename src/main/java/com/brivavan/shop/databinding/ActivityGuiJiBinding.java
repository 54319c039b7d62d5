/*
 * Wraps the activity_gui_ji layout, whose root is a RelativeLayout holding a LinearLayout, a
 * nested RelativeLayout and four text views. inflate builds the tree and bind resolves those six
 * children by id in order, constructing the binding only after all are found, so every public
 * field is non-null. getRoot returns the RelativeLayout itself.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityGuiJiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartTime;

  private ActivityGuiJiBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvEndTime, @NonNull TextView tvLabel,
      @NonNull TextView tvSearch, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.tvEndTime = tvEndTime;
    this.tvLabel = tvLabel;
    this.tvSearch = tvSearch;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuiJiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuiJiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the returned view is the layout root that bind casts to
    // RelativeLayout. Attaching is done below, and a null parent with attachToParent true raises
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_gui_ji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuiJiBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out with id on that view. Since ll_back is checked first, a layout
    // missing both ll_back and rl_top reports only ll_back.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      // rl_top is a child found by id, so it is a different view from the RelativeLayout root.
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The RelativeLayout cast matches getRoot. A different root type fails here with
      // ClassCastException once all six children are found.
      return new ActivityGuiJiBinding((RelativeLayout) rootView, llBack, rlTop, tvEndTime, tvLabel,
          tvSearch, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
