/*
 * Shows the online-payment details of one monthly bill and starts its payment. The constructor
 * shows a loading layout and requests the detail by id. On success, configView swaps in the detail
 * layout, fills the texts and stores the detail and its total for the pay button. The pay button
 * asks for a payment gateway and opens it in a modal dialog with this view as its listener. When
 * that dialog reports a finished payment, the view passes it on to its own listener and then asks
 * to be closed.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.DetalleMensualidadPagoOnline;
import com.ixvifen.familiasv2.api.object.PasarelaPagoOnlineKineox;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButtonKineox;
import com.ixvifen.familiasv2.enums.MensualidadesBRStateEnum;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MensualidadDetailOnlinePayment extends BaseView implements IKineoxListener {

    /**
     * Set from ImporteTotal in configView and sent as the amount when paying; it stays null until
     * a detail has loaded.
     */
    private String saldo;

    /**
     * The constructor takes a Boolean that is unboxed into this field, so passing null throws
     * NullPointerException.
     */
    private final boolean mIsAboutMe;
    private final String mensualidadId;
    private DetalleMensualidadPagoOnline detalleMensualidadPagoOnline;

    public MensualidadDetailOnlinePayment(Context context, String mensualidadId, Boolean isAboutMe) {
        super(context);
        inflate(getContext(), R.layout.loading, this);

        this.mIsAboutMe = isAboutMe;
        this.mensualidadId = mensualidadId;

        // The request starts during construction, and the view keeps the loading layout until the
        // callback arrives.
        getDetalleMensualidadPagoOnline();
    }

    public void getDetalleMensualidadPagoOnline() {
        Calls.getDetalleMensualidadPagoOnline(getContext(), mensualidadId, new Callback<DetalleMensualidadPagoOnline>() {

            @Override
            public void onResponse(Call<DetalleMensualidadPagoOnline> call, Response<DetalleMensualidadPagoOnline> response) {
                // A successful response can still have an empty body. Both error paths show the
                // same alert and leave the loading layout in place.
                if (response.isSuccessful() && response.body() != null) {
                    configView(response.body());
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
                }
            }

            @Override
            public void onFailure(Call<DetalleMensualidadPagoOnline> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
            }
        });
    }

    public void configView(DetalleMensualidadPagoOnline d) {
        // The loading layout must be removed first, or the detail layout would be stacked after
        // it.
        removeAllViews();

        inflate(getContext(), R.layout.mensualidad_br_detail_online_payment, this);

        // Stored before the setters below, because setAmount, setStateAndDate and setIdentifier
        // read this field rather than take a parameter.
        detalleMensualidadPagoOnline = d;

        setAmount();
        setStateAndDate();
        setIdentifier();

        saldo = d.ImporteTotal;

        MensualidadesBRStateEnum estado;

        // EstadoId 63 maps to ABERTA, 64 to COBEXTERNA, and 66 or 68 to PAGA; any other id falls
        // back to ABERTA.
        if (d.EstadoId == 63) {
            estado = MensualidadesBRStateEnum.ABERTA;
        } else if (d.EstadoId == 64) {
            estado = MensualidadesBRStateEnum.COBEXTERNA;
        } else if (d.EstadoId == 66) {
            estado = MensualidadesBRStateEnum.PAGA;
        } else if (d.EstadoId == 68) {
            estado = MensualidadesBRStateEnum.PAGA;
        } else {
            estado = MensualidadesBRStateEnum.ABERTA;
        }

        // An overdue bill shows VENCIDA unless it is PAGA. For example, EstadoId 64 with Vencida
        // true shows VENCIDA, while 68 with Vencida true stays PAGA.
        setState((d.Vencida && estado != MensualidadesBRStateEnum.PAGA) ? MensualidadesBRStateEnum.VENCIDA : estado);

        setPayMadeByName(d.UsuarioNombre);
        setPayerName(d.PagadorNombre);
        setJurosMultas(d.JurosMulta);
        setTotal(d.ImporteTotal);

        // The button exists only in the detail layout, so it can only be clicked after
        // detalleMensualidadPagoOnline and saldo have been set above.
        findViewById(R.id.btn_pay).setOnClickListener(pagarButton);

        setEstadoIDForAnalytics(d.EstadoId);

        // Records that the bill was viewed; both callbacks are empty, so the outcome is ignored.
        Calls.visualizarMensualidad(getContext(), mIsAboutMe, d.Id, true, new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }
        });

    }

    private final OnClickListener pagarButton = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends the detail's Id, its PagadorId and saldo. A successful body opens the gateway
            // dialog; anything else shows the gateway error alert.
            Calls.getPasarelaPagoOnlineKineoxBr(getContext(),
                    detalleMensualidadPagoOnline.Id,
                    detalleMensualidadPagoOnline.PagadorId,
                    saldo,
                    new Callback<PasarelaPagoOnlineKineox>() {
                        @Override
                        public void onResponse(Call<PasarelaPagoOnlineKineox> call, Response<PasarelaPagoOnlineKineox> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                showMensualidadPasarelaKineoxDialog(response);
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
    };

    private void setAmount() {
        // Builds "[Estado] Importe"; for example, Estado "X" and Importe "10,00" give "[X] 10,00".
        String concatena = "[" + detalleMensualidadPagoOnline.Estado + "] " + detalleMensualidadPagoOnline.Importe;

        TextView tv = findViewById(R.id.tv_state_bill);
        tv.setText(concatena);

    }

    private void setStateAndDate() {
        // Same bracketed prefix, followed by the due date FechaVencimiento.
        String concatena = "[" + detalleMensualidadPagoOnline.Estado + "] " + detalleMensualidadPagoOnline.FechaVencimiento;


        TextView tv = findViewById(R.id.tv_date_bill);
        tv.setText(concatena);

    }

    private void setIdentifier() {

            // Builds "<recibo text> IdSecuencial - <parcela text> Parcela" from two string
            // resources.
            String idSec = getContext().getResources().getString(R.string.recibo) + " " + detalleMensualidadPagoOnline.IdSecuencial;
            String parcela = getContext().getResources().getString(R.string.parcela) + " " + detalleMensualidadPagoOnline.Parcela;

            String concatenacion = idSec + " - " + parcela;

            TextView tv = findViewById(R.id.tv_id_bill);
            tv.setText(concatenacion);

    }

    /**
     * One enum value supplies the color used for the id text and the divider, plus both background
     * images.
     */
    private void setState(MensualidadesBRStateEnum estado) {
        int color = ContextCompat.getColor(getContext(), estado.getColor());
        TextView tv = findViewById(R.id.tv_id_bill);
        tv.setTextColor(color);

        View vw = findViewById(R.id.img_marker);
        vw.setBackgroundResource(estado.getImageDetailMarker());

        vw = findViewById(R.id.img_bill);
        vw.setBackgroundResource(estado.getImageDetail());

        vw = findViewById(R.id.bill_divider);
        vw.setBackgroundColor(color);
    }

    private void setEstadoIDForAnalytics(int estadoId) {
        // Only ids 63, 64, 66 and 68 send a screen; other ids send nothing, even though configView
        // shows them as ABERTA.
        switch (estadoId) {
            case 63:
            case 64:
                sendUniversalAnalytics(Screens.RECIBO_PENDIENTE.getScreenName());
                break;
            case 66:
            case 68:
                sendUniversalAnalytics(Screens.RECIBO_PAGADO.getScreenName());
                break;
        }
    }

    private void sendUniversalAnalytics(String screenName) {
        // The same screen name is passed as both arguments.
        AnalyticsManager.Companion.getInstance().setScreenName(getContext(), screenName, screenName);
    }

    private void setPayMadeByName(String usuarioNombre) {
        TextView tv = findViewById(R.id.payer_name);
        tv.setText(usuarioNombre);
    }

    private void setPayerName(String pagadorNombre) {
        TextView tv = findViewById(R.id.pagador_name);
        tv.setText(pagadorNombre);
    }

    private void setJurosMultas(String jurosMulta) {
        TextView tv = findViewById(R.id.juros_mas_multas);
        // The amount string is only prefixed with "R$" and not reformatted.
        tv.setText("R$" + jurosMulta);
    }

    private void setTotal(String importe) {
        TextView tv = findViewById(R.id.importe_total_a_pagar);
        tv.setText("R$" + importe);
    }

    private void showMensualidadPasarelaKineoxDialog(Response<PasarelaPagoOnlineKineox> response) {
        // The dialog hosts a new gateway view built from the response body. Registering this view
        // as its listener routes the payment result to onPaymentFinished.
        CustomModalDialogBackButtonKineox dialog = new CustomModalDialogBackButtonKineox(getContext(), new MensualidadPasarelaKineox(getContext(), response.body()));
        dialog.setDialogTitle(getResources().getString(R.string.pasarela));
        dialog.setKineoxListener(this);
        dialog.show();
    }

    @Override
    public void onPaymentFinished(Boolean isCreditCardPayment) {
        if (mKineoxListener != null) {
            mKineoxListener.onPaymentFinished(isCreditCardPayment);
        }

        closeDialog();
    }

    private void closeDialog() {
        if (mListener != null) {
            mListener.OnCloseDialog();
        }
    }
}
