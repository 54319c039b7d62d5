/*
 * Gives typed access to the views of the activity_xiaole_temp layout: a LinearLayout root and a
 * WebView looked up by the ID xiaoLeShuJu. That is the same ID the activity_xiaole_shuju binding
 * uses, so both classes expose a field of that name. The inflate methods create the tree and
 * delegate to bind, which checks for the WebView and then builds the binding.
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

public final class ActivityXiaoleTempBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView xiaoLeShuJu;

    private ActivityXiaoleTempBinding(@NonNull LinearLayout rootView,
            @NonNull WebView xiaoLeShuJu) {
        this.rootView = rootView;
        this.xiaoLeShuJu = xiaoLeShuJu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXiaoleTempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXiaoleTempBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. The explicit addView then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_xiaole_temp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXiaoleTempBinding bind(@NonNull View rootView) {
        WebView xiaoLeShuJu = ViewBindings.findChildViewById(rootView, R.id.xiaoLeShuJu);
        // A layout that lacks this ID makes bind throw, and the message names the resource.
        if (xiaoLeShuJu == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.xiaoLeShuJu);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout; the cast happens only after the WebView is found.
        return new ActivityXiaoleTempBinding((LinearLayout) rootView, xiaoLeShuJu);
    }
}
