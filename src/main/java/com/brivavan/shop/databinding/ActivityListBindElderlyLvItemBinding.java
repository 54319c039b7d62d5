/*
 * Wraps the view tree of R.layout.activity_list_bind_elderly_lv_item: a LinearLayout root with the
 * ImageView ivSelect, the LinearLayout llItem and the TextViews tvName and tvRel. The inflate
 * methods inflate the layout and hand it to bind, which finds the four views by ID in a fixed
 * order and constructs the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class ActivityListBindElderlyLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRel;

  private ActivityListBindElderlyLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llItem, @NonNull TextView tvName,
      @NonNull TextView tvRel) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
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
  public static ActivityListBindElderlyLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBindElderlyLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. The parent, when given, only supplies layout params, and
    // attaching is left to addView, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_list_bind_elderly_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBindElderlyLvItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view; id then names that view.
    int id;
    // The order of the checks decides the reported ID: with ll_item and tv_rel both absent, the
    // message names ll_item.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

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

      // Requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityListBindElderlyLvItemBinding((LinearLayout) rootView, ivSelect, llItem,
          tvName, tvRel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
