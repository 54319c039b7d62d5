/*
 * Binds the activity_reg layout, keeping its LinearLayout root and the two RelativeLayouts found
 * under rl_reg_children and rl_reg_elderly. inflate creates the tree and calls bind. bind checks
 * rl_reg_children first, so when both are missing only that id appears in the exception message.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRegChildren;

  @NonNull
  public final RelativeLayout rlRegElderly;

  private ActivityRegBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlRegChildren, @NonNull RelativeLayout rlRegElderly) {
    this.rootView = rootView;
    this.rlRegChildren = rlRegChildren;
    this.rlRegElderly = rlRegElderly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater does not attach, the returned view is the inflated root even when a
    // parent is given; attaching through parent.addView needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.rl_reg_children;
      RelativeLayout rlRegChildren = ViewBindings.findChildViewById(rootView, id);
      if (rlRegChildren == null) {
        break missingId;
      }

      id = R.id.rl_reg_elderly;
      RelativeLayout rlRegElderly = ViewBindings.findChildViewById(rootView, id);
      if (rlRegElderly == null) {
        break missingId;
      }

      // Both RelativeLayouts have been found at this point; a root that is not a LinearLayout
      // would still fail with ClassCastException at the cast.
      return new ActivityRegBinding((LinearLayout) rootView, rlRegChildren, rlRegElderly);
    }
    // The exception carries the resource name of the failed id rather than the bare integer, so
    // the message points at the entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
