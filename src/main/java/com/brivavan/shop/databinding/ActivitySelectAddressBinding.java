/*
 * Wraps the activity_select_address layout, exposing its one id-bearing view, a ListView, as a
 * final field beside the LinearLayout root. inflate builds the tree and hands it to bind, which
 * throws a NullPointerException if lv_main is not found.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMain;

  private ActivitySelectAddressBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMain) {
    this.rootView = rootView;
    this.lvMain = lvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, a break can only leave R.id.lv_main in id, so that is always the name
    // reported.
    missingId: {
      id = R.id.lv_main;
      ListView lvMain = ViewBindings.findChildViewById(rootView, id);
      if (lvMain == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout, even though
      // lv_main was found.
      return new ActivitySelectAddressBinding((LinearLayout) rootView, lvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
