/*
 * Shows a loading layout, fetches the charge's online-payment detail for the given imputation id,
 * then replaces the loading layout with the detail: concept, state, period, date, amounts and the
 * payer. The chosen payer is held in mPagador, preset from the detail's default and changed
 * through a pick-list dialog. pay requires a payer and asks the server for a gateway, which opens
 * in a modal dialog with this view as its Kineox listener. When the gateway reports its result,
 * onPaymentFinished forwards it to this view's own Kineox listener and closes this view's dialog.
 */
package com.ixvifen.familiasv2.views;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.api.object.DetalleConceptoPeriodoPagoOnline;
import com.ixvifen.familiasv2.api.object.DetalleConceptoPeriodoPagoOnlineCL;
import com.ixvifen.familiasv2.api.object.PasarelaPagoOnlineKineox;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButtonKineox;
import com.ixvifen.familiasv2.enums.BillStateEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.SPHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Online payment of one Chile charge, as PagoMxDetailOnlinePayment for Mexico: loads the detail,
 * lets the user pick the payer and opens the Kineox gateway, passing its result outward.
 */
public class PagoClDetailOnlinePayment extends BaseView implements IKineoxListener {

    private final String detalleImputacionId;
    private DetalleConceptoPeriodoPagoOnlineCL mDetalle;
    private DetalleConceptoPeriodoPagoOnline.Pagador mPagador;

    public PagoClDetailOnlinePayment(Context context, String imputacionId) {
        super(context);
        View.inflate(getContext(), R.layout.loading, this);
        detalleImputacionId = imputacionId;
        // Starts the fetch at once, after the id it reads has been stored; the loading layout
        // stays until it answers.
        getDetalleConceptoPeriodoPagoOnline();
    }

