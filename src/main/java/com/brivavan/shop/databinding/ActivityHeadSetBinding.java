/*
 * Wraps the activity_head_set layout, a LinearLayout root holding one WebView. inflate creates the
 * tree and bind looks the WebView up by id, building the binding only when it exists, so headSet
 * is never null.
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

public final class ActivityHeadSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView headSet;

  private ActivityHeadSetBinding(@NonNull LinearLayout rootView, @NonNull WebView headSet) {
    this.rootView = rootView;
    this.headSet = headSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root, not the parent. Attaching follows
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_head_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headSet;
      WebView headSet = ViewBindings.findChildViewById(rootView, id);
      if (headSet == null) {
        break missingId;
      }

      return new ActivityHeadSetBinding((LinearLayout) rootView, headSet);
    }
    // Reached only after the lookup fails; id is R.id.headSet and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
