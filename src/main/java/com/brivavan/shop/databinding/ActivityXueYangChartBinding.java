/*
 * Binds the activity_xue_yang_chart layout: a LinearLayout root and a WebView with ID
 * xueYangChart, each held in a final field. Both inflate paths build the tree and pass it to bind,
 * which requires the WebView before creating the binding. bind can also be used on a view tree
 * that was inflated elsewhere.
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

public final class ActivityXueYangChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView xueYangChart;

    private ActivityXueYangChartBinding(@NonNull LinearLayout rootView,
            @NonNull WebView xueYangChart) {
        this.rootView = rootView;
        this.xueYangChart = xueYangChart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXueYangChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXueYangChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false. Adding the root is a
        // separate step below, and it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_xue_yang_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXueYangChartBinding bind(@NonNull View rootView) {
        WebView xueYangChart = ViewBindings.findChildViewById(rootView, R.id.xueYangChart);
        // A layout that lacks xueYangChart makes bind throw with the resource name in the message.
        if (xueYangChart == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.xueYangChart);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only after the WebView is found; the root must be a LinearLayout or this cast
        // fails.
        return new ActivityXueYangChartBinding((LinearLayout) rootView, xueYangChart);
    }
}
