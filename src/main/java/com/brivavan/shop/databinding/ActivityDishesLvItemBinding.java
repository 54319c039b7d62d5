/*
 * Gives typed access to the views of the activity_dishes_lv_item layout: four LinearLayout
 * children and one TextView under a LinearLayout root. Both inflate overloads end in bind, which
 * is the only caller of the private constructor, so every instance holds all five views.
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
 * A view binding class for the layout file {@code activity_dishes_lv_item.xml}.
 */
public final class ActivityDishesLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llOutMorning;

  @NonNull
  public final LinearLayout llOutNight;

  @NonNull
  public final LinearLayout llOutNoon;

  @NonNull
  public final TextView tvText;

  private ActivityDishesLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llOutMorning,
      @NonNull LinearLayout llOutNight, @NonNull LinearLayout llOutNoon,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.llOutMorning = llOutMorning;
    this.llOutNight = llOutNight;
    this.llOutNoon = llOutNoon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDishesLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDishesLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root instead of
    // parent, while parent still supplies layout parameters. Attaching is done afterwards by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dishes_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDishesLvItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // not found. For example, if ll_item and ll_out_morning exist but ll_out_night does not, the
    // third check breaks and the exception message ends in id/ll_out_night.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_out_morning;
      LinearLayout llOutMorning = ViewBindings.findChildViewById(rootView, id);
      if (llOutMorning == null) {
        break missingId;
      }

      id = R.id.ll_out_night;
      LinearLayout llOutNight = ViewBindings.findChildViewById(rootView, id);
      if (llOutNight == null) {
        break missingId;
      }

      id = R.id.ll_out_noon;
      LinearLayout llOutNoon = ViewBindings.findChildViewById(rootView, id);
      if (llOutNoon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-ID error.
      return new ActivityDishesLvItemBinding((LinearLayout) rootView, llItem, llOutMorning,
          llOutNight, llOutNoon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
