/*
 * Shows the online-payment screen for one imputation id: a loading layout is inflated first, the
 * payment detail is fetched, and on success configView swaps in the detail layout and fills it
 * from mDetalle. The user picks a payer from mDetalle.Pagadores. If a commission is applied, the
 * user must also tick the acceptance box. The pay button then validates these choices and requests
 * gateway data, which opens in a modal with this view as its listener. When the gateway reports
 * completion, the result is forwarded to this view's own listener and the hosting dialog is asked
 * to close.
 */
package com.ixvifen.familiasv2.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.api.object.DetalleConceptoPeriodoPagoOnline;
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

public class PagoMxDetailOnlinePayment extends BaseView implements IKineoxListener {

    /**
     * Commission-acceptance box, read by the pay handler; it stays null until configView has run
     * configCheckBox.
     */
    private CheckBox checkbox;
    /**
     * Set only from a successful response; every set* helper and both click handlers read it, so
     * none of them may run before it is assigned.
     */
    private DetalleConceptoPeriodoPagoOnline mDetalle;
    private String detalleImputacionId;
    /**
     * Payer that will be charged; null until a default payer is found or one is picked in the
     * dialog, and the pay handler refuses to continue while it is null.
     */
    private DetalleConceptoPeriodoPagoOnline.Pagador mPagador;

    /**
     * Built in the same order as mDetalle.Pagadores, so a dialog index maps straight back to the
     * list entry.
     */
    private CharSequence[] pagadoresNames;

    private TextView selectedPagadorTextView;

    public PagoMxDetailOnlinePayment(Context context, String detalleImputacionIdParm) {
        super(context);
        // The spinner layout stays visible until the detail arrives; on any error it is never
        // replaced.
        View.inflate(getContext(), R.layout.loading, this);
        detalleImputacionId = detalleImputacionIdParm;
        // The request starts during construction, so the real content appears asynchronously.
        getDetalleConceptoPeriodoPagoOnline();
    }

