/*
 * Binds the activity_xue_ya_chart_aalactivity layout: a LinearLayout root and a WebView with ID
 * xueYaChart, each held in a final field. That ID is also the one used by the
 * activity_xue_ya_chart binding, so both classes expose a field of that name. Both inflate methods
 * end in bind, which checks for the WebView and then builds the binding.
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

public final class ActivityXueYaChartAalactivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView xueYaChart;

    private ActivityXueYaChartAalactivityBinding(@NonNull LinearLayout rootView,
            @NonNull WebView xueYaChart) {
        this.rootView = rootView;
        this.xueYaChart = xueYaChart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXueYaChartAalactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXueYaChartAalactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root gets matching layout params. Attachment happens
        // below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_xue_ya_chart_aalactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXueYaChartAalactivityBinding bind(@NonNull View rootView) {
        WebView xueYaChart = ViewBindings.findChildViewById(rootView, R.id.xueYaChart);
        // A missing xueYaChart view stops binding, and the resource name goes into the exception
        // message.
        if (xueYaChart == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.xueYaChart);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This cast succeeds only if the layout's root is a LinearLayout; it runs after the
        // WebView check.
        return new ActivityXueYaChartAalactivityBinding((LinearLayout) rootView, xueYaChart);
    }
}
