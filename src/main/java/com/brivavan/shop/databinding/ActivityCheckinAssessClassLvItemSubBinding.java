/*
 * Binds the activity_checkin_assess_class_lv_item_sub layout, a LinearLayout root with two text
 * views, tv_groupName and tv_itemName. Every way of creating an instance ends in bind. bind
 * requires both text views and raises a NullPointerException naming the first absent one. The root
 * itself is only cast, never searched for.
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

public final class ActivityCheckinAssessClassLvItemSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvItemName;

  private ActivityCheckinAssessClassLvItemSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupName, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinAssessClassLvItemSubBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinAssessClassLvItemSubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the view returned is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_checkin_assess_class_lv_item_sub, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinAssessClassLvItemSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_groupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // If tv_groupName was found but tv_itemName is missing, id now names tv_itemName for the
      // message.
      id = R.id.tv_itemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCheckinAssessClassLvItemSubBinding((LinearLayout) rootView, tvGroupName,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
