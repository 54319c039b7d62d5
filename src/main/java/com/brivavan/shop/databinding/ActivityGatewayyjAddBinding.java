/*
 * Binds the activity_gatewayyj_add layout, a LinearLayout root with an EditText et_sn and a
 * TextView tv_bind, to final fields. inflate builds the tree, and bind looks up et_sn and then
 * tv_bind. It constructs the object only when both are present and otherwise throws with the
 * missing ID.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

/**
 * A view binding class for the layout file {@code activity_gatewayyj_add.xml}.
 */
public final class ActivityGatewayyjAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText found under the root by et_sn; because it is final and checked for null in bind,
   * readers need no null check.
   */
  @NonNull
  public final EditText etSn;

  @NonNull
  public final TextView tvBind;

  private ActivityGatewayyjAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etSn,
      @NonNull TextView tvBind) {
    this.rootView = rootView;
    this.etSn = etSn;
    this.tvBind = tvBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayyjAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayyjAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as this layout's root for bind. A caller
    // that passes attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_gatewayyj_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayyjAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_sn;
      EditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      return new ActivityGatewayyjAddBinding((LinearLayout) rootView, etSn, tvBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
