/*
 * Shows the online-payment detail of one bill. It starts with a loading layout, requests the
 * payment detail for the bill id, and on success replaces the loading layout with the payment
 * layout. That layout is filled from two sources: the fetched payment detail supplies the amount,
 * payer and ordering-party fields, and the bill detail passed in by the caller supplies the
 * identifier and the state colours. The pay button opens a gateway view in a modal dialog with
 * this view as its payment listener. When the gateway reports a result, it is passed on to this
 * view's own listener and the dialog-closing listener is called.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.DetalleBillPagoOnline;
import com.ixvifen.familiasv2.api.object.ReciboDetalle;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButtonKineox;
import com.ixvifen.familiasv2.enums.BillStateEnum;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.SPHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillDetailPaymentView extends BaseView implements View.OnClickListener, IKineoxListener {

    /**
     * Set only in configView after a successful fetch; onClick reads it, and the pay button gets
     * its listener in the same method, so a click always finds it set.
     */
    private DetalleBillPagoOnline detalleBillPagoOnline;
    private final boolean mIsAboutMe;
    private final String billId;
    private final ReciboDetalle detalleBill;

    public BillDetailPaymentView(Context context, String billId, Boolean isAboutMe, ReciboDetalle detalleBill) {
        super(context);
        // The loading layout stays until configView replaces it; on an error it is never replaced.
        inflate(getContext(), R.layout.loading, this);
        mIsAboutMe = isAboutMe;
        this.billId = billId;
        this.detalleBill = detalleBill;
        // The request starts from the constructor, so the view fills itself asynchronously after
        // creation.
        getDetalleBillPagoOnline();
    }

    public void getDetalleBillPagoOnline() {
        Calls.getDetalleBillPagoOnline(getContext(), billId, new Callback<DetalleBillPagoOnline>() {
            @Override
            public void onResponse(Call<DetalleBillPagoOnline> call, Response<DetalleBillPagoOnline> response) {
                // A 2xx answer with an empty body counts as an error.
                if(response.isSuccessful() && response.body() != null){
                    configView(response.body());
                }
                else{
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
                }
            }

            @Override
            public void onFailure(Call<DetalleBillPagoOnline> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
            }
        });
    }

    public void configView(DetalleBillPagoOnline detalleBillPagoOnline){
        // The loading layout is removed first; without this both layouts would be stacked in this
        // view.
        removeAllViews();
        inflate(getContext(), R.layout.bill_detail_online_payment, this);

        // The interest and penalties row is hidden in every case in this view.
        findViewById(R.id.juros_multas_LL).setVisibility(GONE);

        // Stored before the setters below, because setAmount, setPayerName and setImporte read the
        // field and not the parameter.
        this.detalleBillPagoOnline = detalleBillPagoOnline;

        setAmount();
        setDate(DateHelper.getDateInText(this.detalleBillPagoOnline.FechaCargo, getContext()));
        setIdentifier();

        // Sin estado se trata como no autorizado
        if(detalleBill.EstadoId == null)
            detalleBill.EstadoId = 8;

        // Mapping: 1 is paid, 0 and 5 are cancelled, 8 is unauthorized. Estado is only read for
        // other ids: "ANULADO" in any case means cancelled, anything else, a missing Estado
        // included, pending.
        setState((detalleBill.EstadoId == 1)? BillStateEnum.PAID :
                (detalleBill.EstadoId == 0)? BillStateEnum.CANCELLED :
                        (detalleBill.EstadoId == 5)? BillStateEnum.CANCELLED :
                                (detalleBill.EstadoId == 8)? BillStateEnum.UNAUTHORIZED :
                                        ((detalleBill.Estado != null && detalleBill.Estado.toUpperCase().equalsIgnoreCase("ANULADO"))?BillStateEnum.CANCELLED: BillStateEnum.PENDING));
        setPayMadeByName();
        setPayerName();
        setImporte();

        ((TextView)findViewById(R.id.ordenante_name)).setText(this.detalleBillPagoOnline.NombreOrdenante);
        ((TextView)findViewById(R.id.ordenante_cif)).setText(this.detalleBillPagoOnline.CIFOrdenante);
        ((TextView)findViewById(R.id.ordenante_address)).setText(this.detalleBillPagoOnline.DireccionOrdenante);
        ((TextView)findViewById(R.id.ordenante_contact)).setText(this.detalleBillPagoOnline.ContactoOrdenante);

        ((Button)findViewById(R.id.btn_pay)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The gateway gets the receipt id and amount from the fetched payment detail, not the
        // billId given to the constructor.
        BillPasarelaView pasarela = new BillPasarelaView(getContext(), detalleBillPagoOnline.ReciboId, detalleBillPagoOnline.Importe, mIsAboutMe);
        CustomModalDialogBackButtonKineox dialog = new CustomModalDialogBackButtonKineox(getContext(), pasarela);
        dialog.setDialogTitle(getResources().getString(R.string.pasarela));
        // Registers this view so that onPaymentFinished below receives the gateway's result.
        dialog.setKineoxListener(this);
        dialog.show();
    }



    private void closeDialog(){
        if(mListener != null)
            mListener.OnCloseDialog();
    }

    private void setAmount(){
        // For example, Estado "Pendiente" and Importe "25,00" give "[Pendiente] 25,00".
        String amount = "[" + detalleBillPagoOnline.Estado + "] " + detalleBillPagoOnline.Importe;
        ((TextView)findViewById(R.id.tv_state_bill)).setText(amount);
    }

    private void setDate(String date){
        ((TextView)findViewById(R.id.tv_date_bill)).setText(date);
    }

    private void setIdentifier(){
        // An empty suffix is handled like a missing one, and Periodo is upper-cased. For example,
        // Prefijo "R", Numero "12", suffix "A" and Periodo "enero" give the recibo string followed
        // by " R12A (ENERO)".
        String identifier = (detalleBill.SufijoAnulacion != null && !detalleBill.SufijoAnulacion.isEmpty())?
                getResources().getString(R.string.recibo) + " " + detalleBill.Prefijo + detalleBill.Numero + detalleBill.SufijoAnulacion + " (" + detalleBill.Periodo.toUpperCase() + ")":
                getResources().getString(R.string.recibo) + " " + detalleBill.Prefijo + detalleBill.Numero + " (" + detalleBill.Periodo.toUpperCase() + ")";
        ((TextView)findViewById(R.id.tv_id_bill)).setText(identifier);
    }

    private void setState(BillStateEnum bse){
        // The enum supplies a colour resource id, which is resolved here to a colour int and used
        // for both the identifier text and the divider.
        int color = ContextCompat.getColor(getContext(), bse.getColor());
        ((TextView) findViewById(R.id.tv_id_bill)).setTextColor(color);
        findViewById(R.id.img_marker).setBackgroundResource(bse.getImageDetailMarker());
        findViewById(R.id.img_bill).setBackgroundResource(bse.getImageDetail());
        findViewById(R.id.bill_divider).setBackgroundColor(color);
    }

    /**
     * Shows the signed-in user's name from the stored context, not the bill's payer, who is shown
     * by setPayerName.
     */
    private void setPayMadeByName(){
        ((TextView)findViewById(R.id.payer_name)).setText(SPHelper.getInstance(getContext()).getContexto().Usuario.Nombre);
    }

    private void setPayerName(){
        ((TextView)findViewById(R.id.pagador_name)).setText(detalleBillPagoOnline.Pagador);
    }

    private void setImporte(){
        ((TextView)findViewById(R.id.importe_total_a_pagar)).setText(detalleBillPagoOnline.Importe);
    }

    @Override
    public void onPaymentFinished(Boolean finished) {
        // The result is passed on whether it is true or false, and the close request follows in
        // both cases.
        if(mKineoxListener != null){
            mKineoxListener.onPaymentFinished(finished);
        }
        closeDialog();
    }
}
