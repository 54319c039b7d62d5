/*
 * Gives typed access to the activity_list_order_pop layout: a close image and three text views.
 * inflate creates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * resolves the four views by id and throws, naming the first one it does not find.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

/**
 * Instances are fixed holders; getRoot returns the same LinearLayout for their whole life.
 */
public final class ActivityListOrderPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvYue;

  private ActivityListOrderPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAli, @NonNull TextView tvWx, @NonNull TextView tvYue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAli = tvAli;
    this.tvWx = tvWx;
    this.tvYue = tvYue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListOrderPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_list_order_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListOrderPopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in field order, from iv_close to tv_yue; if tv_wx and tv_yue are both absent,
      // tv_wx is the id reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_ali;
      TextView tvAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = ViewBindings.findChildViewById(rootView, id);
      if (tvYue == null) {
        break missingId;
      }

      // All four views are non-null here, but the cast still requires the root to be a
      // LinearLayout.
      return new ActivityListOrderPopBinding((LinearLayout) rootView, ivClose, tvAli, tvWx, tvYue);
    }
    // Only a break reaches this point, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
