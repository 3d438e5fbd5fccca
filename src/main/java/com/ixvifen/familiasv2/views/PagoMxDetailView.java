/*
 * Shows the detail of one payment: a loading layout is inflated, the detail is fetched by the
 * bill's ImputacionId, and configView replaces the spinner with the filled layout. Along the way
 * it colors the view by state and lists one movement per MovimientoId. It can offer a movements
 * dialog and an online-payment button, and it reports the detail as viewed. The online-payment
 * button opens PagoMxDetailOnlinePayment in a modal, with this view as its listener. When payment
 * finishes, the view either closes its host or reloads the same bill, then forwards the result.
 */
package com.ixvifen.familiasv2.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.PagoDetalle;
import com.ixvifen.familiasv2.api.object.Pagos;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.BillStateEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.SortHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagoMxDetailView extends BaseView implements IKineoxListener {

    /**
     * Chooses the title of the online-payment modal.
     */
    Boolean mIsAboutMe;
    /**
     * Kept so the same bill can be fetched again after a payment that does not close the dialog.
     */
    Pagos.Pago bill;
    /**
     * Taken from the fetched detail; the movements dialog and the online-payment view both read it
     * at click time.
     */
    String detalleImputacionId;
    Dialog mMovementDialog;

    public PagoMxDetailView(Context context, Pagos.Pago billParam, Boolean isAboutMe) {
        super(context);
        // The spinner stays until configView runs; on error it stays in place.
        View.inflate(getContext(), R.layout.loading, this);
        mIsAboutMe = isAboutMe;
        bill = billParam;
        getMovimientoDetail(bill);

    }

    public void getMovimientoDetail(Pagos.Pago billParam)
    {
        Calls.getPagoDetalle(getContext(), billParam.ImputacionId, new Callback<PagoDetalle>() {
            @Override
            public void onResponse(Call<PagoDetalle> call, Response<PagoDetalle> response) {
                // A non-success code, a null body or a network failure all show the same error.
                if (response.isSuccessful() && response.body() != null) {
                    configView(response.body());
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
                }
            }

            @Override
            public void onFailure(Call<PagoDetalle> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
            }
        });

    }
    public void configView(PagoDetalle pagoDetalle)
    {
        this.removeAllViews();
        View.inflate(getContext(), R.layout.pago_detail, this);

        LinearLayout listLayout = (LinearLayout) findViewById(R.id.ll_bill_concept);

        setConcept(pagoDetalle);
        setStateText(pagoDetalle);
        setPeriod(pagoDetalle);
        // The date is formatted as text before it is handed to setDate, unlike the online-payment
        // view, which formats inside its own helper.
        setDate(DateHelper.getDateInTextWithoutdayText(pagoDetalle.FechaCargo, getContext()));

        // Must be stored before the click listeners below can fire, because they read this field.
        detalleImputacionId = pagoDetalle.ImputacionId;

        BillStateEnum billState;

        // EstadoId: 35 saldado, 32 asignado, 33 cargado, 36 facturado
        if (pagoDetalle.EstadoId == 35) {
            billState = BillStateEnum.SALDADO;
        } else if (pagoDetalle.EstadoId == 32) {
            billState = BillStateEnum.ASIGNADO;
        } else if (pagoDetalle.EstadoId == 33) {
            billState = BillStateEnum.CARGADO;
        } else if (pagoDetalle.EstadoId == 36) {
            billState = BillStateEnum.FACTURADO;
        } else if (pagoDetalle.Estado.toUpperCase().equalsIgnoreCase("ANULADO")){
            // Reached only when EstadoId matches none of the four ids; an Estado of ANULADO in any
            // letter case gives CANCELLED, and anything else gives PENDING.
            billState = BillStateEnum.CANCELLED;
        } else {
            billState = BillStateEnum.PENDING;
        }

        setState(billState);

        setCharges(pagoDetalle);
        setBillConceptList(pagoDetalle.Movimientos, listLayout);
        setPagoOnline(pagoDetalle.PermitePagoEnLinea && AuthorizationHelper.hasPermission(getContext(), LicenceEnum.PERMITE_PAGO_ONLINE));
        setEstadoIDForAnalytics(pagoDetalle.EstadoId);

        ImageView openMovementsButton = findViewById(R.id.img_open_movements_detail);
        // The icon's visibility and its listener are both gated by MostrarLineasCaptura, so a
        // hidden icon has no handler.
        openMovementsButton.setVisibility(pagoDetalle.MostrarLineasCaptura ? View.VISIBLE : View.GONE);
        if(pagoDetalle.MostrarLineasCaptura) {
            openMovementsButton.setOnClickListener(view -> {
                // Each tap creates a new dialog, and the field keeps only the most recent one.
                mMovementDialog = new MovementDetailView(getContext(), detalleImputacionId);
                mMovementDialog.show();
            });
        }

        // Reports the detail as viewed; both outcomes are ignored, so a failure does not affect
        // the screen.
        Calls.visualizarPago(getContext(), pagoDetalle.ImputacionId, true, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    private void setEstadoIDForAnalytics(int estadoId){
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

    private void setConcept(PagoDetalle pagoDetalle) {
        TextView tvConcept = findViewById(R.id.tv_concept);
        tvConcept.setText(pagoDetalle.Concepto);
    }

    private void setStateText(PagoDetalle pagoDetalle) {
        TextView stateText = findViewById(R.id.tv_state);
        stateText.setText(
                String.format(
                        getContext().getResources()
                                .getString(R.string.acount_brackets_clean),
                        pagoDetalle.Estado));
    }

    private void setPeriod(PagoDetalle pagoDetalle) {
        TextView tvPeriod = findViewById(R.id.tv_period);
        tvPeriod.setText(pagoDetalle.Periodo);
    }

    private void setDate(String date) {
        TextView tvDate = findViewById(R.id.tv_date_bill);
        tvDate.setText(date);
    }

    private void setState(BillStateEnum billState) {

        int color = ContextCompat.getColor(getContext(), billState.getColor());
        findViewById(R.id.img_marker).setBackgroundResource(billState.getImageDetailMarker());
        findViewById(R.id.img_bill).setBackgroundResource(billState.getImageDetail());
        findViewById(R.id.bill_divider).setBackgroundColor(color);
        TextView tvConcept = findViewById(R.id.tv_concept);
        tvConcept.setTextColor(color);
    }

    private void setCharges(PagoDetalle pagoDetalle) {
        TextView tvCargos = findViewById(R.id.tv_cargo);
        tvCargos.setText(pagoDetalle.Cargo);

        TextView tvAbono = findViewById(R.id.tv_abono);
        tvAbono.setText(pagoDetalle.Abono);

        TextView tvSaldo = findViewById(R.id.tv_saldo);
        tvSaldo.setText(pagoDetalle.Saldo);
    }

    private void setBillConceptList(List<PagoDetalle.Movimientos> billConceptList
            , LinearLayout listLayout) {

        // For a null or empty list, the layout's existing children are left untouched.
        if (billConceptList == null || billConceptList.size() <= 0) {
            return;
        }

        // Sorting before grouping makes the LinkedHashMap keep keys in sorted first-appearance
        // order, and makes each group's first item the first one in sorted order.
        SortHelper.sortMovimientos(billConceptList);

        Map<String, List<PagoDetalle.Movimientos>> billConcepts
                = new LinkedHashMap<>();

        for (PagoDetalle.Movimientos item : billConceptList) {

            // Example: ids [A, B, A] for m1, m2 and m3 give A→[m1, m3] and B→[m2], so two rows are
            // shown: m1 and m2.
            List<PagoDetalle.Movimientos> list = billConcepts.get(item.MovimientoId);
            if (list == null) {
                list = new ArrayList<>();
            }

            list.add(item);
            billConcepts.put(item.MovimientoId, list);
        }

        // Clears any earlier rows so a reload does not duplicate them.
        listLayout.removeAllViews();

        // Only the first movement of each MovimientoId is shown
        for (String item : billConcepts.keySet()) {
            if (billConcepts.size() >= 1) {
                listLayout.addView(getBillConceptChild(Objects.requireNonNull(billConcepts.get(item)).get(0)));
            }
        }
    }

    private RelativeLayout getBillConceptChild(PagoDetalle.Movimientos billConcept) {

        LayoutInflater inflater
                = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        RelativeLayout view = (RelativeLayout) inflater
                .inflate(
                        R.layout.pago_concept_item,
                        null);

        TextView textViewDate = view.findViewById(R.id.tv_list_date);
        // The value date uses the same bracket format string as the state text.
        textViewDate.setText(
                String.format(
                        getContext().getResources()
                                .getString(R.string.acount_brackets_clean),
                        DateHelper.getDateStick(billConcept.FechaValor)));
        TextView textViewName = view.findViewById(R.id.tv_list_name);
        textViewName.setText(billConcept.Nombre);
        TextView textViewAmount = view.findViewById(R.id.tv_list_amount);
        textViewAmount.setText(billConcept.Importe);

        return view;
    }

    private boolean isParentActivityDestroyed() {

        boolean destroyed = false;

        if (getContext() != null) {
            if (getContext() instanceof AppCompatActivity) {
                destroyed = ((MainActivity) getContext()).isDestroyed();
            }
        }

        return destroyed;
    }

    private void setPagoOnline(Boolean showButton) {
        // INVISIBLE keeps the button's space in the layout; the listener is attached only when the
        // button is shown.
        if (showButton) {
            findViewById(R.id.online_pay_button).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_online_pay).setOnClickListener(pagoOnlineBtnClick);
        } else {
            findViewById(R.id.online_pay_button).setVisibility(View.INVISIBLE);
        }
    }

    private void closeDialog() {
        if (mListener != null)
            mListener.OnCloseDialog();
    }

    private final View.OnClickListener pagoOnlineBtnClick = view -> {


        CustomModalDialogBackButton modal;
        // Building the online-payment view starts its own detail request immediately.
        modal = new CustomModalDialogBackButton(getContext(), new PagoMxDetailOnlinePayment(getContext(), detalleImputacionId));
        // Registers this view so payment completion comes back to onPaymentFinished.
        modal.setKineoxListener(PagoMxDetailView.this);
        modal.setDialogTitle(getResources().getString(mIsAboutMe ? R.string.mis_pagos : R.string.pagos));
        modal.show();
    };

    @Override
    public void onPaymentFinished(Boolean shouldCloseDialog) {

        // When true, the host closes; when false, the view returns to the spinner and refetches
        // the same bill so it shows the new state. The result is forwarded in both cases.
        if(shouldCloseDialog){
            closeDialog();
        } else{
            this.removeAllViews();
            View.inflate(getContext(), R.layout.loading, this);
            getMovimientoDetail(bill);
        }

        if(mKineoxListener != null){
            mKineoxListener.onPaymentFinished(shouldCloseDialog);
        }

    }
}
