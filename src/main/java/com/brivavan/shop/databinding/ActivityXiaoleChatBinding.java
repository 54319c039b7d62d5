/*
 * Binds the activity_xiaole_chat layout: a LinearLayout root and eight descendants, namely a
 * button, an image button, an image view, a list, two nested layouts and two text views. Either
 * inflate overload builds the tree and passes it to bind. bind looks up the eight ids one after
 * another and builds the binding only when every one is present. The first id not found stops the
 * lookups and is reported by resource name in a NullPointerException, so one failed bind reveals
 * at most one missing view.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityXiaoleChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSound;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final ListView lvMain;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private ActivityXiaoleChatBinding(@NonNull LinearLayout rootView, @NonNull Button btnSound,
      @NonNull ImageButton ibBack, @NonNull ImageView ivVolume, @NonNull LinearLayout llRecord,
      @NonNull ListView lvMain, @NonNull RelativeLayout rlBottom, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSound = btnSound;
    this.ibBack = ibBack;
    this.ivVolume = ivVolume;
    this.llRecord = llRecord;
    this.lvMain = lvMain;
    this.rlBottom = rlBottom;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaoleChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource id passed here fixes the layout; bind itself reads only ids, so it will bind
    // any root under which all eight ids resolve to views of the declared types.
    View root = inflater.inflate(R.layout.activity_xiaole_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoleChatBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookup order follows the constructor's parameter order; if iv_volume and tv_title were both
    // missing, the message would name iv_volume, as the break skips every later lookup.
    missingId: {
      id = R.id.btn_sound;
      Button btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.lv_main;
      ListView lvMain = ViewBindings.findChildViewById(rootView, id);
      if (lvMain == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight references are non-null here, matching the @NonNull fields; the root cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ActivityXiaoleChatBinding((LinearLayout) rootView, btnSound, ibBack, ivVolume,
          llRecord, lvMain, rlBottom, tvInfo, tvTitle);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
