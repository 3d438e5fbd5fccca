/*
 * Shows the detail of one payment. The constructor inflates a loading layout and requests the
 * detail by ImputacionId. A successful non-empty body replaces that layout with the detail screen;
 * any other outcome only shows an alert. configView fills the text fields, maps EstadoId or the
 * Estado text to a BillStateEnum for the header images and divider, lists one row per distinct
 * movement, sends analytics and reports the payment as viewed. When MostrarLineasCaptura is set,
 * an icon opens a MovementDetailView dialog for the stored ImputacionId.
 */
package com.ixvifen.familiasv2.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.PagoDetalle;
import com.ixvifen.familiasv2.api.object.Pagos;
import com.ixvifen.familiasv2.enums.BillStateEnum;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AnalyticsHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.FirebaseAnalyticsHelper;
import com.ixvifen.familiasv2.utils.SortHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagoDetailView extends BaseView {

    Boolean mIsAboutMe;
    /**
     * Holds the last dialog opened from the movements icon; each tap creates and shows a new one.
     */
    Dialog mMovementDialog;
    /**
     * Copied from the detail in configView so that the icon's click handler opens the dialog for
     * the same payment.
     */
    String detalleImputacionId;

    public PagoDetailView(Context context, Pagos.Pago pago, Boolean isAboutMePayments) {
        super(context);
        inflate(getContext(), R.layout.loading, this);
        mIsAboutMe = isAboutMePayments;
        getMovimientoDetailMX(pago);
    }

    public void getMovimientoDetailMX(Pagos.Pago bill) {
        Calls.getPagoDetalle(
                getContext(),
                bill.ImputacionId,
                new Callback<PagoDetalle>() {
                    @Override
                    public void onResponse(Call<PagoDetalle> call, Response<PagoDetalle> response) {
                        // A failed or empty response keeps the loading layout under the alert, and
                        // so does a network failure below.
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            configView(response.body());
                        } else {
                            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
                        }
                    }

                    @Override
                    public void onFailure(Call<PagoDetalle> call, Throwable t) {
                        AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
                    }
                }

        );
    }

    public void configView(PagoDetalle bill) {
        removeAllViews();
        inflate(getContext(), R.layout.pago_detail, this);
        LinearLayout bill_concepts = findViewById(R.id.ll_bill_concept);

        setConcept(bill);
        setStateText(bill);
        setPeriod(bill);
        setDate(DateHelper.getDateInTextWithoutdayText(bill.FechaCargo, getContext()));
        detalleImputacionId = bill.ImputacionId;

        BillStateEnum billState;
        // The numeric ids take precedence. Only when none of 35, 32, 33 or 36 matches is Estado
        // compared with "ANULADO" ignoring case, which then needs a non-null Estado. Anything else
        // becomes PENDING.
        if (bill.EstadoId == 35) billState = BillStateEnum.SALDADO;
        else if (bill.EstadoId == 32) billState = BillStateEnum.ASIGNADO;
        else if (bill.EstadoId == 33) billState = BillStateEnum.CARGADO;
        else if (bill.EstadoId == 36) billState = BillStateEnum.FACTURADO;
        else if (bill.Estado.toUpperCase().equalsIgnoreCase("ANULADO")) billState = BillStateEnum.CANCELLED;
        else billState = BillStateEnum.PENDING;

        setState(billState);
        setCharges(bill);
        setBillConceptList(bill.Movimientos, bill_concepts);

        setEstadoIDForAnalytics(bill.EstadoId);

        ImageView imgView = findViewById(R.id.img_open_movements_detail);
        // When the flag is false, the icon is hidden and gets no click listener.
        imgView.setVisibility(bill.MostrarLineasCaptura ? VISIBLE : GONE);
        if (bill.MostrarLineasCaptura) {
            imgView.setOnClickListener(v -> {
                mMovementDialog = new MovementDetailView(getContext(), detalleImputacionId);
                mMovementDialog.show();
            });
        }

        // Reports the payment as viewed; both callbacks ignore the outcome.
        Calls.visualizarPago(getContext(), bill.ImputacionId, true, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Only the four numeric states send an event; CANCELLED and PENDING payments send none.
     */
    private void setEstadoIDForAnalytics(int estadoID) {
        switch (estadoID) {
            case 32:
                sendUniversalAnalytics("Recibo_asignado_MX");
                break;
            case 33:
                sendUniversalAnalytics("Recibo_cargado_MX");
                break;
            case 35:
                sendUniversalAnalytics("Recibo_saldado_MX");
                break;
            case 36:
                sendUniversalAnalytics("Recibo_facturado_MX");
                break;
        }
    }

    private void setConcept(PagoDetalle bill) {
        ((TextView) findViewById(R.id.tv_concept)).setText(bill.Concepto);
    }

    /**
     * The acount_brackets_clean resource is used as a format string with Estado as its argument.
     */
    private void setStateText(PagoDetalle bill) {
        String s = getContext().getResources().getString(R.string.acount_brackets_clean);
        ((TextView) findViewById(R.id.tv_state)).setText(String.format(s, bill.Estado));
    }

    private void setPeriod(PagoDetalle bill) {
        ((TextView) findViewById(R.id.tv_period)).setText(bill.Periodo);
    }

    private void setDate(String date) {
        ((TextView) findViewById(R.id.tv_date_bill)).setText(date);
    }

    /**
     * Changes only the marker, the bill picture and the divider; no text colour follows the state.
     */
    private void setState(BillStateEnum state) {
        int col = ContextCompat.getColor(getContext(), state.getColor());
        (findViewById(R.id.img_marker)).setBackgroundResource(state.getImageDetailMarker());
        (findViewById(R.id.img_bill)).setBackgroundResource(state.getImageDetail());
        (findViewById(R.id.bill_divider)).setBackgroundColor(col);
    }

    private void setCharges(PagoDetalle bill) {
        ((TextView) findViewById(R.id.tv_cargo)).setText(bill.Cargo);
        ((TextView) findViewById(R.id.tv_abono)).setText(bill.Abono);
        ((TextView) findViewById(R.id.tv_saldo)).setText(bill.Saldo);
    }

    /**
     * After sorting, lines are grouped by MovimientoId, and only the first line of each group gets
     * a row. For example, lines with ids 7, 7, 9 produce two rows, the first taken from the
     * earlier id-7 line.
     */
    private void setBillConceptList(List<PagoDetalle.Movimientos> lineas, LinearLayout bill_concepts) {
        //Si no hay conceptos de recibo no se muestra nada
        if (lineas != null && lineas.size() > 0) {

            SortHelper.sortMovimientos(lineas);
            LinkedHashMap<String, List<PagoDetalle.Movimientos>> lineasMap = new LinkedHashMap<>();

            for (PagoDetalle.Movimientos linea : lineas) {
                List<PagoDetalle.Movimientos> movimientos = lineasMap.get(linea.MovimientoId);
                if (movimientos == null) {
                    movimientos = new ArrayList<>();
                }
                movimientos.add(linea);
                lineasMap.put(linea.MovimientoId, movimientos);
            }

            bill_concepts.removeAllViews();
            for (String movimientoId : lineasMap.keySet()) {
                if (lineasMap.size() >= 1) {
                    bill_concepts.addView(getBillConceptChild(Objects.requireNonNull(lineasMap.get(movimientoId)).get(0)));
                }
            }
        }
    }

    /**
     * The row date is FechaValor passed through DateHelper.getDateStick and then put into the same
     * bracket format string; the name and amount are copied as they are.
     */
    private RelativeLayout getBillConceptChild(PagoDetalle.Movimientos linea) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout child = (RelativeLayout) inflater.inflate(R.layout.pago_concept_item, null);

        String s = getContext().getResources().getString(R.string.acount_brackets_clean);
        ((TextView) child.findViewById(R.id.tv_list_date)).setText(String.format(s, DateHelper.getDateStick(linea.FechaValor)));

        ((TextView) child.findViewById(R.id.tv_list_name)).setText(linea.Nombre);
        ((TextView) child.findViewById(R.id.tv_list_amount)).setText(linea.Importe);

        return child;
    }

    /**
     * The Firebase call casts the context to Activity, so this view must be created with an
     * Activity context.
     */
    private void sendUniversalAnalytics(String name) {

        Context context = getContext();

        AnalyticsHelper analyticsHelper = new AnalyticsHelper();
        analyticsHelper.sendAnalytics(context, "screenview", name, "", "");

        //Firebase Analytics
        FirebaseAnalyticsHelper.getInstance(getContext());
        FirebaseAnalyticsHelper.trackScreen((Activity) context, name);
    }

    /**
     * Returns false for contexts that are not an AppCompatActivity; an AppCompatActivity context
     * must also be a MainActivity for the cast.
     */
    private boolean isParentActivityDestroyed() {

        if (getContext() != null && getContext() instanceof AppCompatActivity) {
            return ((MainActivity) getContext()).isDestroyed();
        }

        return false;
    }

}
