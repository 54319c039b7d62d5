/*
 * Gives typed access to the views of the activity_xiaole_shuju layout, whose root is a
 * LinearLayout holding a WebView with ID xiaoLeShuJu. Both inflate methods build the view tree and
 * pass it to bind, which finds the WebView and stores both views in final fields. bind can also
 * wrap a tree that was inflated elsewhere.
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

public final class ActivityXiaoleShujuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView xiaoLeShuJu;

    private ActivityXiaoleShujuBinding(@NonNull LinearLayout rootView,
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
    public static ActivityXiaoleShujuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXiaoleShujuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attachToRoot is false so the inflater can give the root
        // layout params that suit that parent without attaching it. Attaching is done separately
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_xiaole_shuju, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXiaoleShujuBinding bind(@NonNull View rootView) {
        WebView xiaoLeShuJu = ViewBindings.findChildViewById(rootView, R.id.xiaoLeShuJu);
        // If the WebView is missing, bind throws at once with the ID's resource name rather than
        // returning a binding with a null field.
        if (xiaoLeShuJu == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.xiaoLeShuJu);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs only after the lookup succeeds, so a root that is not a LinearLayout fails
        // here with a ClassCastException.
        return new ActivityXiaoleShujuBinding((LinearLayout) rootView, xiaoLeShuJu);
    }
}
