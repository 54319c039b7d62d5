/*
 * Binds the activity_xiaole_lv_item_left layout: a LinearLayout root with an ImageView, ivHeadimg,
 * and a TextView, tvMsg. inflate builds the tree detached and optionally adds it to a parent. bind
 * looks up iv_headimg and then tv_msg, building the binding or throwing NullPointerException
 * naming the first missing id. ActivityXiaoleLvItemRightBinding uses the same two ids on its own
 * layout.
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

public final class ActivityXiaoleLvItemLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadimg;

  @NonNull
  public final TextView tvMsg;

  private ActivityXiaoleLvItemLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadimg, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivHeadimg = ivHeadimg;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaoleLvItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoleLvItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from that container
    // even though the root is not attached.
    View root = inflater.inflate(R.layout.activity_xiaole_lv_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoleLvItemLeftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_headimg;
      ImageView ivHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast fails with ClassCastException if the layout's root
      // is not a LinearLayout.
      return new ActivityXiaoleLvItemLeftBinding((LinearLayout) rootView, ivHeadimg, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
