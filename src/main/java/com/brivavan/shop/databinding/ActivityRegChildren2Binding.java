/*
 * Wraps the activity_reg_children2 layout, whose root is a LinearLayout, and exposes its fifteen
 * id-bearing views as typed final fields. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up every required id in a fixed order, then either hands all the views to
 * the private constructor or throws, naming the first id it could not find. Since bind is the only
 * route to the constructor, every field of a returned binding refers to a view found in that one
 * tree.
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

public final class ActivityRegChildren2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGou;

  @NonNull
  public final ImageView code;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etElderlyPhone;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final ImageView login1;

  @NonNull
  public final ImageView login4;

  @NonNull
  public final ImageView login44;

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

  private ActivityRegChildren2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGou,
      @NonNull ImageView code, @NonNull EditText etCode, @NonNull EditText etElderlyPhone,
      @NonNull EditText etName, @NonNull EditText etNewPwd, @NonNull ImageView login1,
      @NonNull ImageView login4, @NonNull ImageView login44, @NonNull ImageView newPwd,
      @NonNull EditText phone, @NonNull Button send, @NonNull TextView sendAgree,
      @NonNull Button submit, @NonNull TextView t1) {
    this.rootView = rootView;
    this.cbGou = cbGou;
    this.code = code;
    this.etCode = etCode;
    this.etElderlyPhone = etElderlyPhone;
    this.etName = etName;
    this.etNewPwd = etNewPwd;
    this.login1 = login1;
    this.login4 = login4;
    this.login44 = login44;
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
  public static ActivityRegChildren2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_* attributes
    // against. The root comes back without those parameters, so whoever adds it somewhere must
    // supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegChildren2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters for the root,
    // and the call returns the root itself rather than the parent, which is what bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_reg_children2, parent, false);
    if (attachToParent) {
      // Reached on a null parent if attachToParent is true, so callers must pass a parent whenever
      // they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegChildren2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest is reported.
    // For example, with et_code and phone both missing, the third lookup returns null, id still
    // holds R.id.et_code, and phone is never checked.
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

      id = R.id.et_elderly_phone;
      EditText etElderlyPhone = ViewBindings.findChildViewById(rootView, id);
      if (etElderlyPhone == null) {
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

      id = R.id.login44;
      ImageView login44 = ViewBindings.findChildViewById(rootView, id);
      if (login44 == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityRegChildren2Binding((LinearLayout) rootView, cbGou, code, etCode,
          etElderlyPhone, etName, etNewPwd, login1, login4, login44, newPwd, phone, send, sendAgree,
          submit, t1);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message
    // identifies the view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
