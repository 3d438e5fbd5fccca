/*
 * Binds the spinner_detail layout, a LinearLayout holding one ListView, to a typed field. Both
 * inflate overloads end in bind, which finds the ListView by id and throws a NullPointerException
 * naming it when it is absent.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class SpinnerDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ListView, so it takes a ListView adapter.
     */
    @NonNull
    public final ListView spinnerList;

    /**
     * Private; instances come only from bind once the ListView is found.
     */
    private SpinnerDetailBinding(@NonNull LinearLayout rootView, @NonNull ListView spinnerList) {
        this.rootView = rootView;
        this.spinnerList = spinnerList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params; the inflater never attaches the root.
        View root = inflater.inflate(R.layout.spinner_detail, parent, false);
        // attachToParent true requires a non-null parent for this addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With one lookup, a break here always means id is R.id.spinner_list.
        missingId: {
            id = R.id.spinner_list;
            ListView spinnerList = ViewBindings.findChildViewById(rootView, id);
            if (spinnerList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new SpinnerDetailBinding((LinearLayout) rootView, spinnerList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
