/*
 * Holds typed references to the views of the sesiones_ausencias layout so callers can reach them
 * without their own id lookups. Both inflate overloads end in bind, and a caller that already has
 * an inflated root can call bind directly. bind looks up all eleven child views by id in a fixed
 * order and builds the instance only when every one is found; otherwise it throws. The instance
 * keeps no state beyond these final view references, all taken from the hierarchy that getRoot
 * returns.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class SesionesAusenciasBinding implements ViewBinding {
    /**
     * Root of the hierarchy, stored as a LinearLayout because bind casts the given root to that
     * type; getRoot hands back this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is set once in the constructor and is non-null, because bind throws
     * before construction if any of these views cannot be found.
     */
    @NonNull
    public final EditText ausenciasReason;

    @NonNull
    public final LinearLayout botonera;

    @NonNull
    public final Button btnAceptar;

    @NonNull
    public final Button btnCancelar;

    @NonNull
    public final ImageView ivAdjuntoDetalleAusDialog;

    @NonNull
    public final LinearLayout llMotivo;

    /**
     * Typed as a RecyclerView, so it needs a RecyclerView adapter and layout manager rather than a
     * ListView adapter.
     */
    @NonNull
    public final RecyclerView lvSesiones;

    @NonNull
    public final RelativeLayout rlAdjuntoDetalleAusDialog;

    @NonNull
    public final TextView tvMotivoTitulo;

    @NonNull
    public final TextView tvNombreAdjuntoAusDialog;

    @NonNull
    public final TextView tvTitulo;

    /**
     * Private, so instances come only from bind, which supplies a view it actually found for each
     * argument.
     */
    private SesionesAusenciasBinding(@NonNull LinearLayout rootView, @NonNull EditText ausenciasReason,
            @NonNull LinearLayout botonera, @NonNull Button btnAceptar, @NonNull Button btnCancelar,
            @NonNull ImageView ivAdjuntoDetalleAusDialog, @NonNull LinearLayout llMotivo,
            @NonNull RecyclerView lvSesiones, @NonNull RelativeLayout rlAdjuntoDetalleAusDialog,
            @NonNull TextView tvMotivoTitulo, @NonNull TextView tvNombreAdjuntoAusDialog, @NonNull TextView tvTitulo) {
        this.rootView = rootView;
        this.ausenciasReason = ausenciasReason;
        this.botonera = botonera;
        this.btnAceptar = btnAceptar;
        this.btnCancelar = btnCancelar;
        this.ivAdjuntoDetalleAusDialog = ivAdjuntoDetalleAusDialog;
        this.llMotivo = llMotivo;
        this.lvSesiones = lvSesiones;
        this.rlAdjuntoDetalleAusDialog = rlAdjuntoDetalleAusDialog;
        this.tvMotivoTitulo = tvMotivoTitulo;
        this.tvNombreAdjuntoAusDialog = tvNombreAdjuntoAusDialog;
        this.tvTitulo = tvTitulo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container and the caller must add it to a view or dialog itself.
     */
    @NonNull
    public static SesionesAusenciasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SesionesAusenciasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.sesiones_ausencias, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SesionesAusenciasBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id in id before the lookup, so when a lookup returns null and
        // breaks out of this block, id still holds the missing view's id; for example, a layout
        // without btn_cancelar stops at the fourth lookup with id equal to R.id.btn_cancelar.
        missingId: {
            id = R.id.ausencias_reason;
            EditText ausenciasReason = ViewBindings.findChildViewById(rootView, id);
            if (ausenciasReason == null) {
                break missingId;
            }

            id = R.id.botonera;
            LinearLayout botonera = ViewBindings.findChildViewById(rootView, id);
            if (botonera == null) {
                break missingId;
            }

            id = R.id.btn_aceptar;
            Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
            if (btnAceptar == null) {
                break missingId;
            }

            id = R.id.btn_cancelar;
            Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelar == null) {
                break missingId;
            }

            id = R.id.iv_adjunto_detalle_aus_dialog;
            ImageView ivAdjuntoDetalleAusDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivAdjuntoDetalleAusDialog == null) {
                break missingId;
            }

            id = R.id.ll_motivo;
            LinearLayout llMotivo = ViewBindings.findChildViewById(rootView, id);
            if (llMotivo == null) {
                break missingId;
            }

            id = R.id.lv_sesiones;
            RecyclerView lvSesiones = ViewBindings.findChildViewById(rootView, id);
            if (lvSesiones == null) {
                break missingId;
            }

            id = R.id.rl_adjunto_detalle_aus_dialog;
            RelativeLayout rlAdjuntoDetalleAusDialog = ViewBindings.findChildViewById(rootView, id);
            if (rlAdjuntoDetalleAusDialog == null) {
                break missingId;
            }

            id = R.id.tv_motivo_titulo;
            TextView tvMotivoTitulo = ViewBindings.findChildViewById(rootView, id);
            if (tvMotivoTitulo == null) {
                break missingId;
            }

            id = R.id.tv_nombre_adjunto_aus_dialog;
            TextView tvNombreAdjuntoAusDialog = ViewBindings.findChildViewById(rootView, id);
            if (tvNombreAdjuntoAusDialog == null) {
                break missingId;
            }

            id = R.id.tv_titulo;
            TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitulo == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
            // the given root is not a LinearLayout.
            return new SesionesAusenciasBinding((LinearLayout) rootView, ausenciasReason, botonera, btnAceptar,
                    btnCancelar, ivAdjuntoDetalleAusDialog, llMotivo, lvSesiones, rlAdjuntoDetalleAusDialog,
                    tvMotivoTitulo, tvNombreAdjuntoAusDialog, tvTitulo);
        }
        // Turns the numeric id into its resource name so the exception message says which view is
        // absent, instead of returning null from a method marked @NonNull.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
