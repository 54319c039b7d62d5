/*
 * Binds the activity_set_msg_notify layout, a ConstraintLayout root holding three Switch widgets:
 * s_notify, s_push and s_video. Both inflate methods create the tree and call bind. bind finds the
 * three switches in turn and either returns a holder or throws, naming the first absent one.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivitySetMsgNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * sNotify, sPush and sVideo are set once in the constructor and are never null in a returned
   * binding.
   */
  @NonNull
  public final Switch sNotify;

  @NonNull
  public final Switch sPush;

  @NonNull
  public final Switch sVideo;

  private ActivitySetMsgNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch sNotify, @NonNull Switch sPush, @NonNull Switch sVideo) {
    this.rootView = rootView;
    this.sNotify = sNotify;
    this.sPush = sPush;
    this.sVideo = sVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_set_msg_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetMsgNotifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.s_notify;
      Switch sNotify = ViewBindings.findChildViewById(rootView, id);
      if (sNotify == null) {
        break missingId;
      }

      id = R.id.s_push;
      Switch sPush = ViewBindings.findChildViewById(rootView, id);
      if (sPush == null) {
        break missingId;
      }

      id = R.id.s_video;
      Switch sVideo = ViewBindings.findChildViewById(rootView, id);
      if (sVideo == null) {
        break missingId;
      }

      // Built only after all three switches are found; the root cast assumes a ConstraintLayout.
      return new ActivitySetMsgNotifyBinding((ConstraintLayout) rootView, sNotify, sPush, sVideo);
    }
    // Example: with s_notify and s_push present but s_video absent, id is R.id.s_video, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
