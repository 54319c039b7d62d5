/*
 * Binds the activity_xiaole_lv_item_right layout: a LinearLayout root holding ivHeadimg, an
 * ImageView, and tvMsg, a TextView. It mirrors ActivityXiaoleLvItemLeftBinding with the same ids
 * and field types but inflates its own layout. A missing iv_headimg or tv_msg ends bind with a
 * NullPointerException that names the id.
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

public final class ActivityXiaoleLvItemRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadimg;

  @NonNull
  public final TextView tvMsg;

  private ActivityXiaoleLvItemRightBinding(@NonNull LinearLayout rootView,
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
  public static ActivityXiaoleLvItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoleLvItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xiaole_lv_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoleLvItemRightBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // iv_headimg is checked before tv_msg, so when both are absent only iv_headimg is named.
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

      return new ActivityXiaoleLvItemRightBinding((LinearLayout) rootView, ivHeadimg, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
