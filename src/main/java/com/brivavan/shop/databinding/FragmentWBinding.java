/*
 * Gives typed access to the two required children of the fragment_w layout, a WebView and a
 * SwipeRefreshLayout, under a LinearLayout root. Both inflate overloads inflate the layout and
 * call bind. bind looks each child up by id and throws, naming the first one it cannot find. It
 * can also wrap a root that was inflated elsewhere.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class FragmentWBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView my;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentWBinding(@NonNull LinearLayout rootView, @NonNull WebView my,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.my = my;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root; the parent is used only for
    // layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.my;
      WebView my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported: if both children are missing, only
      // my is named.
      return new FragmentWBinding((LinearLayout) rootView, my, swiperefresh);
    }
    // id still holds the id of the lookup that failed, since each break comes right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
