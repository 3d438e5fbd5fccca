/*
 * Shows the full detail of one bill. It starts with a loading layout, fetches the receipt detail
 * for the bill's id, and then swaps in the bill layout filled with the amount, date, identifier,
 * state, account data and the concepts grouped by person. The first time a bill is opened, it is
 * marked as viewed locally and on the server, and an analytics screen is sent for its state. If
 * the server flag and the licence both allow online payment, a button opens BillDetailPaymentView
 * in a modal dialog. A finished payment closes this view's dialog, while an unfinished one reloads
 * the detail; the result is passed on to this view's own listener either way.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.api.object.ReciboDetalle;
import com.ixvifen.familiasv2.api.object.Recibos;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.BillStateEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.utils.SortHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillDetailView extends BaseView implements IKineoxListener{

    /**
     * Taken from the fetched detail in configView and handed to the payment view.
     */
    private String billId;
    /**
     * Set in configView; the pay button handler reads TieneDocumento from it.
     */
    private ReciboDetalle detalleBill;
    /**
     * Kept so that a reload after an unfinished payment fetches the same bill again.
     */
    private final Recibos.Recibo bill;
    private boolean mIsAboutMe;

    public BillDetailView(Context context, Recibos.Recibo bill, Boolean isAboutMe) {
        super(context);
        View.inflate(getContext(), R.layout.loading, this);
        mIsAboutMe = isAboutMe;
        this.bill = bill;
        getReciboDetail(bill);
    }

    public void showErrorMsg() {
        // The current layout is removed first, so the error layout replaces the loading layout
        // instead of being added below it.
        removeAllViews();
        inflate(getContext(), R.layout.error_layout, this);
    }

    public void getReciboDetail(Recibos.Recibo bill) {
        // A failed or empty response shows an alert, and the error layout replaces the loading
        // layout.
        Calls.getReciboDetalle(getContext(), bill.ReciboId, new Callback<ReciboDetalle>() {
            @Override
            public void onResponse(Call<ReciboDetalle> call, Response<ReciboDetalle> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The list item is passed along so that configView can set and check its
                    // Visualizado flag.
                    configView(response.body(), bill);
                } else {
                    showErrorMsg();
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
                }
            }

            @Override
            public void onFailure(Call<ReciboDetalle> call, Throwable t) {
                showErrorMsg();
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
            }
        });
    }

    public void configView(ReciboDetalle detalleBill, Recibos.Recibo bill) {
        removeAllViews();
        inflate(getContext(), R.layout.bill_detail, this);

        this.detalleBill = detalleBill;
        // The id used later by the payment view comes from the fetched detail, not from the list
        // item.
        this.billId = detalleBill.ReciboId;

        setAmount(detalleBill);
        setDate(DateHelper.getDateInText(detalleBill.FechaCargo, getContext()));
        setIdentifier(detalleBill);
        // The button is shown only when the server allows online payment for this bill and the
        // licence grants the permission; otherwise it is hidden.
        setPagoOnline(detalleBill.PermitePagoOnline && AuthorizationHelper.hasPermission(getContext(), LicenceEnum.PERMITE_PAGO_ONLINE));

        // Sin estado se trata como no autorizado
        if(detalleBill.EstadoId == null)
            detalleBill.EstadoId = 8;

        // Same mapping as the payment view: 1 paid, 0/5 cancelled, 8 unauthorized, else "ANULADO"
        // text or pending. A missing Estado text counts as pending for other ids.
        setState((detalleBill.EstadoId == 1)?BillStateEnum.PAID :
                (detalleBill.EstadoId == 0)? BillStateEnum.CANCELLED:
                        (detalleBill.EstadoId == 5)? BillStateEnum.CANCELLED:
                                (detalleBill.EstadoId == 8)? BillStateEnum.UNAUTHORIZED :
                                        ((detalleBill.Estado != null && detalleBill.Estado.toUpperCase().equalsIgnoreCase("ANULADO")) ? BillStateEnum.CANCELLED : BillStateEnum.PENDING));
        setAccountData(detalleBill);
        setBillConceptList(detalleBill.ConceptosRecibo);

        // EstadoId is non-null here because of the default above, so unboxing it for the switch
        // cannot fail.
        setEstadoIDForAnalytics(detalleBill.EstadoId);

        // The flag is set locally before the request, so a reload from onPaymentFinished does not
        // send it again. Both callbacks ignore the outcome, so the local flag stays true whatever
        // the server answers.
        if (!bill.Visualizado){
            bill.Visualizado = true;
            Calls.visualizarRecibo(getContext(), mIsAboutMe, detalleBill.ReciboId, true, new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                }
            });
        }
    }

    private void setEstadoIDForAnalytics(int estadoId) {
        // Each id from 1 to 8 sends one screen name; any other id sends nothing.
        switch (estadoId){
            case 1 :
                sendUniversalAnalytics(getContext(), Screens.RECIBO_PAGADO.getScreenName());
                break;
            case 2 :
                sendUniversalAnalytics(getContext(), Screens.RECIBO_PENDIENTE.getScreenName());
                break;
            case 3 :
                sendUniversalAnalytics(getContext(), Screens.RECIBO_DEVUELTO.getScreenName());
                break;
            case 4 :
                sendUniversalAnalytics(getContext(), Screens.RECIBO_REMISION.getScreenName());
                break;
            case 5 :
                sendUniversalAnalytics(getContext(), Screens.RECIBO_ANULADO.getScreenName());
                break;
            case 6 :
                sendUniversalAnalytics(getContext(), Screens.RECIBO_MOROSO.getScreenName());
                break;
            case 7 :
                sendUniversalAnalytics(getContext(), Screens.RECIBO_PARCIAL.getScreenName());
                break;
            case 8 :
                sendUniversalAnalytics(getContext(), Screens.RECIBO_UNAUTHORIZED.getScreenName());
                break;
            default:break;
        }
    }

    private void setAmount(ReciboDetalle detalleBill){
        // With a null Estado, only the amount is shown, for example "25,00" and not "[Pendiente]
        // 25,00".
        String amount = (detalleBill.Estado != null) ? "[" + detalleBill.Estado + "] " + detalleBill.Importe : detalleBill.Importe;
        ((TextView) findViewById(R.id.tv_state_bill)).setText(amount);
    }

    private void setDate(String date){
        ((TextView) findViewById(R.id.tv_date_bill)).setText(date);
    }

    private void setIdentifier(ReciboDetalle detalleBill) {
        // Same format as in the payment view; an empty cancellation suffix is left out.
        String identifier = (detalleBill.SufijoAnulacion != null && !detalleBill.SufijoAnulacion.isEmpty())?
                        getResources().getString(R.string.recibo) + " " + detalleBill.Prefijo + detalleBill.Numero + detalleBill.SufijoAnulacion + " (" + detalleBill.Periodo.toUpperCase() + ")":
                        getResources().getString(R.string.recibo) + " " + detalleBill.Prefijo + detalleBill.Numero + " (" + detalleBill.Periodo.toUpperCase() + ")";
        ((TextView)findViewById(R.id.tv_id_bill)).setText(identifier);
    }

    private void setState(BillStateEnum bse){
        int color = ContextCompat.getColor(getContext(), bse.getColor());
        ((TextView) findViewById(R.id.tv_id_bill)).setTextColor(color);
        findViewById(R.id.img_marker).setBackgroundResource(bse.getImageDetailMarker());
        findViewById(R.id.img_bill).setBackgroundResource(bse.getImageDetail());
        findViewById(R.id.bill_divider).setBackgroundColor(color);
    }

    private void setAccountData(ReciboDetalle detalleBill){
        // The section is shown if either the payer name or the payment means is valid, and the
        // invalid one keeps the hide_information text. If both are invalid, the whole account
        // block is hidden.
        if (validateName(detalleBill.PagadorNombre) || validateName(detalleBill.MedioPago)) {
            String name = getContext().getString(R.string.hide_information);
            String account = getContext().getString(R.string.hide_information);

            if (validateName(detalleBill.PagadorNombre)) {
                // The first surname is appended without checking it, and the second only if it is
                // valid. For example, "Ana", "Ruiz" and "Gil" give "Ana Ruiz Gil", while an
                // invalid second surname gives "Ana Ruiz " with a trailing space.
                name = detalleBill.PagadorNombre + " " + detalleBill.PagadorApellido1 + " ";
                if (validateName(detalleBill.PagadorApellido2))
                    name += detalleBill.PagadorApellido2;
            }

            // The payment means is parsed as HTML when set below, so any markup in it is rendered.
            // The larger 18sp text applies only when a real value replaces the hidden text.
            if (validateName(detalleBill.MedioPago)) {
                account = detalleBill.MedioPago;
                ((TextView) findViewById(R.id.tv_num_account_bill)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }

            ((TextView) findViewById(R.id.tv_name_account_bill)).setText(name);
            ((TextView) findViewById(R.id.tv_num_account_bill)).setText(Html.fromHtml(account));
        }
        else {
            findViewById(R.id.rl_account).setVisibility(GONE);
        }
    }

    private boolean validateName(String string){
        // Null, empty, and "NULL" in any letter case all count as missing. For example, "null"
        // returns false and "Ana" returns true.
        return string != null && !string.isEmpty() && !string.equalsIgnoreCase("NULL");
    }


    private void setBillConceptList(List<ReciboDetalle.ConceptosRecibo> conceptList) {
        // A null or empty list leaves the concept container as it was inflated.
        if (conceptList != null && conceptList.size() > 0) {
            // The caller's list is sorted in place. The LinkedHashMap then keeps person groups in
            // the order each PersonaId first appears in the sorted list.
            SortHelper.sortConceptosRecibo(conceptList);
            Map<String, List<ReciboDetalle.ConceptosRecibo>> conceptMap = new LinkedHashMap<>();
            for ( ReciboDetalle.ConceptosRecibo bc: conceptList ) {
                List<ReciboDetalle.ConceptosRecibo> bcList = conceptMap.get(bc.PersonaId);
                if (bcList == null) {
                    bcList = new ArrayList<>();
                }
                bcList.add(bc);
                conceptMap.put(bc.PersonaId, bcList);
            }

            LinearLayout conceptLL = findViewById(R.id.ll_bill_concept);
            conceptLL.removeAllViews();

            for (String personaId : conceptMap.keySet()) {
                // Because a key from this map is being iterated, the size is at least one and this
                // check always holds. Each person therefore gets one header built from their first
                // concept, followed by one row per concept.
                if (conceptMap.size() >= 1)
                    conceptLL.addView(getBillConceptChild(Objects.requireNonNull(conceptMap.get(personaId)).get(0)));
                for (ReciboDetalle.ConceptosRecibo bc : Objects.requireNonNull(conceptMap.get(personaId)))
                    conceptLL.addView(getBillConceptView(bc));
            }
        }
    }

    private RelativeLayout getBillConceptChild(ReciboDetalle.ConceptosRecibo bc) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout childLayout = (RelativeLayout) inflater.inflate(R.layout.bill_concept_child_item, null);

        ((TextView)childLayout.findViewById(R.id.tv_child_name)).setText(bc.PersonaNombre);

        /*
         * La foto se toma de los hijos guardados; si no se encuentra, se usa la del usuario del contexto
         */
        Hijos Hijos = SPHelper.getInstance(getContext()).getHijos();
        // If no children are stored, the list is empty and the lookup below is skipped.
        List<Hijos.Usuario> Usuarios = (Hijos != null)? Hijos.Value : new ArrayList<>();

        String imageUrl = null;

        // If several stored children share the PersonaId, the last match wins.
        if(Hijos != null )
            for (Hijos.Usuario Usuario: Usuarios )
                if (Usuario.PersonaId.equals(bc.PersonaId))
                    imageUrl = Usuario.RutaFoto;

        // Falls back to the signed-in user's photo when no child matches or the match has no
        // photo.
        if(imageUrl == null || imageUrl.isEmpty())
            imageUrl = SPHelper.getInstance(getContext()).getContexto().Usuario.UrlFoto;

        // Glide refuses to start a load for a destroyed activity, so the image is skipped in that
        // case and the placeholder-free view is returned.
        if (!isParentActivityDestroyed())
            FamiliasGlide.with(getContext())
                .load(imageUrl)
                .placeholder(R.drawable.mishijos_avatar_defecto)
                .into((CircleImageView) childLayout.findViewById(R.id.child_image));

        return childLayout;
    }

    private RelativeLayout getBillConceptView(ReciboDetalle.ConceptosRecibo bc){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout conceptLayout = (RelativeLayout) inflater.inflate(R.layout.bill_concept_concept_item, null);

        // This changes the concept object itself: a null state is treated as unauthorized, as for
        // the whole bill.
        if(bc.EstadoId == null)
            bc.EstadoId = 8;

        // Id 1 gets the paid colour, 2 pending, 8 unauthorized, and every other id gets the
        // cancelled colour. For example, id 3 gets the cancelled colour, and id 7 gets it here but
        // is recoloured below.
        int color = (bc.EstadoId == 1)?
                BillStateEnum.PAID.getColor():
                (bc.EstadoId == 2)?
                        BillStateEnum.PENDING.getColor():
                        (bc.EstadoId == 8)?BillStateEnum.UNAUTHORIZED.getColor():
                                BillStateEnum.CANCELLED.getColor();
        color = ContextCompat.getColor(getContext(), color);
        boolean isPaid  = bc.EstadoId == 1;
        boolean isPending = bc.EstadoId == 2;

        TextView tvConcept = conceptLayout.findViewById(R.id.tv_concept);
        String tvConceptText = (bc.Estado != null) ? "[" + bc.Estado + "] " + bc.TextoRecibo : bc.TextoRecibo;
        tvConcept.setText(tvConceptText);

        TextView tvAmount = conceptLayout.findViewById(R.id.tv_amount);
        // Paid concepts show the amount actually paid; all others show the concept amount.
        tvAmount.setText((isPaid)? bc.ImportePagado: bc.ImporteConcepto);
        // INVISIBLE rather than GONE keeps the amount's space, so the row layout does not shift
        // for unauthorized concepts.
        tvAmount.setVisibility((bc.EstadoId == 8? INVISIBLE: VISIBLE));

        TextView tvConceptPending = conceptLayout.findViewById(R.id.tv_concept_pending);
        TextView tvAmountPending = conceptLayout.findViewById(R.id.tv_amount_pending);

        tvConcept.setTextColor(color);
        tvAmount.setTextColor(color);

        // Pago parcial: se muestra el importe del concepto y aparte lo pendiente
        if(bc.EstadoId == 7){
            // The state prefix and state colour set above are replaced with neutral concept
            // colours. The pending part then goes to the separate row, which is visible only in
            // this case.
            tvConcept.setText(bc.TextoRecibo);
            tvConcept.setTextColor(ContextCompat.getColor(getContext(), R.color.bill_concept));
            tvAmount.setText(bc.ImporteConcepto);
            tvAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.bill_amount));

            tvConceptPending.setVisibility(VISIBLE);
            String tvPendingConceptText = String.format("[%s] ", getResources().getString(R.string.pendiente));
            tvConceptPending.setText(tvPendingConceptText);
            tvConceptPending.setTextColor(ContextCompat.getColor(getContext(), R.color.bill_pending));

            tvAmountPending.setVisibility(VISIBLE);
            tvAmountPending.setText(bc.ImportePendiente);
            tvAmountPending.setTextColor(ContextCompat.getColor(getContext(), R.color.bill_pending));
        }
        return conceptLayout;
    }

    private boolean isParentActivityDestroyed(){
        // A context that is not an AppCompatActivity counts as not destroyed, so the image load
        // goes ahead.
        return getContext() != null && getContext() instanceof AppCompatActivity && ((AppCompatActivity)getContext()).isDestroyed();
    }

    /**
     * Reads detalleBill and billId; both are assigned in configView before setPagoOnline attaches
     * this listener.
     */
    private final OnClickListener pagoOnlineBtnClick = view -> {
        if(!detalleBill.TieneDocumento)
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_no_document_id_es);
        else{
            // The payment view receives the same ReciboDetalle object, so a state it defaults to 8
            // is shared with this view.
            CustomModalDialogBackButton dialog = new CustomModalDialogBackButton(getContext(), new BillDetailPaymentView(getContext(), billId, mIsAboutMe, detalleBill));
            // This view receives the payment result through onPaymentFinished.
            dialog.setKineoxListener(this);
            dialog.setDialogTitle(getResources().getString(mIsAboutMe? R.string.mis_pagos: R.string.pagos));
            dialog.show();
        }
    };

    private void setPagoOnline(boolean pagoOnline){
        if(pagoOnline){
            findViewById(R.id.bill_btn_online_pay).setVisibility(VISIBLE);
            findViewById(R.id.bill_btn_online_pay).setOnClickListener(pagoOnlineBtnClick);
        }
        else
            findViewById(R.id.bill_btn_online_pay).setVisibility(GONE);
    }

    private void closeDialog(){
        if(mListener != null)
            mListener.OnCloseDialog();
    }

    @Override
    public void onPaymentFinished(Boolean finished) {
        // A finished payment closes this view's dialog. Otherwise the loading layout returns and
        // the same bill is fetched again to show its current state, and Visualizado is already
        // true, so no second viewed call is made. The result is passed on afterwards in both
        // cases.
        if(finished)
            closeDialog();
        else{
            removeAllViews();
            inflate(getContext(), R.layout.loading, this);
            getReciboDetail(bill);
        }
        if(mKineoxListener != null){
            mKineoxListener.onPaymentFinished(finished);
        }
    }
}
