/*
 * Wraps the root ConstraintLayout of the activity_watch_phone_bmd layout and binds no child views.
 * Both inflate paths hand the new root to bind, which rejects null and casts it.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivavan.shop.R;

public final class ActivityWatchPhoneBmdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWatchPhoneBmdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchPhoneBmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchPhoneBmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than parent, and the addView below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_phone_bmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchPhoneBmdBinding bind(@NonNull View rootView) {
    // This explicit check turns a null root into a NullPointerException that names the parameter,
    // because @NonNull alone does not stop null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWatchPhoneBmdBinding((ConstraintLayout) rootView);
  }
}
