/*
 * Binds the activity_creat_organization layout, a LinearLayout root holding one WebView that must
 * be present. inflate produces the tree and delegates to bind, which can also be used on a tree
 * the caller inflated. bind either returns a binding with both fields set or throws before any
 * binding exists.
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

public final class ActivityCreatOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView createOrganization;

  /**
   * Private, so the only way to get an instance is through bind after the WebView lookup has
   * succeeded.
   */
  private ActivityCreatOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull WebView createOrganization) {
    this.rootView = rootView;
    this.createOrganization = createOrganization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; when attaching is requested, the root is added by
    // the addView call below, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_creat_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatOrganizationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.createOrganization;
      WebView createOrganization = ViewBindings.findChildViewById(rootView, id);
      if (createOrganization == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityCreatOrganizationBinding((LinearLayout) rootView, createOrganization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports e.g. "Missing required view with ID: com.brivavan.shop:id/createOrganization".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
