/*
 * Wraps the activity_chuang_dian layout, whose root is a LinearLayout holding one required
 * WebView. inflate builds the view tree and hands it to bind, and bind can also wrap a tree the
 * caller already inflated. Either way the constructor runs only after the WebView has been found,
 * so both fields are set once and are never null.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityChuangDianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView chuangDian;

  private ActivityChuangDianBinding(@NonNull LinearLayout rootView,
      @NonNull WebView chuangDian) {
    this.rootView = rootView;
    this.chuangDian = chuangDian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChuangDianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChuangDianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added to parent
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_chuang_dian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChuangDianBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.chuangDian;
      WebView chuangDian = ViewBindings.findChildViewById(rootView, id);
      if (chuangDian == null) {
        break missingId;
      }

      return new ActivityChuangDianBinding((LinearLayout) rootView, chuangDian);
    }
    // Reached only when the lookup above broke out, so id still holds the WebView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
