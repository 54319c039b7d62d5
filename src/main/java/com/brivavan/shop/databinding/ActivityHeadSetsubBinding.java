/*
 * Wraps the activity_head_setsub layout, a LinearLayout root with one WebView. Its bind looks up
 * R.id.headSet, the same id name the activity_head_set binding uses, and inflate feeds bind a
 * fresh tree from activity_head_setsub. The view must exist or bind throws.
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

public final class ActivityHeadSetsubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView headSet;

  private ActivityHeadSetsubBinding(@NonNull LinearLayout rootView, @NonNull WebView headSet) {
    this.rootView = rootView;
    this.headSet = headSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadSetsubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadSetsubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the new root, not the parent. Attaching follows only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_head_setsub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadSetsubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headSet;
      WebView headSet = ViewBindings.findChildViewById(rootView, id);
      if (headSet == null) {
        break missingId;
      }

      // headSet is resolved within this layout's tree only, so it is a different view from any
      // headSet bound in another layout.
      return new ActivityHeadSetsubBinding((LinearLayout) rootView, headSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
