/*
 * Binds the activity_shopping_card layout: a LinearLayout root holding one WebView (shoppingCard).
 * The two inflate methods build the view tree and pass it to bind. bind finds the WebView and
 * wraps both views, or throws if it is absent.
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

public final class ActivityShoppingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView shoppingCard;

  private ActivityShoppingCardBinding(@NonNull LinearLayout rootView,
      @NonNull WebView shoppingCard) {
    this.rootView = rootView;
    this.shoppingCard = shoppingCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The manual addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_shopping_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.shoppingCard;
      // findChildViewById searches below rootView, so the WebView must be a descendant of the
      // root, not the root itself.
      WebView shoppingCard = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCard == null) {
        break missingId;
      }

      return new ActivityShoppingCardBinding((LinearLayout) rootView, shoppingCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
