/*
 * Binds the activity_fitness_record layout, a LinearLayout root with twelve required children: a
 * RelativeLayout, an ImageButton, seven LinearLayouts, a TextView and two plain Views. Both
 * inflate overloads end in bind, which searches for the twelve IDs one by one in a fixed order. It
 * calls the private constructor only when every one was found, so all public fields are non-null.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

/**
 * A view binding class for the layout file {@code activity_fitness_record.xml}.
 */
public final class ActivityFitnessRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout to match the ib_back element. The lookup result is assigned through an
   * unchecked generic cast, so a layout element of another type would make bind fail with
   * ClassCastException at that assignment.
   */
  @NonNull
  public final RelativeLayout ibBack;

  @NonNull
  public final ImageButton ibUpload;

  @NonNull
  public final LinearLayout llDanGuChun;

  @NonNull
  public final LinearLayout llNiaoSuan;

  @NonNull
  public final LinearLayout llXinLv;

  @NonNull
  public final LinearLayout llXueTang;

  @NonNull
  public final LinearLayout llXueYa;

  @NonNull
  public final LinearLayout llXueYang;

  @NonNull
  public final LinearLayout llXueZhi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private ActivityFitnessRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ibBack, @NonNull ImageButton ibUpload,
      @NonNull LinearLayout llDanGuChun, @NonNull LinearLayout llNiaoSuan,
      @NonNull LinearLayout llXinLv, @NonNull LinearLayout llXueTang, @NonNull LinearLayout llXueYa,
      @NonNull LinearLayout llXueYang, @NonNull LinearLayout llXueZhi, @NonNull TextView tvName,
      @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibUpload = ibUpload;
    this.llDanGuChun = llDanGuChun;
    this.llNiaoSuan = llNiaoSuan;
    this.llXinLv = llXinLv;
    this.llXueTang = llXueTang;
    this.llXueYa = llXueYa;
    this.llXueYang = llXueYang;
    this.llXueZhi = llXueZhi;
    this.tvName = tvName;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitnessRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitnessRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. If attachToParent is
    // true, the root is added here, and a null parent would throw.
    View root = inflater.inflate(R.layout.activity_fitness_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitnessRecordBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the constructor's parameter order, and id is overwritten before each one,
    // so a break leaves it on the failing ID. For example, if the first nine views are found but
    // tv_name is absent, the tenth check breaks, v1 and v2 are never searched, and the message
    // names tv_name.
    missingId: {
      id = R.id.ib_back;
      RelativeLayout ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_upload;
      ImageButton ibUpload = ViewBindings.findChildViewById(rootView, id);
      if (ibUpload == null) {
        break missingId;
      }

      id = R.id.ll_danGuChun;
      LinearLayout llDanGuChun = ViewBindings.findChildViewById(rootView, id);
      if (llDanGuChun == null) {
        break missingId;
      }

      id = R.id.ll_niaoSuan;
      LinearLayout llNiaoSuan = ViewBindings.findChildViewById(rootView, id);
      if (llNiaoSuan == null) {
        break missingId;
      }

      id = R.id.ll_xinLv;
      LinearLayout llXinLv = ViewBindings.findChildViewById(rootView, id);
      if (llXinLv == null) {
        break missingId;
      }

      id = R.id.ll_xueTang;
      LinearLayout llXueTang = ViewBindings.findChildViewById(rootView, id);
      if (llXueTang == null) {
        break missingId;
      }

      id = R.id.ll_xueYa;
      LinearLayout llXueYa = ViewBindings.findChildViewById(rootView, id);
      if (llXueYa == null) {
        break missingId;
      }

      id = R.id.ll_xueYang;
      LinearLayout llXueYang = ViewBindings.findChildViewById(rootView, id);
      if (llXueYang == null) {
        break missingId;
      }

      id = R.id.ll_xueZhi;
      LinearLayout llXueZhi = ViewBindings.findChildViewById(rootView, id);
      if (llXueZhi == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Every local is non-null here. The root is cast to LinearLayout last, so a root of another
      // type gives ClassCastException instead of the missing-ID error.
      return new ActivityFitnessRecordBinding((LinearLayout) rootView, ibBack, ibUpload,
          llDanGuChun, llNiaoSuan, llXinLv, llXueTang, llXueYa, llXueYang, llXueZhi, tvName, v1,
          v2);
    }
    // The message reports only the first missing ID; views later in the order may also be missing
    // but are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
