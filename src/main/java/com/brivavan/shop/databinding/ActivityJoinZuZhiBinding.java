/*
 * Wraps the view tree of R.layout.activity_join_zu_zhi: a LinearLayout root and one WebView,
 * joinZuZhi, found by ID. The inflate methods produce the root and hand it to bind, which either
 * builds the binding or throws a NullPointerException naming the missing ID.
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

public final class ActivityJoinZuZhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView joinZuZhi;

  private ActivityJoinZuZhiBinding(@NonNull LinearLayout rootView, @NonNull WebView joinZuZhi) {
    this.rootView = rootView;
    this.joinZuZhi = joinZuZhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinZuZhiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinZuZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_zu_zhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinZuZhiBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.joinZuZhi;
      WebView joinZuZhi = ViewBindings.findChildViewById(rootView, id);
      if (joinZuZhi == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityJoinZuZhiBinding((LinearLayout) rootView, joinZuZhi);
    }
    // getResourceName turns the int ID back into its package:id/joinZuZhi name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
