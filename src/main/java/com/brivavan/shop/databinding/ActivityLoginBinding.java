/*
 * Gives typed access to the eleven views of the activity_login layout, among them a button, a
 * check box, two edit texts and two images. inflate builds the layout, optionally attaches it to a
 * parent, and returns bind of its root. bind looks up each view by id in a fixed order and either
 * builds the instance or throws with the first missing id's resource name. The fields are final,
 * so one instance always points at the same view objects.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDl;

  @NonNull
  public final CheckBox cbGou;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView login1;

  @NonNull
  public final ImageView login2;

  @NonNull
  public final TextView sendAgree;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvGetPwd;

  @NonNull
  public final TextView tvReg;

  /**
   * Private, so the only path to an instance is bind, which checks all eleven views first.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnDl,
      @NonNull CheckBox cbGou, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull TextView headerTitle, @NonNull ImageView login1, @NonNull ImageView login2,
      @NonNull TextView sendAgree, @NonNull TextView tv1, @NonNull TextView tvGetPwd,
      @NonNull TextView tvReg) {
    this.rootView = rootView;
    this.btnDl = btnDl;
    this.cbGou = cbGou;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.headerTitle = headerTitle;
    this.login1 = login1;
    this.login2 = login2;
    this.sendAgree = sendAgree;
    this.tv1 = tv1;
    this.tvGetPwd = tvGetPwd;
    this.tvReg = tvReg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's XML layout params are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot true would make inflate return parent instead of the layout root. Attaching is
    // therefore left to addView, and bind always runs on the inflated root itself.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // A null result breaks out with id left at this value, so the error names btn_dl and the
      // later lookups are skipped.
      id = R.id.btn_dl;
      Button btnDl = ViewBindings.findChildViewById(rootView, id);
      if (btnDl == null) {
        break missingId;
      }

      id = R.id.cb_gou;
      CheckBox cbGou = ViewBindings.findChildViewById(rootView, id);
      if (cbGou == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.login1;
      ImageView login1 = ViewBindings.findChildViewById(rootView, id);
      if (login1 == null) {
        break missingId;
      }

      id = R.id.login2;
      ImageView login2 = ViewBindings.findChildViewById(rootView, id);
      if (login2 == null) {
        break missingId;
      }

      id = R.id.sendAgree;
      TextView sendAgree = ViewBindings.findChildViewById(rootView, id);
      if (sendAgree == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_get_pwd;
      TextView tvGetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPwd == null) {
        break missingId;
      }

      id = R.id.tv_reg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root passed to bind
      // to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnDl, cbGou, etPhone, etPwd,
          headerTitle, login1, login2, sendAgree, tv1, tvGetPwd, tvReg);
    }
    // Example: a layout lacking only tv_reg passes the first ten checks and reports tv_reg, since
    // id was last set to R.id.tv_reg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
