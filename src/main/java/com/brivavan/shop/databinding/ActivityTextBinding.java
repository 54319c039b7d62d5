/*
 * Holds the views of the activity_text layout: a LinearLayout root and the WebView textActivity
 * inside it. The one-argument inflate builds the tree with no parent and no attachment, while the
 * three-argument inflate may add it to a parent. Both end in bind, which throws a
 * NullPointerException naming textActivity if that view is absent.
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

public final class ActivityTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView textActivity;

  private ActivityTextBinding(@NonNull LinearLayout rootView, @NonNull WebView textActivity) {
    this.rootView = rootView;
    this.textActivity = textActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.textActivity;
      // The lookup searches by id under rootView, so a WebView with this id anywhere below the
      // root satisfies it. If the id belongs to a view of another type, the assignment throws
      // ClassCastException.
      WebView textActivity = ViewBindings.findChildViewById(rootView, id);
      if (textActivity == null) {
        break missingId;
      }

      return new ActivityTextBinding((LinearLayout) rootView, textActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
