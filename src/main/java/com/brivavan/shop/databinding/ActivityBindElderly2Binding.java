/*
 * Wraps the activity_bind_elderly2 layout: a FrameLayout root holding a Button btn_submit, an
 * EditText et_elderly_phone and an ImageView with id login44. The inflate overloads pass the new
 * root to bind. bind looks up the three ids in order and either builds an instance through the
 * private constructor or throws a NullPointerException naming the first missing id.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityBindElderly2Binding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so the layout root has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etElderlyPhone;

  @NonNull
  public final ImageView login44;

  private ActivityBindElderly2Binding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etElderlyPhone, @NonNull ImageView login44) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etElderlyPhone = etElderlyPhone;
    this.login44 = login44;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindElderly2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindElderly2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params here. Attaching happens below and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_elderly2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindElderly2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // If btn_submit is found but this lookup fails, id stays R.id.et_elderly_phone, the message
      // names it, and login44 is never looked up.
      id = R.id.et_elderly_phone;
      EditText etElderlyPhone = ViewBindings.findChildViewById(rootView, id);
      if (etElderlyPhone == null) {
        break missingId;
      }

      id = R.id.login44;
      ImageView login44 = ViewBindings.findChildViewById(rootView, id);
      if (login44 == null) {
        break missingId;
      }

      return new ActivityBindElderly2Binding((FrameLayout) rootView, btnSubmit, etElderlyPhone,
          login44);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
