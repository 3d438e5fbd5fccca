/*
 * Opens the gateway the caller already fetched, using its PedidoId as the payment id. It routes
 * the base class's summary, unlock and paid checks to the Argentina endpoints.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;

import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.PasarelaPagoOnlineKineox;
import com.ixvifen.familiasv2.api.object.ResumenPagoOnlineKineox;

import retrofit2.Callback;

/**
 * Kineox gateway of an Argentina receipt, opened on the gateway the server handed out.
 */
public class ComprobantePasarelaKineox extends PasarelaKineoxView<ResumenPagoOnlineKineox> {

    public ComprobantePasarelaKineox(Context context, PasarelaPagoOnlineKineox pasarela) {
        super(context);
        // No request is made here, so pasarela must be non-null or this line throws.
        openGateway(pasarela.PedidoId, pasarela);
    }

    @Override
    protected void getResumen(String pagoId, int transaccionId, Callback<ResumenPagoOnlineKineox> callback) {
        Calls.getResumenPagoOnlineKineoxAr(getContext(), pagoId, transaccionId, callback);
    }

    @Override
    protected void unlock(String pagoId, Callback<Boolean> callback) {
        Calls.unlockPagoOnlineKineoxAr(getContext(), pagoId, callback);
    }

    /**
     * Counts the payment as done only when the summary's Pagado flag is true.
     */
    @Override
    protected boolean onResumen(ResumenPagoOnlineKineox resumen) {
        return resumen.Pagado;
    }
}
