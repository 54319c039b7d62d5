/*
 * Wraps the activity_bang_ding layout and gives typed access to its sixteen required child views.
 * Both inflate overloads pass the new root to bind. bind looks up each id under that root in a
 * fixed order and builds an instance only when all are found; otherwise it throws with the name of
 * the first absent id. The constructor is private, so bind is the only route to an instance, and
 * all fields are final and set once there.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityBangDingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so the layout's top element
   * must be one or that cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled from the id bind looks up for it, e.g. ibXyjAal from
   * R.id.ib_xyj_aal and llJiQiRen from R.id.ll_jiQiRen.
   */
  @NonNull
  public final ImageButton ibJqr;

  @NonNull
  public final ImageButton ibJtwg;

  @NonNull
  public final ImageButton ibSbj;

  @NonNull
  public final ImageButton ibSmjcd;

  @NonNull
  public final ImageButton ibXlsb;

  @NonNull
  public final ImageButton ibXty;

  @NonNull
  public final ImageButton ibXyj;

  @NonNull
  public final ImageButton ibXyjAal;

  @NonNull
  public final LinearLayout llJiQiRen;

  @NonNull
  public final LinearLayout llSbj;

  @NonNull
  public final LinearLayout llSmjcd;

  @NonNull
  public final LinearLayout llWg;

  @NonNull
  public final LinearLayout llXiaoLeShouBiao;

  @NonNull
  public final LinearLayout llXty;

  @NonNull
  public final LinearLayout llXyj;

  @NonNull
  public final View v1;

  /**
   * Does no checks itself; the non-null promise on the fields rests on bind having found every
   * view first.
   */
  private ActivityBangDingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibJqr,
      @NonNull ImageButton ibJtwg, @NonNull ImageButton ibSbj, @NonNull ImageButton ibSmjcd,
      @NonNull ImageButton ibXlsb, @NonNull ImageButton ibXty, @NonNull ImageButton ibXyj,
      @NonNull ImageButton ibXyjAal, @NonNull LinearLayout llJiQiRen,
      @NonNull LinearLayout llSbj, @NonNull LinearLayout llSmjcd, @NonNull LinearLayout llWg,
      @NonNull LinearLayout llXiaoLeShouBiao, @NonNull LinearLayout llXty,
      @NonNull LinearLayout llXyj, @NonNull View v1) {
    this.rootView = rootView;
    this.ibJqr = ibJqr;
    this.ibJtwg = ibJtwg;
    this.ibSbj = ibSbj;
    this.ibSmjcd = ibSmjcd;
    this.ibXlsb = ibXlsb;
    this.ibXty = ibXty;
    this.ibXyj = ibXyj;
    this.ibXyjAal = ibXyjAal;
    this.llJiQiRen = llJiQiRen;
    this.llSbj = llSbj;
    this.llSmjcd = llSmjcd;
    this.llWg = llWg;
    this.llXiaoLeShouBiao = llXiaoLeShouBiao;
    this.llXty = llXty;
    this.llXyj = llXyj;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBangDingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBangDingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // it without adding the view. The add happens below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bang_ding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBangDingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id lives outside the labeled block so that after a break it still holds the id whose lookup
    // returned null. The success path returns inside the block, so code after it runs only on a
    // miss.
    missingId: {
      // Lookups stop at the first miss: if ib_jqr is found but ib_jtwg is not, id holds
      // R.id.ib_jtwg, the message names that resource, and the fourteen later ids are never
      // checked.
      id = R.id.ib_jqr;
      ImageButton ibJqr = ViewBindings.findChildViewById(rootView, id);
      if (ibJqr == null) {
        break missingId;
      }

      id = R.id.ib_jtwg;
      ImageButton ibJtwg = ViewBindings.findChildViewById(rootView, id);
      if (ibJtwg == null) {
        break missingId;
      }

      id = R.id.ib_sbj;
      ImageButton ibSbj = ViewBindings.findChildViewById(rootView, id);
      if (ibSbj == null) {
        break missingId;
      }

      id = R.id.ib_smjcd;
      ImageButton ibSmjcd = ViewBindings.findChildViewById(rootView, id);
      if (ibSmjcd == null) {
        break missingId;
      }

      id = R.id.ib_xlsb;
      ImageButton ibXlsb = ViewBindings.findChildViewById(rootView, id);
      if (ibXlsb == null) {
        break missingId;
      }

      id = R.id.ib_xty;
      ImageButton ibXty = ViewBindings.findChildViewById(rootView, id);
      if (ibXty == null) {
        break missingId;
      }

      id = R.id.ib_xyj;
      ImageButton ibXyj = ViewBindings.findChildViewById(rootView, id);
      if (ibXyj == null) {
        break missingId;
      }

      id = R.id.ib_xyj_aal;
      ImageButton ibXyjAal = ViewBindings.findChildViewById(rootView, id);
      if (ibXyjAal == null) {
        break missingId;
      }

      id = R.id.ll_jiQiRen;
      LinearLayout llJiQiRen = ViewBindings.findChildViewById(rootView, id);
      if (llJiQiRen == null) {
        break missingId;
      }

      id = R.id.ll_sbj;
      LinearLayout llSbj = ViewBindings.findChildViewById(rootView, id);
      if (llSbj == null) {
        break missingId;
      }

      id = R.id.ll_smjcd;
      LinearLayout llSmjcd = ViewBindings.findChildViewById(rootView, id);
      if (llSmjcd == null) {
        break missingId;
      }

      id = R.id.ll_wg;
      LinearLayout llWg = ViewBindings.findChildViewById(rootView, id);
      if (llWg == null) {
        break missingId;
      }

      id = R.id.ll_xiaoLeShouBiao;
      LinearLayout llXiaoLeShouBiao = ViewBindings.findChildViewById(rootView, id);
      if (llXiaoLeShouBiao == null) {
        break missingId;
      }

      id = R.id.ll_xty;
      LinearLayout llXty = ViewBindings.findChildViewById(rootView, id);
      if (llXty == null) {
        break missingId;
      }

      id = R.id.ll_xyj;
      LinearLayout llXyj = ViewBindings.findChildViewById(rootView, id);
      if (llXyj == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed.
      return new ActivityBangDingBinding((LinearLayout) rootView, ibJqr, ibJtwg, ibSbj, ibSmjcd,
          ibXlsb, ibXty, ibXyj, ibXyjAal, llJiQiRen, llSbj, llSmjcd, llWg, llXiaoLeShouBiao, llXty,
          llXyj, v1);
    }
    // getResourceName turns the numeric id into its full resource name, so the thrown
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
