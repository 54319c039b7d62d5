/*
 * Wraps the activity_bind_elderly layout, whose FrameLayout root must hold five views: a submit
 * Button, EditTexts with ids et_elderly_name and et_idcard, and ImageViews with ids login44 and
 * login46. bind checks these ids in a fixed order, so an instance exists only when all five are
 * present. Both inflate overloads go through bind. A missing view ends binding with a
 * NullPointerException naming the first absent id.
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

public final class ActivityBindElderlyBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind; a root of another class makes that cast throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etElderlyName;

  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final ImageView login44;

  @NonNull
  public final ImageView login46;

  /**
   * Only called from bind after every lookup succeeded, so the fields need no checks here.
   */
  private ActivityBindElderlyBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etElderlyName, @NonNull EditText etIdcard, @NonNull ImageView login44,
      @NonNull ImageView login46) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etElderlyName = etElderlyName;
    this.etIdcard = etIdcard;
    this.login44 = login44;
    this.login46 = login46;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindElderlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindElderlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. Attaching is
    // explicit below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_elderly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindElderlyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id stays in scope after the block for the error message. For example, a layout lacking only
    // login46 passes four checks and then reports login46.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      return new ActivityBindElderlyBinding((FrameLayout) rootView, btnSubmit, etElderlyName,
          etIdcard, login44, login46);
    }
    // Maps the numeric id back to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
