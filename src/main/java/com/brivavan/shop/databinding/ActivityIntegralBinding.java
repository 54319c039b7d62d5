/*
 * Gives typed access to the view tree of R.layout.activity_integral: a LinearLayout root holding
 * the ImageButton headerBack, the TextView headerTitle, the WebView integra and the TextView
 * jiFen. The inflate methods build the tree and pass it to bind, which finds each view by ID and
 * builds the instance only when all four are present. Fields are final and fixed at construction.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton headerBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final WebView integra;

  @NonNull
  public final TextView jiFen;

  private ActivityIntegralBinding(@NonNull LinearLayout rootView, @NonNull ImageButton headerBack,
      @NonNull TextView headerTitle, @NonNull WebView integra, @NonNull TextView jiFen) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.integra = integra;
    this.jiFen = jiFen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, so
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view; id then names that view.
    int id;
    // The lookup order fixes which ID is reported: with both headerTitle and jiFen absent, only
    // headerTitle appears in the exception.
    missingId: {
      id = R.id.headerBack;
      ImageButton headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.integra;
      WebView integra = ViewBindings.findChildViewById(rootView, id);
      if (integra == null) {
        break missingId;
      }

      id = R.id.jiFen;
      TextView jiFen = ViewBindings.findChildViewById(rootView, id);
      if (jiFen == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityIntegralBinding((LinearLayout) rootView, headerBack, headerTitle, integra,
          jiFen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
