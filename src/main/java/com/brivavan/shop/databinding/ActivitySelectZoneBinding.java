/*
 * Binds the activity_select_zone layout: a ConstraintLayout root with a LinearLayout (ll_back), a
 * RelativeLayout (rl_top) and a ListView (test_lv). Inflating and binding an existing view both
 * end in bind, which resolves the three children in that order and only then builds the holder
 * with its final fields.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivitySelectZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ListView testLv;

  private ActivitySelectZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlTop, @NonNull ListView testLv) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.testLv = testLv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here in all cases, so parent only lends layout params. The root is attached
    // below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectZoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is left at the last id tried, so after a break it names the first absent child. For
    // example, if ll_back and rl_top are found but test_lv is not, the message names test_lv.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.test_lv;
      ListView testLv = ViewBindings.findChildViewById(rootView, id);
      if (testLv == null) {
        break missingId;
      }

      return new ActivitySelectZoneBinding((ConstraintLayout) rootView, llBack, rlTop, testLv);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
