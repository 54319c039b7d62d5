/*
 * Binds the activity_xue_tang_chart layout: a LinearLayout root and a WebView with ID
 * xueTangChart, each held in a final field. The inflate overloads create the tree and pass it to
 * bind, which confirms the WebView exists before building the binding. bind can also be called on
 * a tree that was inflated elsewhere.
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

public final class ActivityXueTangChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView xueTangChart;

    private ActivityXueTangChartBinding(@NonNull LinearLayout rootView,
            @NonNull WebView xueTangChart) {
        this.rootView = rootView;
        this.xueTangChart = xueTangChart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXueTangChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXueTangChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root that parent's layout params
        // without adding it. The explicit addView below then needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_xue_tang_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXueTangChartBinding bind(@NonNull View rootView) {
        WebView xueTangChart = ViewBindings.findChildViewById(rootView, R.id.xueTangChart);
        // If the layout lacks xueTangChart, bind throws with the resource name instead of
        // returning a partial binding.
        if (xueTangChart == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.xueTangChart);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The LinearLayout cast follows the lookup, so a root of another type fails only after the
        // WebView is found.
        return new ActivityXueTangChartBinding((LinearLayout) rootView, xueTangChart);
    }
}
