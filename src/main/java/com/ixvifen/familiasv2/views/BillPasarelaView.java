/*
 * Requests the gateway for the receipt as soon as the view is built. On a successful response with
 * a body, it opens the gateway with the receipt id as the payment id. An error response and a
 * network failure both show the same gateway error alert. The three overrides route the base
 * class's summary, unlock and paid checks to the Spain endpoints.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.PasarelaPagoOnlineKineox;
import com.ixvifen.familiasv2.api.object.ResumenPagoOnlineKineox;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kineox gateway of a Spain receipt: asks the server for the gateway of the receipt, then shows it.
 */
public class BillPasarelaView extends PasarelaKineoxView<ResumenPagoOnlineKineox> {

    public BillPasarelaView(Context context, String reciboId, String importe, boolean isAboutMe) {
        super(context);
        // No payment token is kept by the app, so none is sent.
        Calls.getPasarelaPagoOnlineKineoxEs(getContext(), reciboId, null, new Callback<PasarelaPagoOnlineKineox>() {
            @Override
            public void onResponse(Call<PasarelaPagoOnlineKineox> call, Response<PasarelaPagoOnlineKineox> response) {
                if (response.isSuccessful() && response.body() != null) {
                    openGateway(reciboId, response.body());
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

    @Override
    protected void getResumen(String pagoId, int transaccionId, Callback<ResumenPagoOnlineKineox> callback) {
        Calls.getResumenPagoOnlineKineoxEs(getContext(), pagoId, transaccionId, callback);
    }

    @Override
    protected void unlock(String pagoId, Callback<Boolean> callback) {
        Calls.unlockPagoOnlineKineoxEs(getContext(), pagoId, callback);
    }

    /**
     * Counts the payment as done only when the summary's Pagado flag is true.
     */
    @Override
    protected boolean onResumen(ResumenPagoOnlineKineox resumen) {
        return resumen.Pagado;
    }
}
