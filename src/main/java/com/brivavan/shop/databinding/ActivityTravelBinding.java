/*
 * Gives typed access to the views of the activity_travel layout: a LinearLayout root and one
 * WebView with id travel. Both inflate overloads build the view tree and pass its root to bind,
 * which finds the WebView and constructs the binding, or throws when it is absent.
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

public final class ActivityTravelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is non-null in any built binding, because bind calls the constructor only after this
   * lookup succeeds.
   */
  @NonNull
  public final WebView travel;

  private ActivityTravelBinding(@NonNull LinearLayout rootView, @NonNull WebView travel) {
    this.rootView = rootView;
    this.travel = travel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach set to false, so it only supplies layout
   * params. Attaching is done here by addView, so parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static ActivityTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelBinding bind(@NonNull View rootView) {
    // On a missing child view, its id is recorded and the block is left to report it.
    int id;
    missingId: {
      WebView travel = ViewBindings.findChildViewById(rootView, R.id.travel);
      if (travel == null) {
        id = R.id.travel;
        break missingId;
      }
      // The cast needs rootView to be a LinearLayout; a root of any other type fails here with
      // ClassCastException.
      return new ActivityTravelBinding((LinearLayout) rootView, travel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
