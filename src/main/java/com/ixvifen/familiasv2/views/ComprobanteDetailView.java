/*
 * Shows a loading layout, fetches the receipt detail and rebuilds itself from it: header text,
 * state colours and images, one row per concept, and a payment button shown only when allowed.
 * Pressing the button opens a payment dialog with this view as its payment listener.
 * onPaymentFinished then either closes this view's dialog or reloads the detail, and passes the
 * result on to this view's own listener. Every successful load also tells the server the receipt
 * was viewed.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.ComprobanteAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.ComprobanteDetalle;
import com.ixvifen.familiasv2.api.object.Comprobantes;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.BillStateEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.DateHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail of one Argentina receipt (comprobante_detail): state, account, concepts, and the online
 * payment button. It marks the receipt as viewed on the server.
 */
public class ComprobanteDetailView extends BaseView implements IKineoxListener {

    private final Comprobantes.Comprobante mComprobante;
    /**
     * Chooses the payment dialog title. It is stored as a primitive, so a null Boolean passed to
     * the constructor fails when unboxed.
     */
    private final boolean mIsAboutMe;

    public ComprobanteDetailView(Context context, Comprobantes.Comprobante comprobante, Boolean isAboutMe) {
        super(context);
        View.inflate(getContext(), R.layout.loading, this);
        mComprobante = comprobante;
        mIsAboutMe = isAboutMe;
        // Called after both fields are set, because the request reads mComprobante.
        getComprobanteDetail();
    }

    /**
     * onPaymentFinished calls this again to reload after an unfinished payment. Each success
     * replaces the whole layout and sends the viewed mark again.
     */
    public void getComprobanteDetail() {
        Calls.getComprobanteDetalle(getContext(), mComprobante.ComprobanteId, new Callback<ComprobanteDetalle>() {
            @Override
            public void onResponse(Call<ComprobanteDetalle> call, Response<ComprobanteDetalle> response) {
                if (response.isSuccessful() && response.body() != null) {
                    configView(response.body());
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
                }
            }

            @Override
            public void onFailure(Call<ComprobanteDetalle> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
            }
        });
    }

    public void configView(ComprobanteDetalle detalle) {
        // Removes the loading layout, or the previous detail on a reload.
        removeAllViews();
        inflate(getContext(), R.layout.comprobante_detail, this);

        ((TextView) findViewById(R.id.tv_id_bill)).setText(getResources().getString(R.string.recibo) + " " + detalle.Numero);
        ((TextView) findViewById(R.id.tv_date_bill)).setText(DateHelper.getDateInText(detalle.Fecha, getContext()));
        ((TextView) findViewById(R.id.tv_money)).setText(detalle.Importe);
        ((TextView) findViewById(R.id.tv_name_state_bill)).setText(detalle.Estado);
        ((TextView) findViewById(R.id.tv_name_account_bill)).setText(detalle.PagadorNombre);
        ((TextView) findViewById(R.id.tv_number_account)).setText(detalle.Cuenta);
        setState(ComprobanteAdapter.getState(detalle.EstadoId, detalle.Estado));
        setConceptList(detalle);

        // Both the server's flag for this receipt and the user's licence permission must hold; if
        // either is false, the button is hidden.
        boolean pagoOnline = detalle.PermitePagoOnline && AuthorizationHelper.hasPermission(getContext(), LicenceEnum.PERMITE_PAGO_ONLINE);
        View payButton = findViewById(R.id.online_pay_button);
        payButton.setVisibility(pagoOnline ? VISIBLE : GONE);
        payButton.setOnClickListener(v -> {
            // The payment view gets only the id and fetches its own detail.
            CustomModalDialogBackButton dialog = new CustomModalDialogBackButton(getContext(), new ComprobanteDetailOnlinePayment(getContext(), detalle.ComprobanteId));
            // Makes this view the dialog's payment listener, which is how onPaymentFinished here
            // receives the result.
            dialog.setKineoxListener(this);
            dialog.setDialogTitle(getResources().getString(mIsAboutMe ? R.string.mis_pagos : R.string.pagos));
            dialog.show();
        });

        // The list already shows it read; the result of the call is not needed.
        Calls.visualizarComprobante(getContext(), detalle.ComprobanteId, true, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    /**
     * Colours the number and the divider with the state colour, and sets the marker and bill
     * images for that state.
     */
    private void setState(BillStateEnum state) {
        int color = ContextCompat.getColor(getContext(), state.getColor());
        ((TextView) findViewById(R.id.tv_id_bill)).setTextColor(color);
        findViewById(R.id.img_marker).setBackgroundResource(state.getImageDetailMarker());
        findViewById(R.id.img_bill).setBackgroundResource(state.getImageDetail());
        findViewById(R.id.bill_divider).setBackgroundColor(color);
    }

    /**
     * Rebuilds the concept rows from scratch, so a reload never duplicates them. A null list
     * leaves the container empty.
     */
    private void setConceptList(ComprobanteDetalle detalle) {
        LinearLayout container = findViewById(R.id.ll_bill_concept);
        container.removeAllViews();
        if (detalle.Conceptos == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ComprobanteDetalle.Concepto concepto : detalle.Conceptos) {
            // Inflated against the container to get its layout params, but not attached; addView
            // attaches the row once it is filled.
            View row = inflater.inflate(R.layout.comprobante_concept_concept_item, container, false);
            ((TextView) row.findViewById(R.id.tv_concept_acount)).setText(concepto.Concepto);
            ((TextView) row.findViewById(R.id.tv_concept_amount)).setText(concepto.Importe);
            // A part still to pay shows on its own line.
            boolean pending = concepto.ImportePendiente != null && !concepto.ImportePendiente.isEmpty();
            TextView tvPending = row.findViewById(R.id.tv_concept_pending);
            TextView tvAmountPending = row.findViewById(R.id.tv_amount_pending);
            // Both views are set on every row, so a row without a pending part hides them.
            tvPending.setVisibility(pending ? VISIBLE : GONE);
            tvAmountPending.setVisibility(pending ? VISIBLE : GONE);
            if (pending) {
                // The pendiente string goes in brackets followed by a space, ahead of the pending
                // amount in the next view.
                tvPending.setText(String.format("[%s] ", getResources().getString(R.string.pendiente)));
                tvAmountPending.setText(concepto.ImportePendiente);
            }
            container.addView(row);
        }
    }

    /**
     * A finished payment closes the detail; otherwise it is reloaded. The list hears the result
     * either way.
     */
    @Override
    public void onPaymentFinished(Boolean finished) {
        // finished is unboxed here, so it must not be null. True closes this view's dialog. False
        // swaps in the loading layout and fetches the detail again, so the state and the button
        // reflect what the server now holds.
        if (finished) {
            if (mListener != null) {
                mListener.OnCloseDialog();
            }
        } else {
            removeAllViews();
            inflate(getContext(), R.layout.loading, this);
            getComprobanteDetail();
        }
        // Runs after either branch, so the listener hears every result.
        if (mKineoxListener != null) {
            mKineoxListener.onPaymentFinished(finished);
        }
    }
}
