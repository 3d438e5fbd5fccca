/*
 * Shows a loading layout, fetches the payment detail of the receipt and then swaps in the payment
 * layout. The layout's button asks the server for a gateway and opens it in a nested dialog. That
 * dialog reports back through onPaymentFinished, which forwards the result to this view's own
 * payment listener and then closes this view's dialog. So results travel up from the gateway,
 * through this view, to whoever opened it.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.ComprobanteAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.ComprobanteDetalle;
import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.api.object.PasarelaPagoOnlineKineox;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButtonKineox;
import com.ixvifen.familiasv2.enums.BillStateEnum;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.SPHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Online payment data of one Argentina receipt (comprobante_detail_online_payment); its button opens
 * the Kineox gateway and the result is passed outward.
 */
public class ComprobanteDetailOnlinePayment extends BaseView implements IKineoxListener {

    /**
     * Kept for the gateway request, which happens later, when the button is pressed.
     */
    private final String mComprobanteId;

    public ComprobanteDetailOnlinePayment(Context context, String comprobanteId) {
        super(context);
        // Placeholder until the detail arrives; configView removes it.
        View.inflate(getContext(), R.layout.loading, this);
        mComprobanteId = comprobanteId;
        Calls.getComprobanteDetallePago(getContext(), comprobanteId, new Callback<ComprobanteDetalle>() {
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

    /**
     * Fills the layout from the detail. When Estado is set, the amount field shows it in brackets
     * first: Estado Pendiente and Importe 100,00 give [Pendiente] 100,00. Otherwise the field
     * shows the bare amount.
     */
    public void configView(ComprobanteDetalle detalle) {
        // Clears the loading layout so the detail layout is the only child.
        removeAllViews();
        inflate(getContext(), R.layout.comprobante_detail_online_payment, this);

        ((TextView) findViewById(R.id.tv_id_bill)).setText(getResources().getString(R.string.recibo) + " " + detalle.Numero);
        ((TextView) findViewById(R.id.tv_date_bill)).setText(DateHelper.getDateInText(detalle.Fecha, getContext()));
        ((TextView) findViewById(R.id.tv_money)).setText((detalle.Estado != null) ? "[" + detalle.Estado + "] " + detalle.Importe : detalle.Importe);
        ((TextView) findViewById(R.id.tv_number_account)).setText(detalle.Cuenta);
        ((TextView) findViewById(R.id.payer_name_tv)).setText(detalle.Pagador);
        ((TextView) findViewById(R.id.importe_cantidad_tv)).setText(detalle.Importe);
        // The paying user's name comes from the stored session context. When no context is stored,
        // the field keeps the layout's text.
        Contexto contexto = SPHelper.getInstance(getContext()).getContexto();
        if (contexto != null) {
            ((TextView) findViewById(R.id.paid_by_name_tv)).setText(contexto.Usuario.Nombre);
        }

        // The state derived from EstadoId and Estado picks the colour of the number and the
        // divider, and the two state images.
        BillStateEnum state = ComprobanteAdapter.getState(detalle.EstadoId, detalle.Estado);
        int color = ContextCompat.getColor(getContext(), state.getColor());
        ((TextView) findViewById(R.id.tv_id_bill)).setTextColor(color);
        findViewById(R.id.img_marker).setBackgroundResource(state.getImageDetailMarker());
        findViewById(R.id.img_bill).setBackgroundResource(state.getImageDetail());
        findViewById(R.id.bill_divider).setBackgroundColor(color);

        // The listener is set after inflation, so a second configView call binds it to the new
        // button.
        findViewById(R.id.online_pay_button).setOnClickListener(v -> openPasarela());
    }

    private void openPasarela() {
        // No bank is chosen in this screen, so none is sent.
        Calls.getPasarelaPagoOnlineKineoxAr(getContext(), mComprobanteId, null, new Callback<PasarelaPagoOnlineKineox>() {
            @Override
            public void onResponse(Call<PasarelaPagoOnlineKineox> call, Response<PasarelaPagoOnlineKineox> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The gateway view gets the server's response as it is. Making this view the
                    // dialog's payment listener is what routes the result back here.
                    CustomModalDialogBackButtonKineox dialog = new CustomModalDialogBackButtonKineox(getContext(), new ComprobantePasarelaKineox(getContext(), response.body()));
                    dialog.setDialogTitle(getResources().getString(R.string.pasarela));
                    dialog.setKineoxListener(ComprobanteDetailOnlinePayment.this);
                    dialog.show();
                } else {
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
     * Forwards before closing, so the outer listener hears the result even though this dialog is
     * closing. It runs for any result, true or false.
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
