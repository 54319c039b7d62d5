/*
 * Gives typed access to the back button and title of the activity_header layout. The inflate
 * overloads build the view tree and pass its root to bind, which finds both children by id in that
 * order. bind then casts the root to RelativeLayout and stores everything through the private
 * constructor, and getRoot returns that same root.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton headerBack;

  @NonNull
  public final TextView headerTitle;

  private ActivityHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton headerBack, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached here even when attachToParent is true; it is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerBack;
      ImageButton headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityHeaderBinding((RelativeLayout) rootView, headerBack, headerTitle);
    }
    // Reports the id of the first lookup that failed, so headerBack is named before headerTitle
    // when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
