/*
 * Binds the activity_volunteer layout, a LinearLayout root holding one required WebView kept in
 * the field volunteer. inflate creates the view tree and bind finds the WebView, throwing with its
 * resource name when it is absent.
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

public final class ActivityVolunteerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView volunteer;

  private ActivityVolunteerBinding(@NonNull LinearLayout rootView, @NonNull WebView volunteer) {
    this.rootView = rootView;
    this.volunteer = volunteer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolunteerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. Adding to parent follows only for
    // attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_volunteer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolunteerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A single lookup, so any thrown message can only name the volunteer id.
    missingId: {
      id = R.id.volunteer;
      WebView volunteer = ViewBindings.findChildViewById(rootView, id);
      if (volunteer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityVolunteerBinding((LinearLayout) rootView, volunteer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
