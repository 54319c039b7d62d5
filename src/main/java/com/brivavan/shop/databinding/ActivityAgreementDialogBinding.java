/*
 * Binds the activity_agreement_dialog layout: a LinearLayout root holding a WebView, two buttons
 * and a header text view. Either inflate overload builds the view tree and hands it to bind. bind
 * checks for all four children before any object exists, so a returned binding never has a null
 * field.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityAgreementDialogBinding implements ViewBinding {
  /**
   * Private; callers get the root through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView agreement;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView headerTitle;

  private ActivityAgreementDialogBinding(@NonNull LinearLayout rootView, @NonNull WebView agreement,
      @NonNull Button btnNo, @NonNull Button btnOk, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is true. The root is then added
    // by hand, so the returned view is always the layout's own root and not the parent. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The WebView is searched first, so if it and a button are both missing, only agreement is
      // reported.
      id = R.id.agreement;
      WebView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so at the break id names exactly the child that
      // came back null.
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. The root must really be a
      // LinearLayout or the cast throws.
      return new ActivityAgreementDialogBinding((LinearLayout) rootView, agreement, btnNo, btnOk,
          headerTitle);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
