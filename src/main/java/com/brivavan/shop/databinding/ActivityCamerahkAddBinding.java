/*
 * Turns the activity_camerahk_add layout into an object holding typed references to its root
 * LinearLayout, three EditText views and one TextView. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and builds the object only when all four are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityCamerahkAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final EditText etTds;

  @NonNull
  public final EditText etYzm;

  @NonNull
  public final TextView tvBind;

  private ActivityCamerahkAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etSn,
      @NonNull EditText etTds, @NonNull EditText etYzm, @NonNull TextView tvBind) {
    // Only bind calls this private constructor, so each public field is set once, to a view found
    // under the same root.
    this.rootView = rootView;
    this.etSn = etSn;
    this.etTds = etTds;
    this.etYzm = etYzm;
    this.tvBind = tvBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamerahkAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the layout_
    // attributes on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamerahkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done separately below, so a
    // true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_camerahk_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamerahkAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_sn;
      EditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.et_tds;
      EditText etTds = ViewBindings.findChildViewById(rootView, id);
      if (etTds == null) {
        break missingId;
      }

      id = R.id.et_yzm;
      EditText etYzm = ViewBindings.findChildViewById(rootView, id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      return new ActivityCamerahkAddBinding((LinearLayout) rootView, etSn, etTds, etYzm, tvBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
