/*
 * Wraps the activity_base_tab layout and exposes its twelve required child views: an image, a
 * layout and a text for each of the one, two, three and fourth prefixes. The inflate overloads
 * create the root and pass it to bind, which is the only path to the private constructor. bind
 * checks each id in turn and either returns a fully populated instance or throws naming the first
 * id it could not find. Every field is final, so an instance keeps the views it was built with.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityBaseTabBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the given view to LinearLayout, so binding any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView oneImage;

  @NonNull
  public final RelativeLayout oneLayout;

  @NonNull
  public final TextView oneText;

  @NonNull
  public final ImageView threeImage;

  @NonNull
  public final RelativeLayout threeLayout;

  @NonNull
  public final TextView threeText;

  @NonNull
  public final ImageView twoImage;

  @NonNull
  public final RelativeLayout twoLayout;

  @NonNull
  public final TextView twoText;

  /**
   * Only stores what bind found; it has no null checks of its own.
   */
  private ActivityBaseTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView fourthImage,
      @NonNull RelativeLayout fourthLayout, @NonNull TextView fourthText,
      @NonNull ImageView oneImage, @NonNull RelativeLayout oneLayout, @NonNull TextView oneText,
      @NonNull ImageView threeImage, @NonNull RelativeLayout threeLayout,
      @NonNull TextView threeText, @NonNull ImageView twoImage, @NonNull RelativeLayout twoLayout,
      @NonNull TextView twoText) {
    this.rootView = rootView;
    this.fourthImage = fourthImage;
    this.fourthLayout = fourthLayout;
    this.fourthText = fourthText;
    this.oneImage = oneImage;
    this.oneLayout = oneLayout;
    this.oneText = oneText;
    this.threeImage = threeImage;
    this.threeLayout = threeLayout;
    this.threeText = threeText;
    this.twoImage = twoImage;
    this.twoLayout = twoLayout;
    this.twoText = twoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params (attachToRoot false). Attaching is done by
    // hand below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The success path returns from inside this block, so reaching its end means a break, and id
    // then holds the lookup that failed.
    missingId: {
      // Order matters only for the error: if fourth_image and fourth_layout are found but
      // fourth_text is not, the message names fourth_text and the nine ids after it are not looked
      // up.
      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      RelativeLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.one_image;
      ImageView oneImage = ViewBindings.findChildViewById(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.one_layout;
      RelativeLayout oneLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.one_text;
      TextView oneText = ViewBindings.findChildViewById(rootView, id);
      if (oneText == null) {
        break missingId;
      }

      id = R.id.three_image;
      ImageView threeImage = ViewBindings.findChildViewById(rootView, id);
      if (threeImage == null) {
        break missingId;
      }

      id = R.id.three_layout;
      RelativeLayout threeLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeLayout == null) {
        break missingId;
      }

      id = R.id.three_text;
      TextView threeText = ViewBindings.findChildViewById(rootView, id);
      if (threeText == null) {
        break missingId;
      }

      id = R.id.two_image;
      ImageView twoImage = ViewBindings.findChildViewById(rootView, id);
      if (twoImage == null) {
        break missingId;
      }

      id = R.id.two_layout;
      RelativeLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout == null) {
        break missingId;
      }

      id = R.id.two_text;
      TextView twoText = ViewBindings.findChildViewById(rootView, id);
      if (twoText == null) {
        break missingId;
      }

      return new ActivityBaseTabBinding((LinearLayout) rootView, fourthImage, fourthLayout,
          fourthText, oneImage, oneLayout, oneText, threeImage, threeLayout, threeText, twoImage,
          twoLayout, twoText);
    }
    // The numeric id is mapped back to its resource name so the NullPointerException below tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
