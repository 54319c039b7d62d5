/*
 * Holds typed references to the root LinearLayout of the activity_wei_lan layout and to six
 * children: two LinearLayouts, a Switch and three TextViews. Both inflate methods build the layout
 * and pass its root to bind. bind finds each child by id in a fixed order, then returns a filled
 * instance or throws for the first id it could not find.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityWeiLanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHave;

  @NonNull
  public final LinearLayout llHaveNo;

  /**
   * This is the platform android.widget.Switch. If the layout held another view class under
   * s_alert, the typed assignment in bind would throw ClassCastException instead of reporting a
   * missing id.
   */
  @NonNull
  public final Switch sAlert;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityWeiLanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHave,
      @NonNull LinearLayout llHaveNo, @NonNull Switch sAlert, @NonNull TextView tvAdd,
      @NonNull TextView tvDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llHave = llHave;
    this.llHaveNo = llHaveNo;
    this.sAlert = sAlert;
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself, and the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wei_lan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiLanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that view's id. For example, if ll_have and
    // ll_have_no are found but s_alert is not, id is R.id.s_alert, and that name is reported
    // below.
    missingId: {
      id = R.id.ll_have;
      LinearLayout llHave = ViewBindings.findChildViewById(rootView, id);
      if (llHave == null) {
        break missingId;
      }

      id = R.id.ll_have_no;
      LinearLayout llHaveNo = ViewBindings.findChildViewById(rootView, id);
      if (llHaveNo == null) {
        break missingId;
      }

      id = R.id.s_alert;
      Switch sAlert = ViewBindings.findChildViewById(rootView, id);
      if (sAlert == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // R.id.tv_delete is one app-wide constant that the watch layout's binding also uses. The
      // search is confined to this rootView, so it returns this layout's view.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWeiLanBinding((LinearLayout) rootView, llHave, llHaveNo, sAlert, tvAdd,
          tvDelete, tvName);
    }
    // This is reached only through a break, and getResourceName turns the stored id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
