/*
 * Binds the activity_elderly_list_lv_item layout, a LinearLayout root with one LinearLayout and
 * two TextViews, to final fields. Both inflate overloads delegate to bind, which searches for
 * ll_item, tv_name and tv_rel in that order and builds the object only when all three exist;
 * otherwise it throws an exception naming the first missing ID.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

/**
 * A view binding class for the layout file {@code activity_elderly_list_lv_item.xml}.
 */
public final class ActivityElderlyListLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRel;

  private ActivityElderlyListLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvName, @NonNull TextView tvRel) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvRel = tvRel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElderlyListLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElderlyListLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_elderly_list_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElderlyListLvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rel;
      TextView tvRel = ViewBindings.findChildViewById(rootView, id);
      if (tvRel == null) {
        break missingId;
      }

      return new ActivityElderlyListLvItemBinding((LinearLayout) rootView, llItem, tvName, tvRel);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // id/tv_rel when only that lookup failed, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
