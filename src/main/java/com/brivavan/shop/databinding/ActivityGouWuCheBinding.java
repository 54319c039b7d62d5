/*
 * Wraps the activity_gou_wu_che layout, whose LinearLayout root holds a single WebView. inflate
 * builds the tree and bind looks up that WebView by id, throwing when it is absent, so the public
 * field is never null.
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

public final class ActivityGouWuCheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView gouwuche;

  private ActivityGouWuCheBinding(@NonNull LinearLayout rootView, @NonNull WebView gouwuche) {
    this.rootView = rootView;
    this.gouwuche = gouwuche;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGouWuCheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGouWuCheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, since attaching would return the parent instead of the new root.
    // addView then attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gou_wu_che, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGouWuCheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gouwuche;
      WebView gouwuche = ViewBindings.findChildViewById(rootView, id);
      if (gouwuche == null) {
        break missingId;
      }

      return new ActivityGouWuCheBinding((LinearLayout) rootView, gouwuche);
    }
    // Reached only when the lookup above fails; id still holds R.id.gouwuche, so the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
