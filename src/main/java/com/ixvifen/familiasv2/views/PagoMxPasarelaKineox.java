/*
 * Mexico version of the Kineox gateway view: it opens the gateway with the order id as bill id and
 * uses the Mexico summary and release calls.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;

import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.PasarelaPagoOnlineKineox;
import com.ixvifen.familiasv2.api.object.ResumenPagoOnlineKineox;

import retrofit2.Callback;

/**
 * Kineox gateway of a Mexico payment, opened on the gateway the server handed out.
 */
public class PagoMxPasarelaKineox extends PasarelaKineoxView<ResumenPagoOnlineKineox> {

    public PagoMxPasarelaKineox(Context context, PasarelaPagoOnlineKineox pasarela) {
        super(context);
        openGateway(pasarela.PedidoId, pasarela);
    }

    @Override
    protected void getResumen(String pagoId, int transaccionId, Callback<ResumenPagoOnlineKineox> callback) {
        Calls.getResumenPagoOnlineKineox(getContext(), pagoId, transaccionId, callback);
    }

    @Override
    protected void unlock(String pagoId, Callback<Boolean> callback) {
        Calls.unlockPagoOnlineKineoxMx(getContext(), pagoId, callback);
    }

    /**
     * No result layout here, so mShowsResult stays false and the dialog closes once the result is
     * known; an unpaid summary leads to a release.
     */
    @Override
    protected boolean onResumen(ResumenPagoOnlineKineox resumen) {
        return resumen.Pagado;
    }
}
