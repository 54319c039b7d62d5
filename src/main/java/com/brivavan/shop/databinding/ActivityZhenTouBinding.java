/*
 * Binds the activity_zhen_tou layout: a LinearLayout root and a WebView with ID zhenTou, each held
 * in a final field. Both inflate overloads build the tree and end in bind, which requires the
 * WebView before constructing the binding. bind can also be called on a tree that was inflated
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

public final class ActivityZhenTouBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView zhenTou;

    private ActivityZhenTouBinding(@NonNull LinearLayout rootView, @NonNull WebView zhenTou) {
        this.rootView = rootView;
        this.zhenTou = zhenTou;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZhenTouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZhenTouBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root matching layout params.
        // The addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_zhen_tou, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZhenTouBinding bind(@NonNull View rootView) {
        WebView zhenTou = ViewBindings.findChildViewById(rootView, R.id.zhenTou);
        // Without a zhenTou child, bind throws with that resource name rather than leaving a null
        // field.
        if (zhenTou == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.zhenTou);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The LinearLayout cast follows the lookup, so a wrong root type shows up only after
        // zhenTou has been found.
        return new ActivityZhenTouBinding((LinearLayout) rootView, zhenTou);
    }
}