    public void getDetalleConceptoPeriodoPagoOnline() {

        Calls.getDetalleConceptoPeriodoPagoOnlineMx(getContext(), detalleImputacionId, new Callback<DetalleConceptoPeriodoPagoOnline>() {
            @Override
            public void onResponse(Call<DetalleConceptoPeriodoPagoOnline> call, Response<DetalleConceptoPeriodoPagoOnline> response) {
                // A non-success code, a null body or a network failure all end in the same generic
                // error, and mDetalle stays unset.
                if (response.isSuccessful() && response.body() != null) {
                    mDetalle = response.body();
                    configView();
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_pago);
                }
            }

            @Override
            public void onFailure(Call<DetalleConceptoPeriodoPagoOnline> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_pago);
            }
        });
    }

    public void configView()
    {
        // Removes the loading layout so that only the detail layout remains as a child.
        this.removeAllViews();
        View.inflate(getContext(), R.layout.pago_detail_online_payment, this);
        setConcept();
        setStateText();
        setPeriod();
        setDate();
        setState();
        setCharges();
        setPayerName();

        // Example: payers named Ana and Luis give ["Ana", "Luis"], and choosing index 1 in the
        // dialog selects Luis.
        pagadoresNames = mDetalle.Pagadores.stream().map(pagador -> pagador.Nombre).toArray(CharSequence[]::new);

        // Must be assigned before setProxyName writes the default payer's name into it.
        selectedPagadorTextView = findViewById(R.id.proxy_name);
        setProxyName();
        setMontos();
        setEstadoIDForAnalytics(mDetalle.EstadoId);
        findViewById(R.id.btn_pay).setOnClickListener(pagarButton);

        // The button is shown only when the server allows online payment and the licence grants
        // PERMITE_PAGO_ONLINE; GONE also frees its layout space.
        boolean visibilidad = mDetalle.PermitePagoEnLinea && AuthorizationHelper.hasPermission(getContext(), LicenceEnum.PERMITE_PAGO_ONLINE);
        findViewById(R.id.btn_pay).setVisibility(visibilidad ? View.VISIBLE : View.GONE);
    }

    private void setEstadoIDForAnalytics(int estadoId){
        // Any state other than the four listed sends no screen event.
        switch(estadoId) {
            case 35:
                sendUniversalAnalytics(getContext(), Screens.RECIBO_SALDADO_MX.getScreenName());
                break;
            case 33:
                sendUniversalAnalytics(getContext(), Screens.RECIBO_CARGADO_MX.getScreenName());
                break;
            case 32:
                sendUniversalAnalytics(getContext(), Screens.RECIBO_ASIGNADO_MX.getScreenName());
                break;
            case 36:
                sendUniversalAnalytics(getContext(), Screens.RECIBO_FACTURADO_MX.getScreenName());
                break;
        }
    }

    private void setConcept() {
        TextView tvConcept = findViewById(R.id.tv_concept);
        tvConcept.setText(mDetalle.Concepto);
    }

    private void setStateText() {
        TextView stateText = findViewById(R.id.tv_state);
        stateText.setText(
                String.format(
                        getContext().getResources()
                                .getString(R.string.acount_brackets_clean),
                        mDetalle.Estado));
    }

    private void setPeriod() {
        TextView tvPeriod = findViewById(R.id.tv_period);
        tvPeriod.setText(mDetalle.Periodo);
    }

    private void setDate() {
        String date = DateHelper.getDateStick(mDetalle.FechaCargo);
        TextView tvDate = findViewById(R.id.tv_date_bill);
        tvDate.setText(date);
    }

    private void setState() {

        BillStateEnum billState;

        // EstadoId: 35 saldado, 32 asignado, 33 cargado, 36 facturado
        if (mDetalle.EstadoId == 35) {
            billState = BillStateEnum.SALDADO;
        } else if (mDetalle.EstadoId == 32) {
            billState = BillStateEnum.ASIGNADO;
        } else if (mDetalle.EstadoId == 33) {
            billState = BillStateEnum.CARGADO;
        } else if (mDetalle.EstadoId == 36) {
            billState = BillStateEnum.FACTURADO;
        } else if (mDetalle.Estado.toUpperCase().equalsIgnoreCase("ANULADO")){
            // Reached only when EstadoId matches none of the four ids and Estado reads ANULADO in
            // any letter case; any other unmatched state becomes PENDING.
            billState = BillStateEnum.CANCELLED;
        } else {
            billState = BillStateEnum.PENDING;
        }

        // One resolved color tints both the divider and the concept text, so they match the
        // state's marker images.
        int color = ContextCompat.getColor(getContext(), billState.getColor());
        findViewById(R.id.img_marker).setBackgroundResource(billState.getImageDetailMarker());
        findViewById(R.id.img_bill).setBackgroundResource(billState.getImageDetail());
        findViewById(R.id.bill_divider).setBackgroundColor(color);
        TextView tvConcept = findViewById(R.id.tv_concept);
        tvConcept.setTextColor(color);

    }

    private void setCharges() {
        TextView tvCargos = findViewById(R.id.tv_cargo);
        // Cargo, Abono and Saldo arrive as display strings and are shown unchanged.
        tvCargos.setText(mDetalle.Cargo);

        TextView tvAbono = findViewById(R.id.tv_abono);
        tvAbono.setText(mDetalle.Abono);

        TextView tvSaldo = findViewById(R.id.tv_saldo);
        tvSaldo.setText(mDetalle.Saldo);
    }

    private void setPayerName() {

        // The payer name comes from the stored user context, not from the response. Example:
        // Nombre Ana, Apellido1 Ruiz, Apellido2 Gil gives "Ana Ruiz Gil" when ordering by name,
        // otherwise "Ruiz Gil, Ana".
        Contexto.Usuario usuario = SPHelper.getInstance(getContext()).getContexto().Usuario;
        String name;

        if(usuario.OrdenarPorNombre) {
            name = usuario.UsuarioNombre + " " + usuario.UsuarioApellido1 + " " + usuario.UsuarioApellido2;
        } else {
            name = usuario.UsuarioApellido1 + " " + usuario.UsuarioApellido2 + ", " + usuario.UsuarioNombre;
        }

        TextView tvPayername = findViewById(R.id.payer_name);
        tvPayername.setText(name);
    }

    private void setProxyName() {

        // The loop does not stop at the first match, so when several payers are marked as default,
        // the last one is selected. When none is marked, mPagador stays null and the text keeps
        // its layout value.
        for(DetalleConceptoPeriodoPagoOnline.Pagador pagador : mDetalle.Pagadores){
            if (pagador.MostrarPorDefecto){
                selectedPagadorTextView.setText(pagador.Nombre);
                mPagador = pagador;
            }
        }
        // The chooser is attached even when no default payer exists, so a payer can still be
        // picked.
        findViewById(R.id.proxy_name).setOnClickListener(proxyNameButton);
    }

    private void setMontos() {
        TextView tvMonto = findViewById(R.id.monto);
        // The amount row shows Saldo, while the total row shows MontoTotal.
        tvMonto.setText(mDetalle.Saldo);

        TextView tvComisionAplicada = findViewById(R.id.commission_applied);
        tvComisionAplicada.setText(mDetalle.ComisionAplicada);

        TextView tvImporteTotal = findViewById(R.id.monto_total);
        tvImporteTotal.setText(mDetalle.MontoTotal);

        // Without a passed-on commission, both rows become INVISIBLE and keep their space in the
        // layout.
        findViewById(R.id.ly_commission).setVisibility(mDetalle.RepercuteComision ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.ly_monto_total).setVisibility(!mDetalle.RepercuteComision ? View.INVISIBLE : View.VISIBLE);
        configCheckBox();
    }

    private void configCheckBox() {
        checkbox = (CheckBox) findViewById(R.id.check_commission);
        // Reset on every build, so acceptance has to be given again after the detail is reloaded.
        checkbox.setChecked(false);
        checkbox.setVisibility(!mDetalle.RepercuteComision ? View.INVISIBLE : View.VISIBLE);
    }

    private final View.OnClickListener proxyNameButton = view -> {

        if(getContext() != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.select_payer);
            builder.setCancelable(true);
            // The selected index is applied to mDetalle.Pagadores, relying on pagadoresNames
            // sharing its order.
            builder.setItems(pagadoresNames, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectedPagadorTextView.setText(mDetalle.Pagadores.get(which).Nombre);
                    mPagador = mDetalle.Pagadores.get(which);
                }
            });
            builder.show();
        }

    };

    private final View.OnClickListener pagarButton = view -> {

        // Checks run in order (payer chosen, payer has a document, commission accepted), and the
        // first failure shows its message and returns without any network call.
        if (mPagador == null) {
            showAlertDialogMessage(
                    getContext().getString(R.string.select_proxy)
            );
            return;
        }

        if (!mPagador.TieneDocumento) {
            showAlertDialogMessage(
                    getContext().getString(R.string.error_no_document_id_mx)
            );
            return;
        }

        // The checkbox matters only when a commission is passed on; otherwise its state is
        // ignored.
        if (mDetalle.RepercuteComision && !checkbox.isChecked()) {
            showAlertDialogMessage(
                    getContext().getString(R.string.error_no_commission_acceptance)
            );
            return;
        }

        // The amount is sent as an unformatted numeric string.
        String saldo = getSaldoSinFormato();


        // Requests the gateway data for this imputation, payer and amount; only a successful
        // response with a body opens the gateway modal.
        Calls.getPasarelaPagoOnlineKineox(getContext(), detalleImputacionId, mPagador.Id, saldo,
                new Callback<PasarelaPagoOnlineKineox>() {
                    @Override
                    public void onResponse(Call<PasarelaPagoOnlineKineox> call, Response<PasarelaPagoOnlineKineox> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            showPagoMxPasarelaKineoxDialog(response);
                        } else {
                            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_pasarela);
                        }
                    }

                    @Override
                    public void onFailure(Call<PasarelaPagoOnlineKineox> call, Throwable t) {
                        AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_pasarela);
                    }
                });
    };

    private void showPagoMxPasarelaKineoxDialog(Response<PasarelaPagoOnlineKineox> response) {

        // The gateway view receives the response body, and registering this view as listener
        // routes the completion through onPaymentFinished.
        CustomModalDialogBackButtonKineox modal = new CustomModalDialogBackButtonKineox(getContext(), new PagoMxPasarelaKineox(getContext(), response.body()));
        modal.setDialogTitle(getResources().getString(R.string.recibos));
        modal.setKineoxListener(this);
        modal.show();
    }

    private String getSaldoSinFormato() {

        // Drops the leading currency symbol and the thousands separators
        String saldo;
        // MontoTotal takes precedence when present, and Saldo is used otherwise. Example:
        // "$1,234.50" becomes "1234.50".
        if (mDetalle.MontoTotal != null) {
            saldo = mDetalle.MontoTotal.substring(1).replaceAll(",", "");
        } else {
            saldo = mDetalle.Saldo.substring(1).replaceAll(",", "");
        }

        return saldo;
    }

    private void showAlertDialogMessage(String msj) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getContext().getString(R.string.aviso));
        builder.setMessage(msj);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel());
        // Not cancelable, so the message can only be dismissed with OK.
        builder.setCancelable(false);
        builder.show();
    }

    private void closeDialog() {
        if (mListener != null)
            mListener.OnCloseDialog();
    }

    @Override
    public void onPaymentFinished(Boolean shouldCloseDialog) {

        if(mKineoxListener != null){
            mKineoxListener.onPaymentFinished(shouldCloseDialog);
        }

        closeDialog();
    }
}
