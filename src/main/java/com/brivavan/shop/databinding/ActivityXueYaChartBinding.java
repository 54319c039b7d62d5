/*
 * Binds the activity_xue_ya_chart layout: a LinearLayout root and a WebView with ID xueYaChart,
 * each held in a final field. The inflate overloads create the view tree and hand it to bind,
 * which validates the WebView before constructing the binding. bind can also wrap a view tree that
 * was inflated elsewhere.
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

public final class ActivityXueYaChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView xueYaChart;

    private ActivityXueYaChartBinding(@NonNull LinearLayout rootView,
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
    public static ActivityXueYaChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXueYaChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take that parent's layout
        // params. The addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_xue_ya_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXueYaChartBinding bind(@NonNull View rootView) {
        WebView xueYaChart = ViewBindings.findChildViewById(rootView, R.id.xueYaChart);
        // Without a xueYaChart child, bind throws with the resource name rather than returning a
        // binding with a null field.
        if (xueYaChart == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.xueYaChart);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to LinearLayout only after the WebView lookup, so a wrong root type is
        // reported here.
        return new ActivityXueYaChartBinding((LinearLayout) rootView, xueYaChart);
    }
}
