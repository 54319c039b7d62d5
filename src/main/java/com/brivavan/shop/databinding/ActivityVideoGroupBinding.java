/*
 * Binds the activity_video_group layout: a RelativeLayout root and twelve required child views.
 * These are the same set ActivityVideoBinding holds, without ivUserHeadImg, llUser and tvUserName.
 * inflate creates the tree and bind resolves each id in declaration order. Each final field then
 * refers to the very view object found in that tree. If any id is absent, no binding is built and
 * the exception names the first missing id.
 */
package com.brivavan.shop.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityVideoGroupBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout, matching the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GLSurfaceView glsvMain;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final LinearLayout llSpeaker;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RelativeLayout rlHangup;

  @NonNull
  public final RelativeLayout rlSpeaker;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final SurfaceView svMain;

  /**
   * Only bind calls this, after all twelve lookups succeeded, so every argument is non-null when
   * it runs.
   */
  private ActivityVideoGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull GLSurfaceView glsvMain, @NonNull ImageView ivSpeaker,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llHangup, @NonNull LinearLayout llSpeaker,
      @NonNull LinearLayout llSwitch, @NonNull RelativeLayout rlAnswer,
      @NonNull RelativeLayout rlHangup, @NonNull RelativeLayout rlSpeaker,
      @NonNull RelativeLayout rlSwitch, @NonNull SurfaceView svMain) {
    this.rootView = rootView;
    this.glsvMain = glsvMain;
    this.ivSpeaker = ivSpeaker;
    this.llAnswer = llAnswer;
    this.llBottom = llBottom;
    this.llHangup = llHangup;
    this.llSpeaker = llSpeaker;
    this.llSwitch = llSwitch;
    this.rlAnswer = rlAnswer;
    this.rlHangup = rlHangup;
    this.rlSpeaker = rlSpeaker;
    this.rlSwitch = rlSwitch;
    this.svMain = svMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root's layout parameters from the XML are not resolved against a
   * container, and the view is left detached.
   */
  @NonNull
  public static ActivityVideoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the freshly inflated root is added to parent. A null parent in
   * that case would fail at addView.
   */
  @NonNull
  public static ActivityVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; bind would
    // otherwise receive the parent and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_video_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up one at a time and stops at the first null. For example, a layout lacking
   * ll_hangup and sv_main reports only ll_hangup because it is checked earlier.
   */
  @NonNull
  public static ActivityVideoGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Updating id before each lookup keeps it pointing at the view being sought, which the error
      // path after the block relies on.
      id = R.id.glsv_main;
      GLSurfaceView glsvMain = ViewBindings.findChildViewById(rootView, id);
      if (glsvMain == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_hangup;
      LinearLayout llHangup = ViewBindings.findChildViewById(rootView, id);
      if (llHangup == null) {
        break missingId;
      }

      id = R.id.ll_speaker;
      LinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rl_answer;
      RelativeLayout rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      id = R.id.rl_hangup;
      RelativeLayout rlHangup = ViewBindings.findChildViewById(rootView, id);
      if (rlHangup == null) {
        break missingId;
      }

      id = R.id.rl_speaker;
      RelativeLayout rlSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeaker == null) {
        break missingId;
      }

      id = R.id.rl_switch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.sv_main;
      SurfaceView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the cast assumes the layout's root
      // element is a RelativeLayout.
      return new ActivityVideoGroupBinding((RelativeLayout) rootView, glsvMain, ivSpeaker, llAnswer,
          llBottom, llHangup, llSpeaker, llSwitch, rlAnswer, rlHangup, rlSpeaker, rlSwitch, svMain);
    }
    // Converts the failing numeric id to its full resource name so the exception message
    // identifies the view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
