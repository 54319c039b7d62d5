/*
 * Binds the activity_upload_report layout, whose root is a ConstraintLayout, to ten typed child
 * views: an EditText, an ImageButton, an ImageView, a LinearLayout, a RelativeLayout, a Button and
 * four TextViews. inflate builds the view tree and hands its root to bind. bind fetches each child
 * by id in a fixed order, then either throws for the first one absent or passes all ten to the
 * private constructor. Each call yields a new instance, and no state is shared between bindings.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

/**
 * The fields are public and final and are set once by the constructor. The views stay part of the
 * inflated tree; the binding only holds references to them.
 */
public final class ActivityUploadReportBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that narrower type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etJiGou;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final RelativeLayout rlDay;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTime;

  /**
   * The arguments are positional, and four of them are TextViews, so passing tv1 and tv2 in
   * swapped order would still compile. bind keeps the same order as the field list.
   */
  private ActivityUploadReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etJiGou, @NonNull ImageButton ibAdd, @NonNull ImageView iv1,
      @NonNull LinearLayout linearlayout, @NonNull RelativeLayout rlDay, @NonNull Button submit,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvHistory,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etJiGou = etJiGou;
    this.ibAdd = ibAdd;
    this.iv1 = iv1;
    this.linearlayout = linearlayout;
    this.rlDay = rlDay;
    this.submit = submit;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvHistory = tvHistory;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params are not derived from any container.
   */
  @NonNull
  public static ActivityUploadReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only informs the layout params and the caller adds the view
   * itself. With true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityUploadReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run from et_jiGou to tv_time, and the first miss ends the search. For example, if
   * rl_day is absent, the four views found before it are dropped, the five after it are never
   * searched, and rl_day is the id reported.
   */
  @NonNull
  public static ActivityUploadReportBinding bind(@NonNull View rootView) {
    // On a missing child view, its id is recorded and the block is left to report it.
    int id;
    missingId: {
      EditText etJiGou = ViewBindings.findChildViewById(rootView, R.id.et_jiGou);
      if (etJiGou == null) {
        id = R.id.et_jiGou;
        break missingId;
      }
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, R.id.ib_add);
      if (ibAdd == null) {
        id = R.id.ib_add;
        break missingId;
      }
      ImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
      if (iv1 == null) {
        id = R.id.iv1;
        break missingId;
      }
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, R.id.linearlayout);
      if (linearlayout == null) {
        id = R.id.linearlayout;
        break missingId;
      }
      RelativeLayout rlDay = ViewBindings.findChildViewById(rootView, R.id.rl_day);
      if (rlDay == null) {
        id = R.id.rl_day;
        break missingId;
      }
      Button submit = ViewBindings.findChildViewById(rootView, R.id.submit);
      if (submit == null) {
        id = R.id.submit;
        break missingId;
      }
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        id = R.id.tv1;
        break missingId;
      }
      TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        id = R.id.tv2;
        break missingId;
      }
      TextView tvHistory = ViewBindings.findChildViewById(rootView, R.id.tv_history);
      if (tvHistory == null) {
        id = R.id.tv_history;
        break missingId;
      }
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }
      // Reached only when all ten lookups succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityUploadReportBinding((ConstraintLayout) rootView, etJiGou, ibAdd, iv1,
          linearlayout, rlDay, submit, tv1, tv2, tvHistory, tvTime);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // com.brivavan.shop:id/tv1, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
