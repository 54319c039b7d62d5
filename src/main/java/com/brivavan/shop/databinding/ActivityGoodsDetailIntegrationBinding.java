/*
 * Binds the activity_goods_detail_integration layout: a LinearLayout root holding one button, a
 * bottom RelativeLayout and a WebView. Inflating delegates to bind, which looks up the three
 * children in the order btn_duihuan, rl_bottom, wv_main. It either returns an immutable binding or
 * throws naming the first one missing.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityGoodsDetailIntegrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDuihuan;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final WebView wvMain;

  private ActivityGoodsDetailIntegrationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDuihuan, @NonNull RelativeLayout rlBottom, @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.btnDuihuan = btnDuihuan;
    this.rlBottom = rlBottom;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at the inflater, so it returns the new root, which is what bind
    // needs. The parent, if any, only lends layout params here.
    View root = inflater.inflate(R.layout.activity_goods_detail_integration, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailIntegrationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_duihuan;
      Button btnDuihuan = ViewBindings.findChildViewById(rootView, id);
      if (btnDuihuan == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.wv_main;
      WebView wvMain = ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityGoodsDetailIntegrationBinding((LinearLayout) rootView, btnDuihuan,
          rlBottom, wvMain);
    }
    // Only a break reaches here. For example, a tree with btn_duihuan and rl_bottom but no wv_main
    // leaves id at R.id.wv_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
