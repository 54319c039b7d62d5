/*
 * Binds the activity_housekeepers_rebate layout, giving typed access to its LinearLayout root and
 * the WebView housekeepersRebate. Inflation and binding follow one path: an inflate overload
 * creates the tree, bind locates the WebView and casts the root, and the private constructor
 * stores both. Since bind throws when the WebView is missing, the field is set whenever a binding
 * exists.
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

public final class ActivityHousekeepersRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView housekeepersRebate;

  private ActivityHousekeepersRebateBinding(@NonNull LinearLayout rootView,
      @NonNull WebView housekeepersRebate) {
    this.rootView = rootView;
    this.housekeepersRebate = housekeepersRebate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHousekeepersRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHousekeepersRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; when attachToParent is true the root is added to it
    // right after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_housekeepers_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHousekeepersRebateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.housekeepersRebate;
      WebView housekeepersRebate = ViewBindings.findChildViewById(rootView, id);
      if (housekeepersRebate == null) {
        break missingId;
      }

      return new ActivityHousekeepersRebateBinding((LinearLayout) rootView, housekeepersRebate);
    }
    // The single possible missing id is housekeepersRebate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
