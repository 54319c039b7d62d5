/*
 * Binds the activity_get_pwd layout, a LinearLayout root with three ImageViews, three EditTexts
 * and two Buttons, to final fields. Both inflate overloads end in bind, which looks up eight IDs
 * in a fixed order and is the only caller of the private constructor, so a returned binding always
 * has every view present.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

/**
 * A view binding class for the layout file {@code activity_get_pwd.xml}.
 */
public final class ActivityGetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * code and newPwd are ImageViews, while etCode, etNewPwd and phone are the EditTexts; the types
   * follow the layout's elements, not the field names.
   */
  @NonNull
  public final ImageView code;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final ImageView login1;

  @NonNull
  public final ImageView newPwd;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button send;

  @NonNull
  public final Button submit;

  private ActivityGetPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView code,
      @NonNull EditText etCode, @NonNull EditText etNewPwd, @NonNull ImageView login1,
      @NonNull ImageView newPwd, @NonNull EditText phone, @NonNull Button send,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.code = code;
    this.etCode = etCode;
    this.etNewPwd = etNewPwd;
    this.login1 = login1;
    this.newPwd = newPwd;
    this.phone = phone;
    this.send = send;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which bind requires. The
    // manual addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_get_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPwdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the eight lookups, so a break leaves it on the first failing one.
    // If code, et_code and et_newPwd are found but login1 is not, the fourth check breaks, the
    // remaining four are never searched, and the message names login1.
    missingId: {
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

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityGetPwdBinding((LinearLayout) rootView, code, etCode, etNewPwd, login1,
          newPwd, phone, send, submit);
    }
    // Converts the numeric ID into its full resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
