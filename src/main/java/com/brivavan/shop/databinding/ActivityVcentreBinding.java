/*
 * Gives typed access to the views of the activity_vcentre layout: a LinearLayout root and one
 * WebView with id vcentre. Each inflate overload builds the view tree and passes its root to bind.
 * bind finds the WebView and constructs the binding, or throws when it is absent.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityVcentreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is non-null in any built binding, because the constructor runs only after bind has found
   * this view.
   */
  @NonNull
  public final WebView vcentre;

  private ActivityVcentreBinding(@NonNull LinearLayout rootView, @NonNull WebView vcentre) {
    this.rootView = rootView;
    this.vcentre = vcentre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVcentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false only gives the root its layout params. The addView
   * below does the attaching and requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityVcentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vcentre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is a single lookup here, so the only id that can appear in the exception is vcentre.
   */
  @NonNull
  public static ActivityVcentreBinding bind(@NonNull View rootView) {
    // On a missing child view, its id is recorded and the block is left to report it.
    int id;
    missingId: {
      WebView vcentre = ViewBindings.findChildViewById(rootView, R.id.vcentre);
      if (vcentre == null) {
        id = R.id.vcentre;
        break missingId;
      }
      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityVcentreBinding((LinearLayout) rootView, vcentre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
