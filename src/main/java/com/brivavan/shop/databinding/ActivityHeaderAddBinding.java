/*
 * Gives typed access to the views of the activity_header_add layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id, casts
 * the root to RelativeLayout and hands all of them to the private constructor. A missing child
 * ends in an exception, so every field of a returned binding refers to a view in that tree.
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

public final class ActivityHeaderAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton headerBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageButton ibAdd;

  private ActivityHeaderAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton headerBack, @NonNull TextView headerTitle,
      @NonNull ImageButton ibAdd) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.ibAdd = ibAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeaderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeaderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while the false
    // flag keeps the root detached. A caller asking to attach must pass a non-null parent, as
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_header_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeaderAddBinding bind(@NonNull View rootView) {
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

      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      return new ActivityHeaderAddBinding((RelativeLayout) rootView, headerBack, headerTitle,
          ibAdd);
    }
    // Turns the id left by the block into its resource name, so if headerBack is found but
    // headerTitle is not, the message names headerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
