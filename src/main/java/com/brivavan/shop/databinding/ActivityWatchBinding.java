/*
 * Holds typed references to the root LinearLayout of the activity_watch layout and to its ten
 * TextViews, so callers can reach them without their own findViewById calls. Both inflate methods
 * build the view tree from R.layout.activity_watch and pass its root to bind. bind looks up each
 * required child by id, then either returns a fully filled instance or throws an exception that
 * names the first id it could not find. Instances come only from bind, and their fields never
 * change after construction.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

/**
 * Implementing ViewBinding lets generic code take the layout root through getRoot without knowing
 * this concrete class.
 */
public final class ActivityWatchBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot, whose return type
   * narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvBmd;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGuiji;

  @NonNull
  public final TextView tvLxr;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvViewData;

  @NonNull
  public final TextView tvWeilan;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked every argument against null.
   */
  private ActivityWatchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBindTime,
      @NonNull TextView tvBmd, @NonNull TextView tvChat, @NonNull TextView tvDelete,
      @NonNull TextView tvGuiji, @NonNull TextView tvLxr, @NonNull TextView tvPosition,
      @NonNull TextView tvSn, @NonNull TextView tvViewData, @NonNull TextView tvWeilan) {
    this.rootView = rootView;
    this.tvBindTime = tvBindTime;
    this.tvBmd = tvBmd;
    this.tvChat = tvChat;
    this.tvDelete = tvDelete;
    this.tvGuiji = tvGuiji;
    this.tvLxr = tvLxr;
    this.tvPosition = tvPosition;
    this.tvSn = tvSn;
    this.tvViewData = tvViewData;
    this.tvWeilan = tvWeilan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while leaving attachment to the next step, and the call then returns the inflated root
    // itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_watch, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, and only a
    // run that finds all ten views reaches the return inside it.
    missingId: {
      id = R.id.tv_bind_time;
      TextView tvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTime == null) {
        break missingId;
      }

      id = R.id.tv_bmd;
      TextView tvBmd = ViewBindings.findChildViewById(rootView, id);
      if (tvBmd == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_guiji;
      TextView tvGuiji = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiji == null) {
        break missingId;
      }

      id = R.id.tv_lxr;
      TextView tvLxr = ViewBindings.findChildViewById(rootView, id);
      if (tvLxr == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_view_data;
      TextView tvViewData = ViewBindings.findChildViewById(rootView, id);
      if (tvViewData == null) {
        break missingId;
      }

      id = R.id.tv_weilan;
      TextView tvWeilan = ViewBindings.findChildViewById(rootView, id);
      if (tvWeilan == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWatchBinding((LinearLayout) rootView, tvBindTime, tvBmd, tvChat, tvDelete,
          tvGuiji, tvLxr, tvPosition, tvSn, tvViewData, tvWeilan);
    }
    // This is reached only through a break. For example, if tv_bind_time and tv_bmd are found but
    // tv_chat is not, id is R.id.tv_chat, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
