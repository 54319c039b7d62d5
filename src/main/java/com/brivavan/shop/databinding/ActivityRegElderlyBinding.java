/*
 * Exposes the thirteen id-bearing views of the activity_reg_elderly layout as typed final fields,
 * with a LinearLayout as root. inflate creates the tree and calls bind. bind looks up each id in
 * turn and stops at the first one absent, turning it into a NullPointerException that carries the
 * resource name. When every lookup succeeds, the private constructor stores all the views, so a
 * returned binding has no null field.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityRegElderlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGou;

  @NonNull
  public final ImageView code;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final ImageView login1;

  @NonNull
  public final ImageView login4;

  @NonNull
  public final ImageView newPwd;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView sendAgree;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView t1;

  /**
   * Reachable only from bind, which has already confirmed that each view exists, so every field
   * ends up non-null.
   */
  private ActivityRegElderlyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGou,
      @NonNull ImageView code, @NonNull EditText etCode, @NonNull EditText etName,
      @NonNull EditText etNewPwd, @NonNull ImageView login1, @NonNull ImageView login4,
      @NonNull ImageView newPwd, @NonNull EditText phone, @NonNull Button send,
      @NonNull TextView sendAgree, @NonNull Button submit, @NonNull TextView t1) {
    this.rootView = rootView;
    this.cbGou = cbGou;
    this.code = code;
    this.etCode = etCode;
    this.etName = etName;
    this.etNewPwd = etNewPwd;
    this.login1 = login1;
    this.login4 = login4;
    this.newPwd = newPwd;
    this.phone = phone;
    this.send = send;
    this.sendAgree = sendAgree;
    this.submit = submit;
    this.t1 = t1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegElderlyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are dropped and it is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegElderlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false for attachToRoot, so the root rather than the parent comes back to bind; the
    // parent, if any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_reg_elderly, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since this call is made on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegElderlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup ends the checks, so later ids go unexamined. For example, if et_name
    // and phone are both absent, the fourth lookup fails, id holds R.id.et_name, and only et_name
    // appears in the message.
    missingId: {
      id = R.id.cb_gou;
      CheckBox cbGou = ViewBindings.findChildViewById(rootView, id);
      if (cbGou == null) {
        break missingId;
      }

      id = R.id.code;
      ImageView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_newPwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.login1;
      ImageView login1 = ViewBindings.findChildViewById(rootView, id);
      if (login1 == null) {
        break missingId;
      }

      id = R.id.login4;
      ImageView login4 = ViewBindings.findChildViewById(rootView, id);
      if (login4 == null) {
        break missingId;
      }

      id = R.id.newPwd;
      ImageView newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendAgree;
      TextView sendAgree = ViewBindings.findChildViewById(rootView, id);
      if (sendAgree == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      // Requires a LinearLayout at the root of the layout, or the cast throws ClassCastException
      // once all the children have been found.
      return new ActivityRegElderlyBinding((LinearLayout) rootView, cbGou, code, etCode, etName,
          etNewPwd, login1, login4, newPwd, phone, send, sendAgree, submit, t1);
    }
    // Resolves the id left by the failed lookup into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
