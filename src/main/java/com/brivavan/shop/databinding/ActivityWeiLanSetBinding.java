/*
 * Holds typed references to the root LinearLayout of the activity_wei_lan_set layout and to eight
 * children: a MapView from com.baidu.mapapi.map, two ImageButtons, a SeekBar and four TextViews.
 * Both inflate methods build the layout and hand its root to bind. bind looks up each child by id
 * in a fixed order, then returns a filled instance or throws naming the first id not found.
 * Instances come only from bind, and their fields are fixed at construction.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.brivavan.shop.R;

public final class ActivityWeiLanSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * The binding only stores this map view and calls nothing on it.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final TextView endJuLi;

  @NonNull
  public final ImageButton headerBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageButton queDing;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView startJuLi;

  /**
   * The constructor is private, so instances come only from bind, once all eight children have
   * been found.
   */
  private ActivityWeiLanSetBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull MapView bmapView, @NonNull TextView endJuLi, @NonNull ImageButton headerBack,
      @NonNull TextView headerTitle, @NonNull ImageButton queDing, @NonNull SeekBar seekBar,
      @NonNull TextView startJuLi) {
    this.rootView = rootView;
    this.address = address;
    this.bmapView = bmapView;
    this.endJuLi = endJuLi;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.queDing = queDing;
    this.seekBar = seekBar;
    this.startJuLi = startJuLi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiLanSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiLanSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than parent, and the addView below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wei_lan_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiLanSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that lookup's id. For example, if address,
    // bmapView and endJuLi are found but headerBack is not, id is R.id.headerBack, and that name
    // appears in the exception.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bmapView;
      // The map view is found like any other child. If the view under bmapView were of another
      // class, this assignment would throw ClassCastException rather than reach the missing-id
      // path.
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.endJuLi;
      TextView endJuLi = ViewBindings.findChildViewById(rootView, id);
      if (endJuLi == null) {
        break missingId;
      }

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

      id = R.id.queDing;
      ImageButton queDing = ViewBindings.findChildViewById(rootView, id);
      if (queDing == null) {
        break missingId;
      }

      // R.id.seekBar, endJuLi and startJuLi are shared with the activity_wei_lan_set2 binding, and
      // the search within this rootView keeps them apart.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startJuLi;
      TextView startJuLi = ViewBindings.findChildViewById(rootView, id);
      if (startJuLi == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWeiLanSetBinding((LinearLayout) rootView, address, bmapView, endJuLi,
          headerBack, headerTitle, queDing, seekBar, startJuLi);
    }
    // This is reached only through a break, where getResourceName turns the stored id into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
