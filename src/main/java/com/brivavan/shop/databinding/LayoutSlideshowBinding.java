/*
 * Binds the layout_slideshow layout, whose root is a RelativeLayout holding a LinearLayout and a
 * ViewPager. Inflation goes through bind, which requires both children and returns them with the
 * root in one instance. getRoot is typed as RelativeLayout, so callers need no cast.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivavan.shop.R;

public final class LayoutSlideshowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final ViewPager viewPager;

  private LayoutSlideshowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dotLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the return type from View to RelativeLayout, matching the cast applied in bind.
    return rootView;
  }

  @NonNull
  public static LayoutSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView below does the attaching when asked, so bind
    // still gets the slideshow root.
    View root = inflater.inflate(R.layout.layout_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideshowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // dotLayout is checked before viewPager, so if both are absent the error names dotLayout.
      return new LayoutSlideshowBinding((RelativeLayout) rootView, dotLayout, viewPager);
    }
    // The resource name of the id from the failed lookup becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
