/*
 * Binds the activity_shou_biao layout, a LinearLayout root holding one WebView found by
 * R.id.shouBiao. The inflate methods create the tree and pass it to bind, which checks for the
 * WebView and builds the holder.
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

public final class ActivityShouBiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView shouBiao;

  /**
   * Private; only bind creates instances, after the WebView has been found.
   */
  private ActivityShouBiaoBinding(@NonNull LinearLayout rootView, @NonNull WebView shouBiao) {
    this.rootView = rootView;
    this.shouBiao = shouBiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShouBiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShouBiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. attachToParent is handled by the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_shou_biao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShouBiaoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.shouBiao;
      WebView shouBiao = ViewBindings.findChildViewById(rootView, id);
      if (shouBiao == null) {
        break missingId;
      }

      return new ActivityShouBiaoBinding((LinearLayout) rootView, shouBiao);
    }
    // Only reached through the break, so id is R.id.shouBiao, and its full resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
