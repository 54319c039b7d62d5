/*
 * Binds the activity_watch_add layout: a LinearLayout root holding an EditText, a RelativeLayout
 * and two TextViews, all required. Both inflate overloads create the tree detached and pass it to
 * bind. bind resolves et_sn, rl_xinghao, tv_bind and tv_xinghao in that order and builds the
 * binding only if all four are found. Otherwise it throws with the name of the first missing id.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityWatchAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final RelativeLayout rlXinghao;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvXinghao;

  /**
   * Private and called only from bind once every lookup has returned a view; it just stores the
   * references.
   */
  private ActivityWatchAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etSn,
      @NonNull RelativeLayout rlXinghao, @NonNull TextView tvBind, @NonNull TextView tvXinghao) {
    this.rootView = rootView;
    this.etSn = etSn;
    this.rlXinghao = rlXinghao;
    this.tvBind = tvBind;
    this.tvXinghao = tvXinghao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, which bind casts to LinearLayout. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_watch_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow a fixed order and stop at the first null. For example, if et_sn and
    // rl_xinghao are present but tv_bind and tv_xinghao are both absent, only tv_bind is reported.
    missingId: {
      id = R.id.et_sn;
      EditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.rl_xinghao;
      RelativeLayout rlXinghao = ViewBindings.findChildViewById(rootView, id);
      if (rlXinghao == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_xinghao;
      TextView tvXinghao = ViewBindings.findChildViewById(rootView, id);
      if (tvXinghao == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast requires the layout's root element
      // to be a LinearLayout.
      return new ActivityWatchAddBinding((LinearLayout) rootView, etSn, rlXinghao, tvBind,
          tvXinghao);
    }
    // Turns the numeric id left by the failed lookup into its resource name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