    public void getDetalleConceptoPeriodoPagoOnline() {
        Calls.getDetalleConceptoPeriodoPagoOnlineCl(getContext(), detalleImputacionId, new Callback<DetalleConceptoPeriodoPagoOnlineCL>() {
            @Override
            public void onResponse(Call<DetalleConceptoPeriodoPagoOnlineCL> call, Response<DetalleConceptoPeriodoPagoOnlineCL> response) {
                // Only a successful answer with a body builds the detail; otherwise, and on a
                // network failure, an error alert appears and the loading layout stays.
                if (response.isSuccessful() && response.body() != null) {
                    mDetalle = response.body();
                    configView();
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_pago);
                }
            }

            @Override
            public void onFailure(Call<DetalleConceptoPeriodoPagoOnlineCL> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_pago);
            }
        });
    }

    public void configView() {
        // Drops the loading layout before inflating the detail.
        removeAllViews();
        View.inflate(getContext(), R.layout.pago_cl_detail_online_payment, this);

        ((TextView) findViewById(R.id.tv_concept)).setText(mDetalle.Concepto);
        ((TextView) findViewById(R.id.tv_state)).setText(String.format(getResources().getString(R.string.acount_brackets_clean), mDetalle.Estado));
        ((TextView) findViewById(R.id.tv_period)).setText(mDetalle.Periodo);
        ((TextView) findViewById(R.id.tv_date_bill)).setText(DateHelper.getDateStick(mDetalle.FechaCargo));
        // Same codes as PagoCLDetailView: 38 asignado, 39 vencido, 41 saldado, 49 en verificacion.
        setState(mDetalle.EstadoId == 38 ? BillStateEnum.ASIGNADO :
                mDetalle.EstadoId == 39 ? BillStateEnum.VENCIDO :
                        mDetalle.EstadoId == 41 ? BillStateEnum.SALDADO :
                                mDetalle.EstadoId == 49 ? BillStateEnum.EN_VERIFICACION :
                                        "ANULADO".equalsIgnoreCase(mDetalle.Estado) ? BillStateEnum.CANCELLED : BillStateEnum.PENDING);
        ((TextView) findViewById(R.id.tv_cargo)).setText(mDetalle.Cargo);
        ((TextView) findViewById(R.id.tv_abono)).setText(mDetalle.Abono);
        ((TextView) findViewById(R.id.tv_saldo)).setText(mDetalle.Saldo);
        ((TextView) findViewById(R.id.monto)).setText(mDetalle.Saldo);

        // The payer line shows the signed-in user's name only when a context is saved.
        Contexto contexto = SPHelper.getInstance(getContext()).getContexto();
        if (contexto != null) {
            ((TextView) findViewById(R.id.payer_name)).setText(contexto.Usuario.Nombre);
        }

        // The default payer is preselected; the last one marked wins, as in Mexico.
        if (mDetalle.Pagadores != null) {
            // With no default marked, mPagador stays null and paying asks the user to pick one
            // first.
            for (DetalleConceptoPeriodoPagoOnline.Pagador pagador : mDetalle.Pagadores) {
                if (pagador.MostrarPorDefecto) {
                    mPagador = pagador;
                    ((TextView) findViewById(R.id.proxy_name)).setText(pagador.Nombre);
                }
            }
        }
        // Tapping the proxy name opens the payer chooser.
        findViewById(R.id.proxy_name).setOnClickListener(v -> choosePagador());

        findViewById(R.id.btn_pay).setOnClickListener(v -> pay());
        // The pay button shows only when the detail allows online payment and the licence grants
        // it; a payable detail without the licence, for example, hides it.
        boolean visible = mDetalle.PermitePagoEnLinea && AuthorizationHelper.hasPermission(getContext(), LicenceEnum.PERMITE_PAGO_ONLINE);
        findViewById(R.id.btn_pay).setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Colours the marker, bill image, divider and concept text by the state. With the chain above,
     * EstadoId 41 gives SALDADO, an unknown id with Estado "anulado" gives CANCELLED, and any
     * other gives PENDING.
     */
    private void setState(BillStateEnum state) {
        int color = ContextCompat.getColor(getContext(), state.getColor());
        findViewById(R.id.img_marker).setBackgroundResource(state.getImageDetailMarker());
        findViewById(R.id.img_bill).setBackgroundResource(state.getImageDetail());
        findViewById(R.id.bill_divider).setBackgroundColor(color);
        ((TextView) findViewById(R.id.tv_concept)).setTextColor(color);
    }

    private void choosePagador() {
        // Does nothing when there are no payers.
        if (mDetalle.Pagadores == null || mDetalle.Pagadores.isEmpty()) {
            return;
        }
        // Names follow the order of Pagadores, so the tapped index maps straight back to its
        // payer.
        CharSequence[] names = mDetalle.Pagadores.stream().map(p -> p.Nombre).toArray(CharSequence[]::new);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.select_payer)
                .setCancelable(true)
                .setItems(names, (dialog, which) -> {
                    mPagador = mDetalle.Pagadores.get(which);
                    ((TextView) findViewById(R.id.proxy_name)).setText(mPagador.Nombre);
                })
                .show();
    }

    private void pay() {
        // A payer is required; the amount sent below is the whole balance, Saldo.
        if (mPagador == null) {
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.select_proxy);
            return;
        }
        Calls.getPasarelaPagoOnlineKineoxCl(getContext(), detalleImputacionId, mPagador.Id, mDetalle.Saldo, new Callback<PasarelaPagoOnlineKineox>() {
            @Override
            public void onResponse(Call<PasarelaPagoOnlineKineox> call, Response<PasarelaPagoOnlineKineox> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The gateway view goes inside a back-button dialog; registering this view as
                    // its Kineox listener routes the result to onPaymentFinished.
                    CustomModalDialogBackButtonKineox dialog = new CustomModalDialogBackButtonKineox(getContext(), new PagoClPasarelaKineox(getContext(), response.body()));
                    dialog.setDialogTitle(getResources().getString(R.string.pasarela));
                    dialog.setKineoxListener(PagoClDetailOnlinePayment.this);
                    dialog.show();
                } else {
                    // A failed or empty gateway answer only shows an error; nothing opens.
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_pasarela);
                }
            }

            @Override
            public void onFailure(Call<PasarelaPagoOnlineKineox> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_pasarela);
            }
        });
    }

    /**
     * Passes the gateway result on to the Kineox listener set on this view, then closes the dialog
     * holding this view; each step is skipped when its listener is unset.
     */
    @Override
    public void onPaymentFinished(Boolean finished) {
        if (mKineoxListener != null) {
            mKineoxListener.onPaymentFinished(finished);
        }
        if (mListener != null) {
            mListener.OnCloseDialog();
        }
    }
}
