/*
 * Binds the activity_particulars layout, whose LinearLayout root must contain a WebView with id
 * particulars. Both inflate overloads end in bind. bind returns a new instance holding the root
 * and that WebView, or throws a NullPointerException naming the id when the lookup finds nothing.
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

public final class ActivityParticularsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView particulars;

  private ActivityParticularsBinding(@NonNull LinearLayout rootView,
      @NonNull WebView particulars) {
    this.rootView = rootView;
    this.particulars = particulars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same tree as letting the
    // inflater attach, while keeping bind's input the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParticularsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.particulars;
      WebView particulars = ViewBindings.findChildViewById(rootView, id);
      if (particulars == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only at run time; any other root type throws
      // ClassCastException here.
      return new ActivityParticularsBinding((LinearLayout) rootView, particulars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
