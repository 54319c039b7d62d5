/*
 * Binds the activity_video_test layout: a RelativeLayout root with one required GLSurfaceView,
 * glsvMain. Both inflate overloads funnel into bind. bind either returns a binding holding both
 * views or throws an exception naming the absent glsv_main id.
 */
package com.brivavan.shop.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityVideoTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GLSurfaceView glsvMain;

  private ActivityVideoTestBinding(@NonNull RelativeLayout rootView,
      @NonNull GLSurfaceView glsvMain) {
    this.rootView = rootView;
    this.glsvMain = glsvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment is done here only when attachToParent is true, so
    // the root view is what reaches bind.
    View root = inflater.inflate(R.layout.activity_video_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one view is looked up, so a failure can only name glsv_main.
    missingId: {
      id = R.id.glsv_main;
      GLSurfaceView glsvMain = ViewBindings.findChildViewById(rootView, id);
      if (glsvMain == null) {
        break missingId;
      }

      // Assumes the layout's root element is a RelativeLayout; any other root type fails this
      // cast.
      return new ActivityVideoTestBinding((RelativeLayout) rootView, glsvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
