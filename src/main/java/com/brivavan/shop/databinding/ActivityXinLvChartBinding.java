/*
 * Binds the activity_xin_lv_chart layout: a LinearLayout root and a WebView with ID xinLv, each
 * held in a final field. The inflate overloads create the view tree and pass it to bind, which
 * validates the WebView before constructing the binding. bind can also wrap a view tree that was
 * inflated elsewhere.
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

public final class ActivityXinLvChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView xinLv;

    private ActivityXinLvChartBinding(@NonNull LinearLayout rootView, @NonNull WebView xinLv) {
        this.rootView = rootView;
        this.xinLv = xinLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXinLvChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXinLvChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying the parent with attachToRoot false gives the root fitting layout params
        // without adding it. addView below does the attaching and so needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_xin_lv_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXinLvChartBinding bind(@NonNull View rootView) {
        WebView xinLv = ViewBindings.findChildViewById(rootView, R.id.xinLv);
        // A missing xinLv view stops binding with the resource name in the exception message.
        if (xinLv == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.xinLv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The LinearLayout cast comes after the child lookup, so a wrong root type surfaces only
        // once xinLv has been found.
        return new ActivityXinLvChartBinding((LinearLayout) rootView, xinLv);
    }
}
