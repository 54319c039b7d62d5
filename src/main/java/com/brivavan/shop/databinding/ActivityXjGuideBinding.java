/*
 * Binds the activity_xj__guide layout, whose LinearLayout root holds a LinearLayout with ID
 * dot_linearlayout and a ViewPager with ID viewpager. The inflate overloads create the view tree
 * and hand it to bind. bind looks the two children up in a fixed order and fails on the first one
 * that is absent, so a binding exists only when both views are present.
 */
package com.brivavan.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivavan.shop.R;

public final class ActivityXjGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dotLinearlayout;

    @NonNull
    public final ViewPager viewpager;

    private ActivityXjGuideBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dotLinearlayout, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.dotLinearlayout = dotLinearlayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXjGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXjGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens below, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_xj__guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXjGuideBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, with id still
        // set to the ID that was not found. Because dot_linearlayout is checked first, a layout
        // missing both views reports dot_linearlayout.
        missingId: {
            id = R.id.dot_linearlayout;
            LinearLayout dotLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (dotLinearlayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Only reached when both lookups succeeded; the root itself must be a LinearLayout for
            // the cast to pass.
            return new ActivityXjGuideBinding((LinearLayout) rootView, dotLinearlayout, viewpager);
        }
        // The numeric ID is turned back into its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
