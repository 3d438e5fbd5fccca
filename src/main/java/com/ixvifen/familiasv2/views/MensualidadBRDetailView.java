/*
 * Shows the detail of one monthly fee. The constructor inflates a loading layout and requests the
 * detail. A successful non-empty response replaces that layout with the detail screen; any other
 * outcome shows the error layout plus an alert. configView fills the header, picks a state from
 * EstadoId and the Vencida flag to colour it, lists the fee items grouped by person, sends a
 * screen-view analytics event and reports the fee as viewed. The fetched detail is kept in
 * _detalle because every item row reads its state from it.
 */
package com.ixvifen.familiasv2.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.api.object.MensualidadBRDetalle;
import com.ixvifen.familiasv2.api.object.MensualidadesBR;
import com.ixvifen.familiasv2.enums.MensualidadesBRStateEnum;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AnalyticsHelper;
import com.ixvifen.familiasv2.utils.FirebaseAnalyticsHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.utils.SortHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MensualidadBRDetailView extends BaseView {

    /**
     * Assigned in configView before the item list is built, because getMensualidadElementoView
     * reads EstadoId, Vencida and Estado from it to colour and label each row.
     */
    MensualidadBRDetalle _detalle;
    /**
     * Passed on to visualizarMensualidad when the fee is reported as viewed.
     */
    Boolean mIsAboutMe;

    /**
     * The loading layout stays visible until the callback of the request started on the last line
     * replaces it with either the detail or the error layout.
     */
    public MensualidadBRDetailView(Context context, MensualidadesBR.Mensualidad mensualidad, Boolean isAboutMe) {
        super(context);
        inflate(getContext(), R.layout.loading, this);
        mIsAboutMe = isAboutMe;
        getMensualidadetail(mensualidad);
    }

    /**
     * Clears the loading layout first so the error layout is shown alone.
     */
    public void showErrorMsg() {
        removeAllViews();
        inflate(getContext(), R.layout.error_layout, this);
    }

    /**
     * Requests the detail by the fee's Id; the result arrives later through the callback, and only
     * a successful response with a body reaches configView.
     */
    public void getMensualidadetail(MensualidadesBR.Mensualidad mensualidad) {
        Calls.getMensualidadBRDetalle(
                getContext(),
                mensualidad.Id,
                new Callback<MensualidadBRDetalle>() {
                    @Override
                    public void onResponse(Call<MensualidadBRDetalle> call, Response<MensualidadBRDetalle> response) {
                        // A non-successful response or an empty body gets the same alert as a
                        // network failure, and the error layout replaces the loading layout.
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            MensualidadBRDetailView.this.configView(response.body());
                        } else {
                            showErrorMsg();
                            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
                        }
                    }

                    @Override
                    public void onFailure(Call<MensualidadBRDetalle> call, Throwable t) {
                        // Network or parsing failures end the same way as an unsuccessful
                        // response.
                        showErrorMsg();
                        AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
                    }
                }
        );
    }

    public void configView(MensualidadBRDetalle detalle) {
        removeAllViews();
        inflate(getContext(), R.layout.mensualidad_detail, this);
        // Must be set before setMensualidadElementosList runs, since each item row reads the fee
        // state from this field.
        _detalle = detalle;

        setAmount(detalle);
        setDate(detalle.FechaVencimiento);
        setIdentifier(detalle);

        MensualidadesBRStateEnum mensualidadBRState;
        // EstadoId 63 gives ABERTA, 64 gives COBEXTERNA, and 66 and 68 both give PAGA; any other
        // id falls back to ABERTA.
        if (detalle.EstadoId == 63) mensualidadBRState = MensualidadesBRStateEnum.ABERTA;
        else if (detalle.EstadoId == 64) mensualidadBRState = MensualidadesBRStateEnum.COBEXTERNA;
        else if (detalle.EstadoId == 66) mensualidadBRState = MensualidadesBRStateEnum.PAGA;
        else if (detalle.EstadoId == 68) mensualidadBRState = MensualidadesBRStateEnum.PAGA;
        else mensualidadBRState = MensualidadesBRStateEnum.ABERTA;

        // Overdue overrides every state except PAGA: EstadoId 64 with Vencida true shows VENCIDA,
        // while 66 with Vencida true still shows PAGA.
        setState((detalle.Vencida && mensualidadBRState != MensualidadesBRStateEnum.PAGA) ? MensualidadesBRStateEnum.VENCIDA : mensualidadBRState);

        setAccountData(detalle);
        setMensualidadElementosList(detalle.ElementosMensualidad);

        setEstadoIDForAnalytics(detalle.EstadoId);

        // Reports the fee as viewed; both callbacks ignore the outcome, so a failed report changes
        // nothing on screen.
        Calls.visualizarMensualidad(getContext(), mIsAboutMe, detalle.Id, true, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Ids 63 and 64 send the pending event and 66 and 68 the paid event; any other id sends
     * nothing, although configView still shows it as ABERTA.
     */
    private void setEstadoIDForAnalytics(int estadoID) {
        switch (estadoID) {
            case 63:
            case 64:
                sendUniversalAnalytics("Recibo_pendiente");
                break;

            case 66:
            case 68:
                sendUniversalAnalytics("Recibo_pagado");
                break;
        }

    }

    private void setAmount(MensualidadBRDetalle detalle) {
        // Prefixes the amount with the state text in brackets, e.g. Estado "Aberta" and Importe
        // "100,00" give "[Aberta] 100,00".
        String amount = "[" + detalle.Estado + "] " + detalle.Importe;
        ((TextView) findViewById(R.id.tv_state_bill)).setText(amount);
    }

    private void setDate(String date) {
        ((TextView) findViewById(R.id.tv_date_bill)).setText(date);
    }

    /**
     * Builds "<recibo> <IdSecuencial> - <parcela> <Parcela>" from two string resources and the
     * detail's numbers.
     */
    private void setIdentifier(MensualidadBRDetalle detalle) {
        String id = getContext().getResources().getString(R.string.recibo) + " " + detalle.IdSecuencial
                + " - " + getContext().getResources().getString(R.string.parcela) + " " + detalle.Parcela;

        ((TextView) findViewById(R.id.tv_id_bill)).setText(id);
    }

    /**
     * Only the identifier text, the marker, the bill picture and the divider follow the state
     * colour; the amount and date keep the layout's colours.
     */
    private void setState(MensualidadesBRStateEnum state) {
        int col = ContextCompat.getColor(getContext(), state.getColor());
        ((TextView) findViewById(R.id.tv_id_bill)).setTextColor(col);
        (findViewById(R.id.img_marker)).setBackgroundResource(state.getImageDetailMarker());
        (findViewById(R.id.img_bill)).setBackgroundResource(state.getImageDetail());
        (findViewById(R.id.bill_divider)).setBackgroundColor(col);
    }

    private void setAccountData(MensualidadBRDetalle detalle) {
        // Hides the account row when LineaDigital is null, empty or the text "null" in any letter
        // case.
        if (detalle.LineaDigital == null || detalle.LineaDigital.isEmpty() || detalle.LineaDigital.toUpperCase().equalsIgnoreCase("NULL")) {
            findViewById(R.id.rl_account).setVisibility(GONE);
        } else {
            final String account = getContext().getResources().getString(R.string.lineadigital);
            // Captured as a final local so the click listener copies the value bound here.
            final String digitalAccount = detalle.LineaDigital;
            ((TextView) findViewById(R.id.tv_name_account_bill)).setText(account);
            ((TextView) findViewById(R.id.tv_num_account_bill)).setText(digitalAccount);

            (findViewById(R.id.lineadigital_linear)).setOnClickListener(v -> setClipboard(getContext(), digitalAccount));
        }
    }

    /**
     * Below Honeycomb it uses the older text clipboard and shows no confirmation; otherwise it
     * stores a plain-text clip and shows an alert that the line was copied.
     */
    private void setClipboard(Context context, String text) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
            AlertDialogHelper.showGeneralAlertDialog(getContext(), getContext().getResources().getString(R.string.lineadigitalcoppiada));
        }
    }

    /**
     * Null or empty lists leave the layout's item container untouched. After sorting, a
     * LinkedHashMap keyed by PersonaId groups the items and keeps each person's first-seen order.
     * For example, a sorted list A1, B1, A2 renders header A, A1, A2, then header B, B1.
     */
    private void setMensualidadElementosList(List<MensualidadBRDetalle.ElementoMensualidad> mensualidadElementos) {
        if (mensualidadElementos != null && mensualidadElementos.size() > 0) {
            SortHelper.sortElementosMensualidadBR(mensualidadElementos);

            LinkedHashMap<String, List<MensualidadBRDetalle.ElementoMensualidad>> elementosMap = new LinkedHashMap<>();

            for (MensualidadBRDetalle.ElementoMensualidad elemento : mensualidadElementos) {
                // Every item needs a non-null PersonaElemento, since its PersonaId is the grouping
                // key.
                List<MensualidadBRDetalle.ElementoMensualidad> elementos = elementosMap.get(elemento.PersonaElemento.PersonaId);
                if (elementos == null) {
                    elementos = new ArrayList<>();
                }
                elementos.add(elemento);
                elementosMap.put(elemento.PersonaElemento.PersonaId, elementos);
            }

            LinearLayout layout = findViewById(R.id.ll_bill_concept);
            // Empties the container so that only the rows built below are shown.
            layout.removeAllViews();
            for (String personaId : elementosMap.keySet()) {
                // The person header row is built from the first item of the group, which supplies
                // the name and the id used to find the photo.
                if (elementosMap.size() >= 1) {
                    layout.addView(getBillConceptChild(Objects.requireNonNull(elementosMap.get(personaId)).get(0)));
                }
                for (MensualidadBRDetalle.ElementoMensualidad element : Objects.requireNonNull(elementosMap.get(personaId))) {
                    layout.addView(getMensualidadElementoView(element));
                }
            }
        }
    }


    /**
     * The name comes from the item. The photo path comes from the children stored through SPHelper
     * whose PersonaId matches. With no stored children or no match, the path stays null and Glide
     * shows the default avatar placeholder.
     */
    private RelativeLayout getBillConceptChild(MensualidadBRDetalle.ElementoMensualidad elementoMensualidad) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout child = (RelativeLayout) inflater.inflate(R.layout.bill_concept_child_item, null);

        ((TextView) child.findViewById(R.id.tv_child_name)).setText(elementoMensualidad.PersonaElemento.NombrePersona);

        Hijos mishijos = SPHelper.getInstance(getContext()).getHijos();
        List<Hijos.Usuario> hijos = mishijos != null ? mishijos.Value : new ArrayList<>();

        String path = null;
        if (mishijos != null) {
            // When several stored children match, the last match's photo is used.
            for (Hijos.Usuario h : hijos) {
                if (h.PersonaId.equals(elementoMensualidad.PersonaElemento.PersonaId)) {
                    path = h.RutaFoto;
                }
            }
        }

        // Skips the Glide load when the hosting activity is destroyed, leaving the image empty.
        if (!isParentActivityDestroyed()) {
            FamiliasGlide.with(getContext())
                    .load(path)
                    .placeholder(R.drawable.mishijos_avatar_defecto)
                    .into((CircleImageView) child.findViewById(R.id.child_image));
        }
        return child;
    }

    /**
     * The row colour uses the paid colour for EstadoId 66 or 68, else the overdue colour when
     * Vencida is set, else the open colour. Unlike the header, it has no COBEXTERNA case, so
     * EstadoId 64 that is not overdue gets the open colour here.
     */
    private RelativeLayout getMensualidadElementoView(MensualidadBRDetalle.ElementoMensualidad elementoMensualidad) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.bill_concept_concept_item, null);

        int color;

        if (_detalle.EstadoId == 68 || _detalle.EstadoId == 66) {
            color = ContextCompat.getColor(getContext(), MensualidadesBRStateEnum.PAGA.getColor());
        } else {
            if (_detalle.Vencida) {
                color = ContextCompat.getColor(getContext(), MensualidadesBRStateEnum.VENCIDA.getColor());
            } else {
                color = ContextCompat.getColor(getContext(), MensualidadesBRStateEnum.ABERTA.getColor());
            }
        }

        TextView concept = item.findViewById(R.id.tv_concept);
        concept.setText("[" + _detalle.Estado + "] " + elementoMensualidad.NombreElemento);
        TextView amount = item.findViewById(R.id.tv_amount);
        amount.setText(elementoMensualidad.Importe);
        TextView conceptPending = item.findViewById(R.id.tv_concept_pending);
        TextView amountPending = item.findViewById(R.id.tv_amount_pending);

        concept.setTextColor(color);
        amount.setTextColor(color);
        // In the end the concept shows only the element name. The bracketed Estado moves to
        // tv_concept_pending, which is made visible, and the pending amount is hidden.
        concept.setText(elementoMensualidad.NombreElemento);
        concept.setTextColor(color);
        amount.setText(elementoMensualidad.Importe);
        amount.setTextColor(color);
        conceptPending.setVisibility(VISIBLE);
        conceptPending.setText("[" + _detalle.Estado + "] ");
        conceptPending.setTextColor(color);
        amountPending.setVisibility(GONE);

        return item;
    }

    /**
     * Sends the screen name to AnalyticsHelper as a screenview and to Firebase. The Firebase call
     * casts the context to Activity, so the view must be created with an Activity context.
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
     * Returns false for contexts that are not an AppCompatActivity, so the photo still loads; an
     * AppCompatActivity context must also be a MainActivity for the cast.
     */
    private boolean isParentActivityDestroyed() {

        if (getContext() != null && getContext() instanceof AppCompatActivity) {
            return ((MainActivity) getContext()).isDestroyed();
        }

        return false;
    }

}
