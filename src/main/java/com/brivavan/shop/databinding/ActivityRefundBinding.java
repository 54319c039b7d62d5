/*
 * Binds the activity_refund layout, holding its LinearLayout root and ten child views: two
 * EditTexts, an ImageView, two RadioButtons, a Button and four TextViews named t1 to t4. inflate
 * builds the tree and passes it to bind, which checks the ten ids in field order and throws a
 * NullPointerException naming the first one that is absent. The binding only collects references
 * and sets no listeners, text or checked state itself.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final RadioButton radioDamage;

  @NonNull
  public final RadioButton radioNot;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  /**
   * Private, so instances come only from bind, after each of the ten arguments has been found
   * non-null; the argument order in bind must match this list, since several parameters share a
   * type and a swapped pair of TextViews would still compile.
   */
  private ActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull EditText etRemarks, @NonNull ImageView imgUpload, @NonNull RadioButton radioDamage,
      @NonNull RadioButton radioNot, @NonNull Button submit, @NonNull TextView t1,
      @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView t4) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.etRemarks = etRemarks;
    this.imgUpload = imgUpload;
    this.radioDamage = radioDamage;
    this.radioNot = radioNot;
    this.submit = submit;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the new root rather than
    // the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, et_money first and t4 last; if a layout lacked both radio_not and
   * t2, the exception would name radio_not, the fifth lookup, and the ids after it would not be
   * checked.
   */
  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.img_upload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.radio_damage;
      RadioButton radioDamage = ViewBindings.findChildViewById(rootView, id);
      if (radioDamage == null) {
        break missingId;
      }

      id = R.id.radio_not;
      RadioButton radioNot = ViewBindings.findChildViewById(rootView, id);
      if (radioNot == null) {
        break missingId;
      }

      id = R.id.submit;
      // findChildViewById returns its result through a generic type, so a view of another type
      // under the submit id shows up as a ClassCastException at this assignment rather than as a
      // missing view.
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast still requires the layout root to
      // be a LinearLayout.
      return new ActivityRefundBinding((LinearLayout) rootView, etMoney, etRemarks, imgUpload,
          radioDamage, radioNot, submit, t1, t2, t3, t4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
