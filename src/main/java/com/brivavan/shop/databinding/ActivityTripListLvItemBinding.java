/*
 * Binds the activity_trip_list_lv_item layout to final fields: a LinearLayout root holding an
 * ImageView, a nested LinearLayout and two TextViews. inflate creates the view tree and passes its
 * root to bind. bind resolves the four children by id in a fixed order and throws, naming the
 * first one it cannot find. A returned binding therefore holds four non-null child views, with the
 * root reachable through getRoot.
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

public final class ActivityTripListLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImg;

  /**
   * This is held apart from rootView: getRoot returns the root, while this field is the view found
   * by id ll_item.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private ActivityTripListLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadImg, @NonNull LinearLayout llItem, @NonNull TextView tvAddress,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.llItem = llItem;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripListLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Each call inflates a new view tree, so each returned binding refers to its own views. A true
   * attachToParent requires a non-null parent for addView.
   */
  @NonNull
  public static ActivityTripListLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trip_list_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order is iv_headImg, ll_item, tv_address, tv_name. For example, if tv_address and
   * tv_name are both missing, the two earlier views are found and dropped, tv_name is never looked
   * up, and the exception names tv_address.
   */
  @NonNull
  public static ActivityTripListLvItemBinding bind(@NonNull View rootView) {
    // On a missing child view, its id is recorded and the block is left to report it.
    int id;
    missingId: {
      ImageView ivHeadImg = ViewBindings.findChildViewById(rootView, R.id.iv_headImg);
      if (ivHeadImg == null) {
        id = R.id.iv_headImg;
        break missingId;
      }
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, R.id.ll_item);
      if (llItem == null) {
        id = R.id.ll_item;
        break missingId;
      }
      TextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tv_address);
      if (tvAddress == null) {
        id = R.id.tv_address;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      // Reached only when all four lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivityTripListLvItemBinding((LinearLayout) rootView, ivHeadImg, llItem,
          tvAddress, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
