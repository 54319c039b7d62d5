/*
 * Binds the activity_organization_info layout, whose LinearLayout root must hold a WebView with id
 * organizationInfo somewhere below it. inflate creates the tree and passes it to bind, which finds
 * that one view and throws a NullPointerException naming the id if it is absent. Otherwise bind
 * stores the view together with the root in a new instance.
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

public final class ActivityOrganizationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView organizationInfo;

  private ActivityOrganizationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WebView organizationInfo) {
    this.rootView = rootView;
    this.organizationInfo = organizationInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned view is the new root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_organization_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.organizationInfo;
      WebView organizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after the
      // WebView was already found.
      return new ActivityOrganizationInfoBinding((LinearLayout) rootView, organizationInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
