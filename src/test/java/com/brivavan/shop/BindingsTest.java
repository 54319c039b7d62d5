/*
 * Checks that every view-binding class inflates without error under Robolectric, collecting all
 * failures before asserting so that one run names every layout that fails.
 */
package com.brivavan.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every view-binding class inflates its own layout and finds each view it names. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The path is relative to the test's working directory; each .java file there names one
        // binding class.
        File sources = new File("src/main/java/com/brivavan/shop/databinding");
        List<String> failed = new ArrayList<>();
        String[] names = sources.list();
        for (String file : names) {
            Class<?> c = Class.forName("com.brivavan.shop.databinding." + file.replace(".java", ""));
            try {
                // a new activity each time: layouts with a <fragment> need one, and two may share its id
                LayoutInflater inflater = Robolectric.buildActivity(FragmentActivity.class).setup().get().getLayoutInflater();
                // Calls the static inflate(LayoutInflater); an exception inside it arrives wrapped
                // in InvocationTargetException and is recorded by its cause, while any other
                // exception fails the test at once.
                ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                View root = binding.getRoot();
                assertNotNull(root);
            } catch (InvocationTargetException e) {
                failed.add(c.getSimpleName() + ": " + e.getCause());
            }
        }
        // The folder must hold exactly 218 files, checked before the failures are compared.
        assertEquals(218, names.length);
        assertEquals(new ArrayList<String>(), failed);
    }
}
