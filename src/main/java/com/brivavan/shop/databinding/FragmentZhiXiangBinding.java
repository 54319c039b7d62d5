/*
 * Binds the fragment_zhi_xiang layout: a LinearLayout root with a header TextView, three
 * ImageButtons, a LinearLayout, a SwipeRefreshLayout and two plain Views. inflate creates the view
 * tree and forwards its root to bind. bind checks the eight children in field order and passes
 * them all to the private constructor. The resulting fields are final and non-null, so callers can
 * set listeners on them without null checks.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class FragmentZhiXiangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageButton ibJkda;

  @NonNull
  public final ImageButton ibSbbj;

  @NonNull
  public final ImageButton ibTjsb;

  @NonNull
  public final LinearLayout llMyDevice;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Typed only as View, so widget-specific methods on it need a cast.
   */
  @NonNull
  public final View v11;

  @NonNull
  public final View v111;

  private FragmentZhiXiangBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle,
      @NonNull ImageButton ibJkda, @NonNull ImageButton ibSbbj, @NonNull ImageButton ibTjsb,
      @NonNull LinearLayout llMyDevice, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull View v11, @NonNull View v111) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.ibJkda = ibJkda;
    this.ibSbbj = ibSbbj;
    this.ibTjsb = ibTjsb;
    this.llMyDevice = llMyDevice;
    this.swiperefresh = swiperefresh;
    this.v11 = v11;
    this.v111 = v111;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhiXiangBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back detached, and layout attributes that need
    // a parent's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhiXiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here; with attaching left to addView, bind receives the
    // fragment root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_zhi_xiang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhiXiangBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ib_jkda;
      ImageButton ibJkda = ViewBindings.findChildViewById(rootView, id);
      if (ibJkda == null) {
        break missingId;
      }

      id = R.id.ib_sbbj;
      ImageButton ibSbbj = ViewBindings.findChildViewById(rootView, id);
      if (ibSbbj == null) {
        break missingId;
      }

      id = R.id.ib_tjsb;
      ImageButton ibTjsb = ViewBindings.findChildViewById(rootView, id);
      if (ibTjsb == null) {
        break missingId;
      }

      id = R.id.ll_myDevice;
      LinearLayout llMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (llMyDevice == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.v11;
      // Declared as View, so a widget of any class with id v11 passes; the typed lookups above
      // throw ClassCastException at assignment if their id sits on a view of another class.
      View v11 = ViewBindings.findChildViewById(rootView, id);
      if (v11 == null) {
        break missingId;
      }

      id = R.id.v111;
      View v111 = ViewBindings.findChildViewById(rootView, id);
      if (v111 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast of the root to LinearLayout is the
      // last check.
      return new FragmentZhiXiangBinding((LinearLayout) rootView, headerTitle, ibJkda, ibSbbj,
          ibTjsb, llMyDevice, swiperefresh, v11, v111);
    }
    // Example: if ll_myDevice is absent, the four earlier lookups pass, id is left as
    // R.id.ll_myDevice, and its full resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
