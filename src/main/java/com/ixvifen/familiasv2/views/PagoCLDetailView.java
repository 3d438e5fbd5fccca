/*
 * Shows the detail of one payment bill. A loading layout is inflated first, the detail is fetched
 * by ImputacionId, and then configView swaps in the filled detail layout. Online payment opens a
 * modal dialog with this view as its payment listener. When a payment fails, or the error dialog
 * is acknowledged, the view returns to the loading layout and fetches the detail again. When a
 * payment succeeds, the parent dialog is closed. In both cases the result is forwarded to
 * mKineoxListener.
 */
package com.ixvifen.familiasv2.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.api.object.PagoCLDetalle;
import com.ixvifen.familiasv2.api.object.PagosCL;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.BillStateEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.utils.SortHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagoCLDetailView extends BaseView implements IKineoxListener {

    /**
     * The summary bill is kept so that onPaymentFinished can fetch its detail again. mIsAboutMe
     * chooses the payment dialog's title.
     */
    PagosCL.Pago bill;
    Dialog mMovementDialog;
    Boolean mIsAboutMe;
    /**
     * Set in configView from the fetched detail. The online pay button is wired only in
     * configView, so this id is already set when the button is clicked.
     */
    String detalleImputacionId;

    /**
     * The loading layout stays visible until getMovimientoDetailCL gets a response.
     */
    public PagoCLDetailView(Context context, PagosCL.Pago pago, Boolean isAboutMe) {
        super(context);
        View.inflate(getContext(), R.layout.loading, this);
        mIsAboutMe = isAboutMe;
        bill = pago;
        getMovimientoDetailCL(pago);
    }

    /**
     * A successful response with a body replaces the loading layout through configView. An error
     * status, an empty body or a network failure shows a general alert instead, and the loading
     * layout stays in place.
     */
    public void getMovimientoDetailCL(PagosCL.Pago pago) {
        Calls.getPagoDetalleCL(getContext(), pago.ImputacionId, new Callback<PagoCLDetalle>() {
            @Override
            public void onResponse(Call<PagoCLDetalle> call, Response<PagoCLDetalle> response) {
                if (response.isSuccessful() && response.body() != null) {
                    configView(response.body());
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(
                            getContext(),
                            R.string.error_detalle_recibos);
                }
            }

            @Override
            public void onFailure(Call<PagoCLDetalle> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(
                        getContext(),
                        R.string.error_detalle_recibos);
            }
        });
    }

    /**
     * Clears the loading layout before inflating the detail layout. The setters below find their
     * views in this new layout, so inflation must come first.
     */
    public void configView(PagoCLDetalle detailBill) {
        removeAllViews();
        View.inflate(getContext(), R.layout.pago_cl_detail, this);
        LinearLayout ll_bill_concept = findViewById(R.id.ll_bill_concept);
        setConcept(detailBill);
        setStateText(detailBill);
        setPeriod(detailBill);
        setDate(DateHelper.getDateStick(detailBill.FechaCargo));
        detalleImputacionId = detailBill.ImputacionId;
        // Maps EstadoId to a state: 38 gives ASIGNADO, 39 VENCIDO, 41 SALDADO and 49
        // EN_VERIFICACION. Any other id gives CANCELLED when Estado reads "ANULADO" in any case,
        // and PENDING otherwise. setStateText repeats this mapping, so the two must be changed
        // together.
        setState(detailBill.EstadoId ==38 ? BillStateEnum.ASIGNADO :
                detailBill.EstadoId == 39 ? BillStateEnum.VENCIDO :
                        detailBill.EstadoId == 41 ? BillStateEnum.SALDADO :
                                detailBill.EstadoId == 49 ? BillStateEnum.EN_VERIFICACION :
                                        detailBill.Estado.toUpperCase().equalsIgnoreCase("ANULADO") ? BillStateEnum.CANCELLED : BillStateEnum.PENDING);
        setCharges(detailBill);

        List<PagoCLDetalle.Movimientos> billConcepts = detailBill.Movimientos;

        // The movement list is filled into ll_bill_concept, which was looked up after the detail
        // layout was inflated.
        setBillConceptList(billConcepts, ll_bill_concept);
        /**
         * Establece si el cargo tiene la opcion de pago Online
         * */
        setPagoOnline(detailBill.PermitePagoOnline && AuthorizationHelper.hasPermission(getContext(), LicenceEnum.PERMITE_PAGO_ONLINE));
        // Sends an analytics screen for the four mapped state ids only. Other states send nothing.
        setEstadoIDForAnalytics(detailBill.EstadoId);

        // Calls visualizarPagoCL with the flag true each time the detail is shown. Both callbacks
        // are empty, so a failure here leaves the screen unchanged.
        Calls.visualizarPagoCL(getContext(), detailBill.ImputacionId,true, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {}

            @Override
            public void onFailure(Call<Void> call, Throwable t) {}
        });
    }

    private void setEstadoIDForAnalytics(int estadoId) {

        switch (estadoId) {
            case 38:
                sendUniversalAnalytics(getContext(), Screens.RECIBO_ASIGNADO_CL.getScreenName());
                break;

            case 39:
                sendUniversalAnalytics(getContext(), Screens.RECIBO_VENCIDO_CL.getScreenName());
                break;

            case 41:
                sendUniversalAnalytics(getContext(), Screens.RECIBO_SALDADO_CL.getScreenName());
                break;

            case 49:
                sendUniversalAnalytics(getContext(), Screens.RECIBO_EN_VERIFICACION_CL.getScreenName());
                break;

        }
    }

    private void setConcept(PagoCLDetalle detailBill) {
        ((TextView) findViewById(R.id.tv_concept)).setText(detailBill.Concepto);
    }

    /**
     * Writes the state text in the acount_brackets_clean format. The four mapped states use their
     * own string resources. The default branch shows "ANULADO" for cancelled bills and the raw
     * Estado text for pending ones.
     */
    private void setStateText(PagoCLDetalle detailBill) {
        BillStateEnum billEnum = detailBill.EstadoId == 38 ? BillStateEnum.ASIGNADO :
                detailBill.EstadoId == 39 ? BillStateEnum.VENCIDO :
                        detailBill.EstadoId == 41 ? BillStateEnum.SALDADO :
                                detailBill.EstadoId == 49 ? BillStateEnum.EN_VERIFICACION :
                                        detailBill.Estado.toUpperCase().equalsIgnoreCase("ANULADO") ? BillStateEnum.CANCELLED : BillStateEnum.PENDING;
        switch (billEnum) {
            case ASIGNADO:
                ((TextView) findViewById(R.id.tv_state)).setText(String.format(getContext().getResources().getString(R.string.acount_brackets_clean), getResources().getString(R.string.asignado)));
                break;
            case VENCIDO:
                ((TextView) findViewById(R.id.tv_state)).setText(String.format(getResources().getString(R.string.acount_brackets_clean), getResources().getString(R.string.vencido)));
                break;
            case SALDADO:
                ((TextView) findViewById(R.id.tv_state)).setText(String.format(getResources().getString(R.string.acount_brackets_clean), getResources().getString(R.string.saldado)));
                break;
            case EN_VERIFICACION:
                ((TextView) findViewById(R.id.tv_state)).setText(String.format(getResources().getString(R.string.acount_brackets_clean), getResources().getString(R.string.en_verificacion)));
                break;
            // Both CANCELLED and PENDING end up here; a pending payment keeps its own state text.
            default:
                ((TextView) findViewById(R.id.tv_state)).setText(String.format(getResources().getString(R.string.acount_brackets_clean), billEnum == BillStateEnum.CANCELLED ? "ANULADO" : detailBill.Estado));
                break;
        }
    }

    private void setPeriod(PagoCLDetalle detailBill) {
        ((TextView) findViewById(R.id.tv_period)).setText(detailBill.Periodo);
    }

    private void setDate(String date) {
        ((TextView) findViewById(R.id.tv_date_bill)).setText(date);
    }

    /**
     * The state's colour is used for both the divider and the concept text, and the state also
     * supplies the marker and bill images.
     */
    private void setState(BillStateEnum state) {

        int color = ContextCompat.getColor(getContext(), state.getColor());

        findViewById(R.id.img_marker).setBackgroundResource(state.getImageDetailMarker());
        findViewById(R.id.img_bill).setBackgroundResource(state.getImageDetail());
        findViewById(R.id.bill_divider).setBackgroundColor(color);
        ((TextView) findViewById(R.id.tv_concept)).setTextColor(color);
    }

    private void setCharges(PagoCLDetalle detailBill) {
        ((TextView) findViewById(R.id.tv_cargo)).setText(detailBill.Cargo);
        ((TextView) findViewById(R.id.tv_abono)).setText(detailBill.Abono);
        ((TextView) findViewById(R.id.tv_saldo)).setText(detailBill.Saldo);
    }

    /**
     * Nothing changes when the list is null or empty. The container then keeps whatever the
     * inflated layout already holds.
     */
    private void setBillConceptList(List<PagoCLDetalle.Movimientos> billConcepts, LinearLayout linearLayoutContainer) {

        if (billConcepts != null && billConcepts.size() > 0) {
            // The list is sorted in place first, so the first entry of each group below is the
            // first entry in sorted order.
            SortHelper.sortMovimientosCL(billConcepts);
            // A LinkedHashMap groups the movements by MovimientoId while keeping the order in
            // which each id first appears.
            Map<String, List<PagoCLDetalle.Movimientos>> map = new LinkedHashMap<>();
            for (PagoCLDetalle.Movimientos concept : billConcepts) {
                List<PagoCLDetalle.Movimientos> tmp;
                tmp = map.get(concept.MovimientoId);
                if (tmp == null) {
                    tmp = new ArrayList<>();
                }
                tmp.add(concept);
                map.put(concept.MovimientoId, tmp);
            }

            // Only one row is added per MovimientoId, holding the first movement of that group.
            // For example, sorted movements A(id 1), B(id 1) and C(id 2) produce two rows, A and
            // C.
            linearLayoutContainer.removeAllViews();
            for (String key : map.keySet()) {
                int size = map.size();

                if (size >= 1) {
                    linearLayoutContainer.addView(getBillConceptChild(Objects.requireNonNull(map.get(key)).get(0)));
                }

            }
        }

    }

    /**
     * Inflates one row without a parent and fills it with the value date in brackets, the name and
     * the amount. The caller then adds the row to the container.
     */
    private RelativeLayout getBillConceptChild(PagoCLDetalle.Movimientos c) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.pago_concept_cl_item, null);
        ((TextView) layout.findViewById(R.id.tv_list_date)).setText(String.format(getContext().getResources().getString(R.string.acount_brackets_clean), DateHelper.getDateStick(c.FechaValor)));
        ((TextView) layout.findViewById(R.id.tv_list_name)).setText(c.Nombre);
        ((TextView) layout.findViewById(R.id.tv_list_amount)).setText(c.Importe);
        return layout;
    }

    /**
     * The click listener is attached only when online payment is allowed. This requires both
     * PermitePagoOnline and the PERMITE_PAGO_ONLINE licence.
     */
    private void setPagoOnline(Boolean pagoOnline){
        if(pagoOnline){
            findViewById(R.id.online_pay_button).setVisibility(VISIBLE);
            findViewById(R.id.btn_online_pay).setOnClickListener(pagoOnlineBtnClick);
        }else {
            // INVISIBLE hides the button but keeps its space in the layout.
            findViewById(R.id.online_pay_button).setVisibility(INVISIBLE);
        }
    }

    /**
     * Muestra un mensaje de error y, al aceptarlo, recarga el detalle del pago
     */
    private void showErrorMessage(final Context context, final int errorMessage) {
        // Nothing is shown unless the context is an Activity. The dialog is built on the UI
        // thread.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setMessage(errorMessage);
                alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        dialog.dismiss();
                        // Acknowledging the error takes the failure path, so the view reloads the
                        // detail and reports false to mKineoxListener.
                        onPaymentFinished(false);
                    }
                });
                alert.setCancelable(false);
                alert.show();
            });
        }
    }

    /**
     * Comprueba si la actividad que hospeda esta vista ha sido destruida
     */
    private boolean isParentActivityDestroyed() {
        return getContext() != null && getContext() instanceof AppCompatActivity && (((MainActivity) getContext()).isDestroyed());
    }

    /**
     * Cierra el diálogo cuando el proveedor de pago notifica el resultado del pago
     */
    private void closeDialog() {
        // Closing is delegated to mListener, and the call is skipped when no listener is set.
        if (mListener != null) mListener.OnCloseDialog();
    }

    /**
     * A success closes the dialog. A failure shows the loading layout again and fetches the detail
     * again. Either way, the outcome is then passed on to mKineoxListener.
     */
    @Override
    public void onPaymentFinished(Boolean success) {
        if(success){
            closeDialog();
        } else {

            //Reseteamos la vista del movimiento
            removeAllViews();
            View.inflate(getContext(), R.layout.loading, this);

            //Obtenemos los datos de nuevo de la api
            getMovimientoDetailCL(bill);

        }
        if (mKineoxListener != null) mKineoxListener.onPaymentFinished(success);
    }

    private final View.OnClickListener pagoOnlineBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Context context = getContext();
            Contexto contexto = SPHelper.getInstance(context).getContexto();

            // A blank or whitespace-only email, such as "  ", blocks payment with an error. If no
            // Contexto is stored, the check is skipped and the payment dialog opens.
            if(contexto != null && (contexto.Usuario.Email == null || contexto.Usuario.Email.trim().isEmpty())){
                showErrorMessage(
                        context,
                        R.string.error_no_email_id_cl);
            }else{
                // The payment content is keyed by the ImputacionId from the fetched detail, and
                // the dialog's title depends on mIsAboutMe.
                CustomModalDialogBackButton modalDialog = new CustomModalDialogBackButton(getContext(), new PagoClDetailOnlinePayment(getContext(),detalleImputacionId));
                modalDialog.setDialogTitle(mIsAboutMe ? getResources().getString(R.string.mis_pagos) : getResources().getString(R.string.pagos));
                // Registering this view as the listener means the payment outcome comes back to
                // onPaymentFinished.
                modalDialog.setKineoxListener(PagoCLDetailView.this);
                modalDialog.show();
            }
        }
    };
}
