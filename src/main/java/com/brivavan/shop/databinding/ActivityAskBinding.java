/*
 * Binds the activity_ask layout: a LinearLayout root holding an image button and a SegmentControl
 * from the app's common package. Both inflate overloads end in bind. bind confirms both children
 * exist before building the object, so the fields are never null afterwards.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;
import com.brivavan.shop.common.SegmentControl;

public final class ActivityAskBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as the same LinearLayout passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final SegmentControl segmentControl;

  private ActivityAskBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull SegmentControl segmentControl) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.segmentControl = segmentControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens by hand below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checked before the SegmentControl, so if both are absent, the error names ib_back.
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.segment_control;
      // The generic lookup casts the found view to SegmentControl on assignment. A view with this
      // id of any other class throws ClassCastException.
      SegmentControl segmentControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentControl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAskBinding((LinearLayout) rootView, ibBack, segmentControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing child; the message holds the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
