/*
 * Binds the activity_set layout: a ConstraintLayout root with one ImageView, six RelativeLayouts
 * and two TextViews, each exposed as a final public field. The inflate methods create the view
 * tree and pass it to bind. bind resolves all nine children in a fixed order and builds the holder
 * through the private constructor only when every one is found, so a returned binding never has a
 * null field.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final RelativeLayout rlDestroy;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlXieyi;

  @NonNull
  public final RelativeLayout rlZhengce;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVer;

  /**
   * Takes the root and all nine children already resolved; it does no checking of its own.
   */
  private ActivitySetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhone,
      @NonNull RelativeLayout rlDestroy, @NonNull RelativeLayout rlMsg,
      @NonNull RelativeLayout rlOut, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlXieyi, @NonNull RelativeLayout rlZhengce,
      @NonNull TextView tvPhone, @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.rlDestroy = rlDestroy;
    this.rlMsg = rlMsg;
    this.rlOut = rlOut;
    this.rlPhone = rlPhone;
    this.rlXieyi = rlXieyi;
    this.rlZhengce = rlZhengce;
    this.tvPhone = tvPhone;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches; parent, if given, only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. The first null breaks out with id still
      // set to that child, and later children are not looked up.
      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.rl_destroy;
      RelativeLayout rlDestroy = ViewBindings.findChildViewById(rootView, id);
      if (rlDestroy == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.rl_out;
      RelativeLayout rlOut = ViewBindings.findChildViewById(rootView, id);
      if (rlOut == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_xieyi;
      RelativeLayout rlXieyi = ViewBindings.findChildViewById(rootView, id);
      if (rlXieyi == null) {
        break missingId;
      }

      id = R.id.rl_zhengce;
      RelativeLayout rlZhengce = ViewBindings.findChildViewById(rootView, id);
      if (rlZhengce == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root type; a root of another type throws
      // ClassCastException.
      return new ActivitySetBinding((ConstraintLayout) rootView, ivPhone, rlDestroy, rlMsg, rlOut,
          rlPhone, rlXieyi, rlZhengce, tvPhone, tvVer);
    }
    // Reached only through a break, never after the return above, so id always holds a lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
