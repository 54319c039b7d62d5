/*
 * Binds the activity_band_card_add layout: a LinearLayout root holding three text fields, a button
 * and five text views. Both inflate overloads end in bind. bind searches for the nine children in
 * a fixed order and builds the object only when every one is found. Once built, the public final
 * fields give direct access to each child with no further lookups.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityBandCardAddBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBandCard;

  @NonNull
  public final EditText etBandName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView sendAgree;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t10;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  /**
   * Private so construction goes through bind, which has already checked all nine arguments for
   * null. The fields are final and assigned once.
   */
  private ActivityBandCardAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBandCard, @NonNull EditText etBandName, @NonNull EditText etName,
      @NonNull TextView sendAgree, @NonNull Button submit, @NonNull TextView t1,
      @NonNull TextView t10, @NonNull TextView t2, @NonNull TextView t3) {
    this.rootView = rootView;
    this.etBandCard = etBandCard;
    this.etBandName = etBandName;
    this.etName = etName;
    this.sendAgree = sendAgree;
    this.submit = submit;
    this.t1 = t1;
    this.t10 = t10;
    this.t2 = t2;
    this.t3 = t3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBandCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller places getRoot in a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBandCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. If attachToParent is true, the root is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_band_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBandCardAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The three EditText lookups come first, so a layout missing both et_name and submit reports
      // et_name.
      id = R.id.et_bandCard;
      EditText etBandCard = ViewBindings.findChildViewById(rootView, id);
      if (etBandCard == null) {
        break missingId;
      }

      id = R.id.et_bandName;
      EditText etBandName = ViewBindings.findChildViewById(rootView, id);
      if (etBandName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // sendAgree is looked up as a TextView. The assignment's implicit cast throws
      // ClassCastException if the view with this id is of another class.
      id = R.id.sendAgree;
      TextView sendAgree = ViewBindings.findChildViewById(rootView, id);
      if (sendAgree == null) {
        break missingId;
      }

      id = R.id.submit;
      // The only Button in this binding; it is checked after the three text fields and sendAgree.
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The last four lookups run in the order t1, t10, t2, t3. If only t2 is missing, the seven
      // lookups before it succeed, id holds t2 at the break, and t3 is never searched.
      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t10;
      TextView t10 = ViewBindings.findChildViewById(rootView, id);
      if (t10 == null) {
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

      // Reached only after all nine lookups succeed. The cast then needs the layout's top view to
      // be a LinearLayout.
      return new ActivityBandCardAddBinding((LinearLayout) rootView, etBandCard, etBandName, etName,
          sendAgree, submit, t1, t10, t2, t3);
    }
    // id still holds the value set just before the failing lookup, so getResourceName names that
    // child in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
