/*
 * Wraps the activity_base_tab_new layout and exposes its thirteen required child views:
 * fl_content, plus an image, a layout and a text for each of the one, two, three and fourth
 * prefixes. inflate builds the root and passes it to bind. bind is the only caller of the private
 * constructor, so an instance exists only when every id was found. A missing id ends in a
 * NullPointerException naming it; otherwise the final fields hold the views for the life of the
 * instance.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityBaseTabNewBinding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayout because bind casts the view it receives to that class.
   * A root of another type makes the cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.fl_content, the first id bind checks.
   */
  @NonNull
  public final FrameLayout flContent;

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
   * Stores the views bind found without checking them again.
   */
  private ActivityBaseTabNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView fourthImage,
      @NonNull RelativeLayout fourthLayout, @NonNull TextView fourthText,
      @NonNull ImageView oneImage, @NonNull RelativeLayout oneLayout, @NonNull TextView oneText,
      @NonNull ImageView threeImage, @NonNull RelativeLayout threeLayout,
      @NonNull TextView threeText, @NonNull ImageView twoImage, @NonNull RelativeLayout twoLayout,
      @NonNull TextView twoText) {
    this.rootView = rootView;
    this.flContent = flContent;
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
  public static ActivityBaseTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater with attachToRoot false, so it only shapes the root's layout
    // params. The explicit addView below then attaches on request, which needs parent non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_tab_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflating means a layout missing a required id fails at once, inside
    // inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTabNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Declaring id before the labeled block keeps the failing id visible after break. Since
    // success returns inside the block, falling out of it always means a lookup returned null.
    missingId: {
      // fl_content is checked first, so if it is absent the error names it even when all twelve
      // other views are missing too.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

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

      // Reached only when all thirteen lookups succeeded.
      return new ActivityBaseTabNewBinding((LinearLayout) rootView, flContent, fourthImage,
          fourthLayout, fourthText, oneImage, oneLayout, oneText, threeImage, threeLayout,
          threeText, twoImage, twoLayout, twoText);
    }
    // Turns the numeric id into its resource name for the message, so the exception text names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
