/*
 * Inflates each compiled view binding class found in the build's databinding output directory,
 * calling its static inflate method by reflection with an inflater taken from a Robolectric
 * AppCompatActivity. Failures are collected, not thrown at once, so a single run names every
 * broken layout.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every checked-in binding class inflates its layout: a missing id or a wrong view class fails. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory; list returns null when the directory is
        // absent, which the next assertion reports.
        File dir = new File("target/classes/com/ixvifen/familiasv2/databinding");
        List<String> failures = new ArrayList<>();
        String[] names = dir.list();
        assertNotNull(names);
        for (String name : names) {
            // Names such as inner classes that do not end in Binding.class are skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("com.ixvifen.familiasv2.databinding." + name.replace(".class", ""));
            try {
                ViewBinding binding;
                try {
                    // Layouts with a merge root have only the two-argument inflate, which attaches
                    // to the parent, so the catch falls back to it.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity), false);
                } catch (NoSuchMethodException mergeRoot) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                assertNotNull(binding.getRoot());
            } catch (Exception e) {
                // Reflection wraps errors thrown by inflate in an InvocationTargetException, so
                // its cause is reported when present.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        if (!failures.isEmpty()) {
            throw new AssertionError(failures.size() + " bindings failed:\n" + String.join("\n", failures));
        }
    }
}
