/*
 * Binds the alarm_sum_listview layout: a LinearLayout root that holds a RelativeLayout (ll_out)
 * and four TextViews (tv_location, tv_name, tv_remarks, tv_time). The inflate overloads create the
 * view tree and pass it to bind. bind looks up the five children in a fixed order and stops at the
 * first one that is absent, so a binding exists only when all five are present. The resulting
 * object only holds final references to those views.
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

public final class AlarmSumListviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout llOut;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemarks;

    @NonNull
    public final TextView tvTime;

    private AlarmSumListviewBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout llOut, @NonNull TextView tvLocation, @NonNull TextView tvName,
            @NonNull TextView tvRemarks, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.llOut = llOut;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvRemarks = tvRemarks;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmSumListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmSumListviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create suitable layout params for the root.
        // Attaching is done below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.alarm_sum_listview, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmSumListviewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        // Each lookup sets id before it searches, and a null result breaks to the throw after this
        // block, so the error names the first missing view in lookup order. For example, if
        // tv_name and tv_time are both absent, the block exits at the tv_name check with id still
        // set to tv_name, and tv_time is never searched for.
        missingId: {
            id = R.id.ll_out;
            RelativeLayout llOut = ViewBindings.findChildViewById(rootView, id);
            if (llOut == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_remarks;
            TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarks == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root must also be a LinearLayout
            // for this cast to pass.
            return new AlarmSumListviewBinding((LinearLayout) rootView, llOut, tvLocation, tvName,
                    tvRemarks, tvTime);
        }
        // Converts the failing numeric ID back into its resource name so the exception message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
