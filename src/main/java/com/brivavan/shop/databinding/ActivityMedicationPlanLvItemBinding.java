/*
 * Gives typed access to the views of the activity_medication_plan_lv_item layout: three
 * LinearLayouts and five TextViews. inflate builds the layout and hands its root to bind, or bind
 * can be called on a root inflated elsewhere. bind looks up all eight ids in turn and either
 * constructs the instance or throws, naming the first id it could not find. Every field is final
 * and non-null once an instance exists.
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

public final class ActivityMedicationPlanLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMorning;

  @NonNull
  public final LinearLayout llNight;

  @NonNull
  public final LinearLayout llNoon;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvNoon;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; reached only from bind, once all eight views are known to be non-null.
   */
  private ActivityMedicationPlanLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMorning, @NonNull LinearLayout llNight, @NonNull LinearLayout llNoon,
      @NonNull TextView tvMorning, @NonNull TextView tvName, @NonNull TextView tvNight,
      @NonNull TextView tvNoon, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llMorning = llMorning;
    this.llNight = llNight;
    this.llNoon = llNoon;
    this.tvMorning = tvMorning;
    this.tvName = tvName;
    this.tvNight = tvNight;
    this.tvNoon = tvNoon;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationPlanLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationPlanLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root itself, so bind gets the
    // right view, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_medication_plan_lv_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here. root is added before bind, so it remains attached if bind
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationPlanLvItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The three layouts are checked before the text views, so a layout missing both ll_noon and
      // tv_time reports ll_noon.
      id = R.id.ll_morning;
      LinearLayout llMorning = ViewBindings.findChildViewById(rootView, id);
      if (llMorning == null) {
        break missingId;
      }

      id = R.id.ll_night;
      LinearLayout llNight = ViewBindings.findChildViewById(rootView, id);
      if (llNight == null) {
        break missingId;
      }

      id = R.id.ll_noon;
      LinearLayout llNoon = ViewBindings.findChildViewById(rootView, id);
      if (llNoon == null) {
        break missingId;
      }

      id = R.id.tv_morning;
      TextView tvMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvMorning == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_noon;
      TextView tvNoon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoon == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout.
      return new ActivityMedicationPlanLvItemBinding((LinearLayout) rootView, llMorning, llNight,
          llNoon, tvMorning, tvName, tvNight, tvNoon, tvTime);
    }
    // Reached only by a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
