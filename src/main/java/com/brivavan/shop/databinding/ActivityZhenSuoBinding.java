/*
 * Binds the activity_zhen_suo layout: a LinearLayout root and a WebView with ID zhenSuo, each kept
 * in a final field. The inflate methods create the tree and pass it to bind, which validates the
 * WebView before building the binding. bind can also wrap a view tree inflated elsewhere.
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

public final class ActivityZhenSuoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView zhenSuo;

    private ActivityZhenSuoBinding(@NonNull LinearLayout rootView, @NonNull WebView zhenSuo) {
        this.rootView = rootView;
        this.zhenSuo = zhenSuo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZhenSuoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZhenSuoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching happens explicitly below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_zhen_suo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZhenSuoBinding bind(@NonNull View rootView) {
        WebView zhenSuo = ViewBindings.findChildViewById(rootView, R.id.zhenSuo);
        // A missing zhenSuo view ends binding with an exception that carries the resource name.
        if (zhenSuo == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.zhenSuo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root has to be a LinearLayout; this cast runs only after the WebView lookup has
        // succeeded.
        return new ActivityZhenSuoBinding((LinearLayout) rootView, zhenSuo);
    }
}
