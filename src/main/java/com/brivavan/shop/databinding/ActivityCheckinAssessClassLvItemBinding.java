/*
 * Binds the activity_checkin_assess_class_lv_item layout: a LinearLayout root holding an inner
 * LinearLayout ll_out and two text views, tv_className and tv_fen. ll_out is found by id among the
 * root's descendants rather than taken from the root, so its absence makes bind fail like any
 * other missing view. An instance exists only when all three children were found.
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

public final class ActivityCheckinAssessClassLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvFen;

  private ActivityCheckinAssessClassLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOut, @NonNull TextView tvClassName, @NonNull TextView tvFen) {
    this.rootView = rootView;
    this.llOut = llOut;
    this.tvClassName = tvClassName;
    this.tvFen = tvFen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinAssessClassLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinAssessClassLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root. The attach step below runs only when
    // requested.
    View root = inflater.inflate(R.layout.activity_checkin_assess_class_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinAssessClassLvItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if ll_out and tv_fen are both absent, the message names ll_out.
      id = R.id.ll_out;
      LinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.tv_className;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_fen;
      TextView tvFen = ViewBindings.findChildViewById(rootView, id);
      if (tvFen == null) {
        break missingId;
      }

      return new ActivityCheckinAssessClassLvItemBinding((LinearLayout) rootView, llOut,
          tvClassName, tvFen);
    }
    // Only a break reaches here. The NullPointerException message ends with id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
