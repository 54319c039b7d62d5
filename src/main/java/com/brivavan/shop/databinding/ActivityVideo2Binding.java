/*
 * Binds the activity_video2 layout, whose root is a RelativeLayout, to fifteen typed child views:
 * two ImageViews, six LinearLayouts, five RelativeLayouts, a SurfaceView and a TextView. The
 * inflate overloads create the view tree and pass its root to bind. bind searches for the children
 * by id one after another and throws at the first one absent. If none is absent, it passes all of
 * them to the private constructor, whose fields then hold non-null references for the life of the
 * binding.
 */
package com.brivavan.shop.databinding;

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

/**
 * Each field is public and final and is assigned only by the constructor. The views belong to the
 * inflated tree; the binding just keeps references to them.
 */
public final class ActivityVideo2Binding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlSpeaker;

  @NonNull
  public final RelativeLayout rlSwitch;

  /**
   * bind only locates this view. Its drawing surface is not available at that point; it arrives
   * through the view's SurfaceHolder once the view is attached to a window.
   */
  @NonNull
  public final SurfaceView svMain;

  @NonNull
  public final TextView tvUserName;

  /**
   * There are fifteen positional arguments, and many share a type: six LinearLayouts and five
   * RelativeLayouts. Swapping two of the same type would compile and bind the wrong views. The
   * order follows the field list, which bind also follows.
   */
  private ActivityVideo2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSpeaker,
      @NonNull ImageView ivUserHeadImg, @NonNull LinearLayout llAnswer,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llHangup,
      @NonNull LinearLayout llSpeaker, @NonNull LinearLayout llSwitch,
      @NonNull LinearLayout llUser, @NonNull RelativeLayout rlAnswer,
      @NonNull RelativeLayout rlHangup, @NonNull RelativeLayout rlOut,
      @NonNull RelativeLayout rlSpeaker, @NonNull RelativeLayout rlSwitch,
      @NonNull SurfaceView svMain, @NonNull TextView tvUserName) {
    this.rootView = rootView;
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
    this.rlOut = rlOut;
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
   * Inflates with no parent, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static ActivityVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to produce layout params. Attaching is done by addView, so
   * attachToParent true with a null parent fails there. With false, the caller adds the root
   * later.
   */
  @NonNull
  public static ActivityVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fifteen lookups run in field order, from iv_speaker to tv_userName, and stop at the first
   * miss. For example, if rl_out is absent, the ten views found before it are dropped, rl_speaker,
   * rl_switch, sv_main and tv_userName are never searched, and rl_out is the id reported.
   */
  @NonNull
  public static ActivityVideo2Binding bind(@NonNull View rootView) {
    // On a missing child view, its id is recorded and the block is left to report it.
    int id;
    missingId: {
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, R.id.iv_speaker);
      if (ivSpeaker == null) {
        id = R.id.iv_speaker;
        break missingId;
      }
      ImageView ivUserHeadImg = ViewBindings.findChildViewById(rootView, R.id.iv_userHeadImg);
      if (ivUserHeadImg == null) {
        id = R.id.iv_userHeadImg;
        break missingId;
      }
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, R.id.ll_answer);
      if (llAnswer == null) {
        id = R.id.ll_answer;
        break missingId;
      }
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
      if (llBottom == null) {
        id = R.id.ll_bottom;
        break missingId;
      }
      LinearLayout llHangup = ViewBindings.findChildViewById(rootView, R.id.ll_hangup);
      if (llHangup == null) {
        id = R.id.ll_hangup;
        break missingId;
      }
      LinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, R.id.ll_speaker);
      if (llSpeaker == null) {
        id = R.id.ll_speaker;
        break missingId;
      }
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, R.id.ll_switch);
      if (llSwitch == null) {
        id = R.id.ll_switch;
        break missingId;
      }
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, R.id.ll_user);
      if (llUser == null) {
        id = R.id.ll_user;
        break missingId;
      }
      RelativeLayout rlAnswer = ViewBindings.findChildViewById(rootView, R.id.rl_answer);
      if (rlAnswer == null) {
        id = R.id.rl_answer;
        break missingId;
      }
      RelativeLayout rlHangup = ViewBindings.findChildViewById(rootView, R.id.rl_hangup);
      if (rlHangup == null) {
        id = R.id.rl_hangup;
        break missingId;
      }
      RelativeLayout rlOut = ViewBindings.findChildViewById(rootView, R.id.rl_out);
      if (rlOut == null) {
        id = R.id.rl_out;
        break missingId;
      }
      RelativeLayout rlSpeaker = ViewBindings.findChildViewById(rootView, R.id.rl_speaker);
      if (rlSpeaker == null) {
        id = R.id.rl_speaker;
        break missingId;
      }
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, R.id.rl_switch);
      if (rlSwitch == null) {
        id = R.id.rl_switch;
        break missingId;
      }
      SurfaceView svMain = ViewBindings.findChildViewById(rootView, R.id.sv_main);
      if (svMain == null) {
        id = R.id.sv_main;
        break missingId;
      }
      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_userName);
      if (tvUserName == null) {
        id = R.id.tv_userName;
        break missingId;
      }
      // Reached only after all fifteen lookups succeed. The cast requires the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivityVideo2Binding((RelativeLayout) rootView, ivSpeaker, ivUserHeadImg,
          llAnswer, llBottom, llHangup, llSpeaker, llSwitch, llUser, rlAnswer, rlHangup, rlOut,
          rlSpeaker, rlSwitch, svMain, tvUserName);
    }
    // getResourceName turns the recorded id into a full name, such as com.brivavan.shop:id/sv_main,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
