/*
 * Binds the activity_yf_order_confirm layout: a LinearLayout root and a WebView with ID
 * yfOrderConfirm, each held in a final field. The inflate overloads create the view tree and
 * delegate to bind, which checks for the WebView before constructing the binding. bind can also
 * wrap a view tree that the caller inflated elsewhere.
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

public final class ActivityYfOrderConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView yfOrderConfirm;

    private ActivityYfOrderConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull WebView yfOrderConfirm) {
        this.rootView = rootView;
        this.yfOrderConfirm = yfOrderConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYfOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYfOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params but
        // leaves attaching to the addView call below. That call needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_yf_order_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYfOrderConfirmBinding bind(@NonNull View rootView) {
        WebView yfOrderConfirm = ViewBindings.findChildViewById(rootView, R.id.yfOrderConfirm);
        // If yfOrderConfirm is absent, bind throws an exception naming that resource instead of
        // returning a partial binding.
        if (yfOrderConfirm == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.yfOrderConfirm);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The LinearLayout cast runs after the lookup, so a root of the wrong type fails only once
        // the WebView has been found.
        return new ActivityYfOrderConfirmBinding((LinearLayout) rootView, yfOrderConfirm);
    }
}
