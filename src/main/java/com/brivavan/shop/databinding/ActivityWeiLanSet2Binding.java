/*
 * Holds typed references to the root LinearLayout of the activity_wei_lan_set2 layout and to eight
 * children: a Button, an EditText, a SeekBar, two TextViews, two LinearLayouts and a
 * RelativeLayout. The inflate methods create the view tree and pass its root to bind. bind
 * resolves every child by id in a fixed order and either returns a complete instance or throws for
 * the first one missing. The fields are assigned once in the private constructor and never change.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityWeiLanSet2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView endJuLi;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView startJuLi;

  /**
   * The constructor is private, so every argument comes from bind and has already been checked
   * against null.
   */
  private ActivityWeiLanSet2Binding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView endJuLi, @NonNull EditText etAddress, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlTop, @NonNull SeekBar seekBar,
      @NonNull TextView startJuLi) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.endJuLi = endJuLi;
    this.etAddress = etAddress;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.rlTop = rlTop;
    this.seekBar = seekBar;
    this.startJuLi = startJuLi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiLanSet2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiLanSet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater derive layout params for the root while leaving
    // attachment to the next step, and the call returns the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_wei_lan_set2, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiLanSet2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id. For example, if
    // btn_submit is found but endJuLi is not, id is R.id.endJuLi, and that resource's name goes
    // into the exception.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The endJuLi, seekBar and startJuLi ids are the same R.id constants that the
      // activity_wei_lan_set binding uses. Each lookup is limited to its own rootView, so they do
      // not clash.
      id = R.id.endJuLi;
      TextView endJuLi = ViewBindings.findChildViewById(rootView, id);
      if (endJuLi == null) {
        break missingId;
      }

      id = R.id.et_address;
      // If the layout held a non-EditText view under et_address, this assignment would throw
      // ClassCastException rather than reach the missing-id path.
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startJuLi;
      TextView startJuLi = ViewBindings.findChildViewById(rootView, id);
      if (startJuLi == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWeiLanSet2Binding((LinearLayout) rootView, btnSubmit, endJuLi, etAddress,
          llBack, llBottom, rlTop, seekBar, startJuLi);
    }
    // This is reached only after a break, and it turns the numeric id into its full resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
