/*
 * Wraps the heart_report_listview layout, a LinearLayout root holding a RelativeLayout and three
 * TextViews, in one object with final fields. The inflate overloads build the tree from the layout
 * resource and call bind. bind fetches the four children by id in field order. It then returns a
 * filled instance or throws, naming the first absent id.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class HeartReportListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout here, while FragmentOrderLvItemBinding types its llOut as LinearLayout; the
   * field type follows each layout's own view.
   */
  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final TextView tvHeartBeat;

  @NonNull
  public final TextView tvRespiratoryRate;

  @NonNull
  public final TextView tvSendDateTime;

  private HeartReportListviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llOut, @NonNull TextView tvHeartBeat,
      @NonNull TextView tvRespiratoryRate, @NonNull TextView tvSendDateTime) {
    this.rootView = rootView;
    this.llOut = llOut;
    this.tvHeartBeat = tvHeartBeat;
    this.tvRespiratoryRate = tvRespiratoryRate;
    this.tvSendDateTime = tvSendDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartReportListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartReportListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false keeps the parent's layout params on
    // the row root without adding it yet.
    View root = inflater.inflate(R.layout.heart_report_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartReportListviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.ll_out;
      RelativeLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.tv_heartBeat;
      TextView tvHeartBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartBeat == null) {
        break missingId;
      }

      id = R.id.tv_respiratoryRate;
      TextView tvRespiratoryRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRespiratoryRate == null) {
        break missingId;
      }

      id = R.id.tv_sendDateTime;
      TextView tvSendDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDateTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new HeartReportListviewBinding((LinearLayout) rootView, llOut, tvHeartBeat,
          tvRespiratoryRate, tvSendDateTime);
    }
    // Example: a root lacking tv_respiratoryRate stops at the third lookup, so the message names
    // that id rather than tv_sendDateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
