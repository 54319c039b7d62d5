/*
 * Binds the activity_video_test2 layout, which requires one GLSurfaceView under a RelativeLayout
 * root. inflate always builds the tree detached and adds it to parent itself when asked. bind then
 * finds glsv_main and wraps it, or throws with that id's resource name.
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

public final class ActivityVideoTest2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GLSurfaceView glsvMain;

  private ActivityVideoTest2Binding(@NonNull RelativeLayout rootView,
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
  public static ActivityVideoTest2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts to RelativeLayout; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_video_test2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTest2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, any exception thrown after this block always names glsv_main.
    missingId: {
      id = R.id.glsv_main;
      GLSurfaceView glsvMain = ViewBindings.findChildViewById(rootView, id);
      if (glsvMain == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ActivityVideoTest2Binding((RelativeLayout) rootView, glsvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
