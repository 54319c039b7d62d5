/*
 * Wraps an inflated activity_video layout so callers reach its fifteen child views through typed
 * final fields instead of repeated lookups. Both inflate overloads lead into bind. bind looks up
 * each required id in a fixed order, casts the root to RelativeLayout and passes everything to the
 * private constructor. An absent id ends the lookup early and throws with that id's resource name,
 * so a binding object exists only when every view was found. The fields are set once and never
 * reassigned, so a binding stays tied to the view tree it was built from.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout must hold both this GLSurfaceView and the plain SurfaceView in svMain; missing
   * either makes bind throw.
   */
  @NonNull
  public final GLSurfaceView glsvMain;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivUserHeadImg;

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
  public final LinearLayout llUser;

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

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without further checks.
   */
  private ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull GLSurfaceView glsvMain,
      @NonNull ImageView ivSpeaker, @NonNull ImageView ivUserHeadImg,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llHangup, @NonNull LinearLayout llSpeaker,
      @NonNull LinearLayout llSwitch, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlAnswer, @NonNull RelativeLayout rlHangup,
      @NonNull RelativeLayout rlSpeaker, @NonNull RelativeLayout rlSwitch,
      @NonNull SurfaceView svMain, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.glsvMain = glsvMain;
    this.ivSpeaker = ivSpeaker;
    this.ivUserHeadImg = ivUserHeadImg;
    this.llAnswer = llAnswer;
    this.llBottom = llBottom;
    this.llHangup = llHangup;
    this.llSpeaker = llSpeaker;
    this.llSwitch = llSwitch;
    this.llUser = llUser;
    this.rlAnswer = rlAnswer;
    this.rlHangup = rlHangup;
    this.rlSpeaker = rlSpeaker;
    this.rlSwitch = rlSwitch;
    this.svMain = svMain;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
   * or set it as content itself.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters; attachment is done separately.
   * attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's own root rather than the parent, which
    // is the view bind expects to search and cast.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is resolved with ViewBindings.findChildViewById, which searches below rootView. The
   * first null stops the search, so if both iv_speaker and ll_user are absent, only iv_speaker is
   * reported.
   */
  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds exactly the id
      // that was not found.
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

      id = R.id.iv_userHeadImg;
      ImageView ivUserHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadImg == null) {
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

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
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

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the cast requires the layout's root
      // element to be a RelativeLayout, otherwise a ClassCastException is thrown here.
      return new ActivityVideoBinding((RelativeLayout) rootView, glsvMain, ivSpeaker, ivUserHeadImg,
          llAnswer, llBottom, llHangup, llSpeaker, llSwitch, llUser, rlAnswer, rlHangup, rlSpeaker,
          rlSwitch, svMain, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a layout lacking
    // only the SurfaceView yields a message ending in id/sv_main.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
