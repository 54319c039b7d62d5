/*
 * Binds the activity_xiaole_oxygen layout: a LinearLayout root with one WebView held in
 * xiaoLeShuJu. inflate creates the tree, and bind finds that WebView and then creates the binding
 * through the private constructor. A missing view ends in a NullPointerException naming its id.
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

public final class ActivityXiaoleOxygenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same field name and id as in ActivityXiaoleHeartBinding; the two bindings differ only in the
   * layout they inflate.
   */
  @NonNull
  public final WebView xiaoLeShuJu;

  private ActivityXiaoleOxygenBinding(@NonNull LinearLayout rootView,
      @NonNull WebView xiaoLeShuJu) {
    this.rootView = rootView;
    this.xiaoLeShuJu = xiaoLeShuJu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaoleOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoleOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so the View handed to bind is always this layout's
    // root.
    View root = inflater.inflate(R.layout.activity_xiaole_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoleOxygenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.xiaoLeShuJu;
      WebView xiaoLeShuJu = ViewBindings.findChildViewById(rootView, id);
      if (xiaoLeShuJu == null) {
        break missingId;
      }

      return new ActivityXiaoleOxygenBinding((LinearLayout) rootView, xiaoLeShuJu);
    }
    // Resources.getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
