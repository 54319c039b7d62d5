/*
 * Binds the activity_dishes_lv_item_sub layout, a LinearLayout root holding one LinearLayout and
 * one TextView, to final fields. inflate builds the view tree and hands its root to bind, which
 * checks ll_item and then tv_text and constructs the object only when both are found.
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
 * A view binding class for the layout file {@code activity_dishes_lv_item_sub.xml}.
 */
public final class ActivityDishesLvItemSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvText;

  private ActivityDishesLvItemSubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDishesLvItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDishesLvItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned View as this layout's root rather than parent. The
    // optional addView below then attaches it, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dishes_lv_item_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDishesLvItemSubBinding bind(@NonNull View rootView) {
    int id;
    // A missing ll_item stops the checks at once and leaves id set to ll_item, so the message
    // names it; tv_text is searched only after ll_item is found.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityDishesLvItemSubBinding((LinearLayout) rootView, llItem, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
