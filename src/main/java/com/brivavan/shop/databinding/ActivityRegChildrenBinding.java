/*
 * Binds the activity_reg_children layout to seventeen typed, final view fields under a
 * LinearLayout root. Either inflate overload creates the tree, then bind searches it for each
 * required id in declaration order. If all are found they go to the private constructor; otherwise
 * a NullPointerException names the first absent id. A binding therefore never holds a null field,
 * and getRoot returns the root that bind received.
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

public final class ActivityRegChildrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGou;

  @NonNull
  public final ImageView code;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etElderlyName;

  @NonNull
  public final EditText etIdcard;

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
  public final ImageView login46;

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
   * Only bind calls this, and only after every lookup has succeeded, so nothing here needs to
   * check its arguments.
   */
  private ActivityRegChildrenBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGou,
      @NonNull ImageView code, @NonNull EditText etCode, @NonNull EditText etElderlyName,
      @NonNull EditText etIdcard, @NonNull EditText etName, @NonNull EditText etNewPwd,
      @NonNull ImageView login1, @NonNull ImageView login4, @NonNull ImageView login44,
      @NonNull ImageView login46, @NonNull ImageView newPwd, @NonNull EditText phone,
      @NonNull Button send, @NonNull TextView sendAgree, @NonNull Button submit,
      @NonNull TextView t1) {
    this.rootView = rootView;
    this.cbGou = cbGou;
    this.code = code;
    this.etCode = etCode;
    this.etElderlyName = etElderlyName;
    this.etIdcard = etIdcard;
    this.etName = etName;
    this.etNewPwd = etNewPwd;
    this.login1 = login1;
    this.login4 = login4;
    this.login44 = login44;
    this.login46 = login46;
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
    // Hands back the root already typed as LinearLayout, so callers need no cast before using it.
    return rootView;
  }

  @NonNull
  public static ActivityRegChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's own layout_* attributes are not
    // turned into layout parameters and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root, which bind needs. The
    // parent, when given, still lets the inflater build matching layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_reg_children, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails on this call, so attachment needs a
      // real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegChildrenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup, so a break always leaves the failing id behind.
    // For example, with cb_gou, code, et_code and et_elderly_name present but et_idcard absent,
    // the fifth lookup returns null and the block exits holding R.id.et_idcard.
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

      id = R.id.et_elderly_name;
      EditText etElderlyName = ViewBindings.findChildViewById(rootView, id);
      if (etElderlyName == null) {
        break missingId;
      }

      id = R.id.et_idcard;
      EditText etIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etIdcard == null) {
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

      id = R.id.login46;
      ImageView login46 = ViewBindings.findChildViewById(rootView, id);
      if (login46 == null) {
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

      // Succeeds only if the root itself is a LinearLayout; otherwise the cast throws
      // ClassCastException after all seventeen lookups have passed.
      return new ActivityRegChildrenBinding((LinearLayout) rootView, cbGou, code, etCode,
          etElderlyName, etIdcard, etName, etNewPwd, login1, login4, login44, login46, newPwd,
          phone, send, sendAgree, submit, t1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view at bind time, so a layout lacking one of these ids fails immediately
    // rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
