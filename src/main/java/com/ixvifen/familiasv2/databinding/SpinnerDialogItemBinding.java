/*
 * Wraps the spinner_dialog_item layout, whose root is itself a TextView with no child views to
 * look up. Both inflate overloads end in bind, which only checks the root for null and casts it.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvifen.familiasv2.R;

/**
 * No view fields besides the root, since the layout is a single TextView.
 */
public final class SpinnerDialogItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private SpinnerDialogItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only; attachment happens below when requested.
        View root = inflater.inflate(R.layout.spinner_dialog_item, parent, false);
        // attachToParent true with a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerDialogItemBinding bind(@NonNull View rootView) {
        // Explicit null check, since no id lookup exists to catch a null root; the exception
        // message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a TextView.
        return new SpinnerDialogItemBinding((TextView) rootView);
    }
}
