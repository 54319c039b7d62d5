/*
 * Binds the activity_train_list_lv_item layout, whose LinearLayout root holds an ImageView, an
 * inner LinearLayout and three TextViews, to final fields. inflate creates the tree, adds it to a
 * parent only when asked, and passes it to bind. bind looks up iv_headImg, ll_item, tv_class,
 * tv_count and tv_name in that order and builds the binding only if all five exist. Otherwise it
 * throws a NullPointerException naming the first id it missed.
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

public final class ActivityTrainListLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ActivityTrainListLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadImg, @NonNull LinearLayout llItem, @NonNull TextView tvClass,
      @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.llItem = llItem;
    this.tvClass = tvClass;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind was given, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTrainListLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainListLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root layout params matching that parent while leaving it
    // detached. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_train_list_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainListLvItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // Worked case: if only tv_count is missing, the first three lookups pass, id is set to
    // tv_count and the fourth lookup returns null. The break then skips tv_name, so the message
    // names tv_count.
    missingId: {
      id = R.id.iv_headImg;
      ImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityTrainListLvItemBinding((LinearLayout) rootView, ivHeadImg, llItem, tvClass,
          tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
