/*
 * Plugs the Brazil monthly-fee endpoints into the generic PasarelaKineoxView. The constructor
 * opens the gateway with the order id and the gateway data; getResumen and unlock forward to the
 * Br calls, and onResumen handles each summary. When the summary says paid and the view is still
 * attached, the gateway content is replaced by a result layout and mShowsResult is set. The return
 * value reports whether the fee is paid.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.PasarelaPagoOnlineKineox;
import com.ixvifen.familiasv2.api.object.ResumenMensualidadOnlineKineox;

import retrofit2.Callback;

/**
 * Kineox gateway of a Brazil monthly fee; a paid fee shows its summary (mensualidad_br_online_resume).
 */
public class MensualidadPasarelaKineox extends PasarelaKineoxView<ResumenMensualidadOnlineKineox> {

    public MensualidadPasarelaKineox(Context context, PasarelaPagoOnlineKineox pasarela) {
        super(context);
        openGateway(pasarela.PedidoId, pasarela);
    }

    @Override
    protected void getResumen(String pagoId, int transaccionId, Callback<ResumenMensualidadOnlineKineox> callback) {
        Calls.getResumenPagoOnlineKineoxBr(getContext(), pagoId, transaccionId, callback);
    }

    @Override
    protected void unlock(String pagoId, Callback<Boolean> callback) {
        Calls.unlockPagoOnlineKineoxBr(getContext(), pagoId, callback);
    }

    @Override
    protected boolean onResumen(ResumenMensualidadOnlineKineox r) {
        // Returns Pagado even when detached, so a paid result is still reported although nothing
        // is drawn.
        if (r.Pagado && isAttachedToWindow()) {
            mShowsResult = true;
            // Removing the gateway views leaves the summary layout's ids as the only ones setText
            // can find.
            removeAllViews();
            inflate(getContext(), R.layout.mensualidad_br_online_resume, this);
            // Each summary field is written to its own TextView id in the result layout.
            setText(R.id.payment_result, r.Estado);
            setText(R.id.amount, r.Importe);
            setText(R.id.coin, r.Moneda);
            setText(R.id.date, r.Fecha);
            setText(R.id.identifier, r.TransaccionId);
            setText(R.id.payment_method, r.MedioPago);
            setText(R.id.bank_operation_code, r.CodigoOperacion);
            setText(R.id.provider_identifier, r.IdentificadorProveedor);
            setText(R.id.payer_name, r.Pagador);
            setText(R.id.proxy_name, r.Apoderado);
        }
        return r.Pagado;
    }
}
