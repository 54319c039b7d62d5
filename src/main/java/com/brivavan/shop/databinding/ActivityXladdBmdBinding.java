/*
 * Binds the activity_xladd_bmd layout: a LinearLayout root and a WebView with ID addPhone, each
 * held in a final field. Both inflate paths build the view tree and end in bind, which validates
 * the WebView before constructing the binding. bind can also wrap a view tree that was inflated
 * elsewhere.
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

public final class ActivityXladdBmdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView addPhone;

    private ActivityXladdBmdBinding(@NonNull LinearLayout rootView, @NonNull WebView addPhone) {
        this.rootView = rootView;
        this.addPhone = addPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXladdBmdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXladdBmdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is a separate step below, and it
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_xladd_bmd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXladdBmdBinding bind(@NonNull View rootView) {
        WebView addPhone = ViewBindings.findChildViewById(rootView, R.id.addPhone);
        // A missing addPhone view ends binding with an exception that carries the resource name.
        if (addPhone == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.addPhone);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout; the cast is checked only after the WebView lookup has
        // succeeded.
        return new ActivityXladdBmdBinding((LinearLayout) rootView, addPhone);
    }
}
