/*
 * Binds the activity_audio layout: a RelativeLayout root and thirteen child views, including a
 * GLSurfaceView, image views, nested LinearLayouts and RelativeLayouts, a button and a text view.
 * The inflate overloads create the tree and call bind. bind searches for each child in a fixed
 * order and builds the object only when all thirteen are found. After that, code reads the final
 * fields instead of calling findViewById again.
 */
package com.brivavan.shop.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityAudioBinding implements ViewBinding {
  /**
   * Typed RelativeLayout; getRoot returns it with that type, so callers can use RelativeLayout
   * methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnJingyin;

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
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RelativeLayout rlHangup;

  @NonNull
  public final RelativeLayout rlSpeaker;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Each field is final and set once here.
   */
  private ActivityAudioBinding(@NonNull RelativeLayout rootView, @NonNull Button btnJingyin,
      @NonNull GLSurfaceView glsvMain, @NonNull ImageView ivSpeaker, @NonNull ImageView ivUserHeadImg,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llHangup, @NonNull LinearLayout llSpeaker, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlAnswer, @NonNull RelativeLayout rlHangup,
      @NonNull RelativeLayout rlSpeaker, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnJingyin = btnJingyin;
    this.glsvMain = glsvMain;
    this.ivSpeaker = ivSpeaker;
    this.ivUserHeadImg = ivUserHeadImg;
    this.llAnswer = llAnswer;
    this.llBottom = llBottom;
    this.llHangup = llHangup;
    this.llSpeaker = llSpeaker;
    this.llUser = llUser;
    this.rlAnswer = rlAnswer;
    this.rlHangup = rlHangup;
    this.rlSpeaker = rlSpeaker;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not applied against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the root is added below
    // instead, so the returned binding's root is always the layout's own top view.
    View root = inflater.inflate(R.layout.activity_audio, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or the call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The thirteen lookups run in the order of the fields, and the first null ends the block.
      // For example, if only ll_speaker is missing, the seven lookups before it succeed, the
      // eighth breaks with id set to ll_speaker, and the five after it are never searched.
      id = R.id.btn_jingyin;
      Button btnJingyin = ViewBindings.findChildViewById(rootView, id);
      if (btnJingyin == null) {
        break missingId;
      }

      id = R.id.glsv_main;
      // The found view is cast to GLSurfaceView on assignment. A view with this id of another
      // class throws ClassCastException, not the missing-view error.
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

      // The LinearLayout and RelativeLayout children are looked up the same way as leaf views.
      // Each is required, so removing any of them from the layout makes bind throw.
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

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned non-null values. The root cast then needs
      // the layout's top view to be a RelativeLayout.
      return new ActivityAudioBinding((RelativeLayout) rootView, btnJingyin, glsvMain, ivSpeaker,
          ivUserHeadImg, llAnswer, llBottom, llHangup, llSpeaker, llUser, rlAnswer, rlHangup,
          rlSpeaker, tvUserName);
    }
    // id still holds the value set just before the failing lookup, so the message names that one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
