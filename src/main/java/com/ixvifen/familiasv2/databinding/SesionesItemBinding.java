/*
 * Gives typed access to the sesiones_item layout, a LinearLayout holding one ImageView and three
 * TextViews. Both inflate overloads end in bind, which finds the four children in order and throws
 * a NullPointerException naming the first one that is absent.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class SesionesItemBinding implements ViewBinding {
    /**
     * The LinearLayout root that getRoot returns; the four public fields below are views found
     * inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final TextView tvFechaSesion;

    @NonNull
    public final TextView tvHoraSesion;

    @NonNull
    public final TextView tvMateriaSesion;

    /**
     * Private, so every instance comes from bind after all four views have been found.
     */
    private SesionesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
            @NonNull TextView tvFechaSesion, @NonNull TextView tvHoraSesion, @NonNull TextView tvMateriaSesion) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.tvFechaSesion = tvFechaSesion;
        this.tvHoraSesion = tvHoraSesion;
        this.tvMateriaSesion = tvMateriaSesion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SesionesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the row gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SesionesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater size the root for that container, while attaching
        // stays false here and happens only through the addView below.
        View root = inflater.inflate(R.layout.sesiones_item, parent, false);
        // When attachToParent is true, parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SesionesItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id of the lookup in progress, so a break out of this block leaves it
        // pointing at the view that was not found, e.g. R.id.tv_hora_sesion when the third lookup
        // fails.
        missingId: {
            id = R.id.img_delete;
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.tv_fecha_sesion;
            TextView tvFechaSesion = ViewBindings.findChildViewById(rootView, id);
            if (tvFechaSesion == null) {
                break missingId;
            }

            id = R.id.tv_hora_sesion;
            TextView tvHoraSesion = ViewBindings.findChildViewById(rootView, id);
            if (tvHoraSesion == null) {
                break missingId;
            }

            id = R.id.tv_materia_sesion;
            TextView tvMateriaSesion = ViewBindings.findChildViewById(rootView, id);
            if (tvMateriaSesion == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new SesionesItemBinding((LinearLayout) rootView, imgDelete, tvFechaSesion, tvHoraSesion,
                    tvMateriaSesion);
        }
        // The message carries the resource name, not the raw integer, so the missing view can be
        // identified from the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
