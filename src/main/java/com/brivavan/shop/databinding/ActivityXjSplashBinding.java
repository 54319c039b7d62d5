/*
 * Binds the activity_xj__splash layout: a LinearLayout root and an ImageView with ID index, each
 * kept in a final field. The inflate methods create the tree and pass it to bind, which requires
 * the ImageView before building the binding. bind can also wrap a tree that was inflated
 * elsewhere.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.shop.R;

public final class ActivityXjSplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView index;

    private ActivityXjSplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView index) {
        this.rootView = rootView;
        this.index = index;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXjSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXjSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. The later addView requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_xj__splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXjSplashBinding bind(@NonNull View rootView) {
        ImageView index = ViewBindings.findChildViewById(rootView, R.id.index);
        // A layout without the index view causes an exception naming that resource, not a binding
        // with a null field.
        if (index == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.index);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to LinearLayout only after the ImageView is found, so a wrong root type
        // is reported by a ClassCastException here.
        return new ActivityXjSplashBinding((LinearLayout) rootView, index);
    }
}
