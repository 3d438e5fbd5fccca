/*
 * Shows the full detail of one monthly bill chosen from a list and lets the user pay it online.
 * Loading starts in the constructor behind a loading layout; on failure an error layout and an
 * alert replace it. On success, configView fills the header, the state colors, an optional digital
 * line that copies itself when tapped, and the bill items grouped under each person. It also shows
 * a pay button when both the detail and the license allow it. The pay button opens
 * MensualidadDetailOnlinePayment in a dialog with this view as listener. A finished card payment
 * closes this view; any other payment reloads the detail. Either way the result is passed on.
 */
package com.ixvifen.familiasv2.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.api.object.MensualidadBRDetalle;
import com.ixvifen.familiasv2.api.object.MensualidadesBR;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.enums.MensualidadesBRStateEnum;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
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

public class MensualidadDetailView extends BaseView implements IKineoxListener {

    /**
     * The Id of the loaded detail, handed to the online-payment view when the pay button is
     * clicked.
     */
    String detalleImputacionId;
    Boolean mIsAboutMe;
    /**
     * Kept so that onPaymentFinished can reload the same bill.
     */
    MensualidadesBR.Mensualidad mensualidad;

    public MensualidadDetailView(Context context, MensualidadesBR.Mensualidad mensualidad, Boolean isAboutMe) {
        super(context);
        inflate(getContext(), R.layout.loading, this);

        mIsAboutMe = isAboutMe;
        this.mensualidad = mensualidad;
        getMensualidadetail(mensualidad);
    }

    /**
     * Replaces whatever is shown, including the loading layout, with the error layout.
     */
    public void showErrorMsg() {
        removeAllViews();

        inflate(getContext(), R.layout.error_layout, this);
    }

    public void getMensualidadetail(MensualidadesBR.Mensualidad m) {
        Calls.getMensualidadBRDetalle(getContext(), m.Id, new Callback<MensualidadBRDetalle>() {

            @Override
            public void onResponse(Call<MensualidadBRDetalle> call, Response<MensualidadBRDetalle> response) {
                if (response.isSuccessful() && response.body() != null) {
                    configView(response.body());
                } else {
                    showErrorMsg();
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
                }
            }

            @Override
            public void onFailure(Call<MensualidadBRDetalle> call, Throwable t) {
                showErrorMsg();
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_recibos);
            }
        });
    }

    /**
     * The last loaded detail. getMensualidadElementoView reads its state and Vencida, so item rows
     * can only be built after configView assigns it.
     */
    MensualidadBRDetalle _detalle;

    public void configView(MensualidadBRDetalle d) {
        removeAllViews();

        inflate(getContext(), R.layout.mensualidad_detail, this);

        // Must be assigned before setMensualidadElementosList, which builds rows that read it.
        _detalle = d;

        setAmount(d);
        setStateAndDate(d.FechaVencimiento, d.Estado);
        setIdentifier(d);

        detalleImputacionId = d.Id;

        MensualidadesBRStateEnum estado;

        // Same mapping as the online-payment view: 63 gives ABERTA, 64 COBEXTERNA, 66 or 68 PAGA,
        // and anything else ABERTA.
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

        // Overdue wins over every state except PAGA; for example, EstadoId 63 with Vencida true is
        // shown as VENCIDA.
        setState((d.Vencida && estado != MensualidadesBRStateEnum.PAGA) ? MensualidadesBRStateEnum.VENCIDA : estado);

        // The pay button appears only when the detail allows online payment and the license grants
        // PERMITE_PAGO_ONLINE.
        setPagoOnline(d.PermitePagoOnline && AuthorizationHelper.hasPermission(getContext(), LicenceEnum.PERMITE_PAGO_ONLINE));
        setAccountData(d);
        setMensualidadElementosList(d.ElementosMensualidad);
        setEstadoIDForAnalytics(d.EstadoId);

        // Marks the bill as viewed and ignores both the success and the failure.
        Calls.visualizarMensualidad(getContext(), mIsAboutMe, d.Id, true, new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }
        });
    }

    private void setEstadoIDForAnalytics(int estadoId) {
        // Ids 63 and 64 report the pending screen and 66 and 68 the paid screen; any other id
        // reports nothing.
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

    private void setAmount(MensualidadBRDetalle mensualidad) {
        String concatena = "[" + mensualidad.Estado + "] " + mensualidad.Importe;

        TextView tv = findViewById(R.id.tv_state_bill);
        tv.setText(concatena);

    }

    private void setStateAndDate(String date, String estado) {

        String concatena = "";

        // Compares Variante with "BRASIL" ignoring case, so "brasil" also matches. The context,
        // Colegio and Variante must be non-null here.
        boolean esBrasil = SPHelper.getInstance(getContext()).getContexto().Colegio.Variante.equalsIgnoreCase("BRASIL");

        // For the matching variant the label is the vencimiento string plus the date; otherwise it
        // is the state text plus the date.
        if (esBrasil) {
            concatena = getContext().getResources().getString(R.string.vencimiento) + " " + date;
        } else {
            concatena = estado + " " + date;
        }

        TextView tv = findViewById(R.id.tv_date_bill);
        tv.setText(concatena);

    }

    private void setIdentifier(MensualidadBRDetalle mensualidadBRDetalle) {
        String idSec = getContext().getResources().getString(R.string.recibo) + " " + mensualidadBRDetalle.IdSecuencial;
        String parcela = getContext().getResources().getString(R.string.parcela) + " " + mensualidadBRDetalle.Parcela;

        String concatenacion = idSec + " - " + parcela;

        TextView tv = findViewById(R.id.tv_id_bill);
        tv.setText(concatenacion);

    }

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

    private void setAccountData(MensualidadBRDetalle mensualidadBRDetalle) {
        // The account row is hidden when LineaDigital is null, empty, or the text "null" in any
        // letter case.
        if (mensualidadBRDetalle.LineaDigital == null || mensualidadBRDetalle.LineaDigital.isEmpty() || mensualidadBRDetalle.LineaDigital.equalsIgnoreCase("null")) {
            View rl = findViewById(R.id.rl_account);
            rl.setVisibility(GONE);
        } else {
            String nombre = getContext().getResources().getString(R.string.lineadigital);
            String account = mensualidadBRDetalle.LineaDigital;
            TextView tv = findViewById(R.id.tv_name_account_bill);
            tv.setText(nombre);
            tv = findViewById(R.id.tv_num_account_bill);
            tv.setText(account);
            LinearLayout ln = findViewById(R.id.lineadigital_linear);
            // Tapping the digital-line row copies the shown value to the clipboard.
            ln.setOnClickListener(view -> setClipboard(getContext(), account));
        }
    }

    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the text on the clipboard as plain text under the label "Copied Text", then
        // confirms with an alert.
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        AlertDialogHelper.showGeneralAlertDialog(getContext(), getContext().getResources().getString(R.string.lineadigitalcoppiada));

    }

    private void setMensualidadElementosList(List<MensualidadBRDetalle.ElementoMensualidad> mensualidadElementosList) {
        // On a null or empty list, ll_bill_concept is left as inflated, because the method returns
        // before clearing it.
        if (mensualidadElementosList == null || mensualidadElementosList.size() <= 0) return;

        // Sorting first matters: the grouping below keeps the order in which each person first
        // appears.
        SortHelper.sortElementosMensualidadBR(mensualidadElementosList);
        // Group the elements by person, keeping the sorted order
        Map<String, List<MensualidadBRDetalle.ElementoMensualidad>> personasTieneElemento = new LinkedHashMap<>();

        List<MensualidadBRDetalle.ElementoMensualidad> elementoMensualidad;
        for (MensualidadBRDetalle.ElementoMensualidad eM : mensualidadElementosList) {
            // Each item is appended to its person's list. For example, sorted items A1, B1, A2
            // give A:[A1, A2] then B:[B1], rendered as the A header, A1, A2, the B header, B1.
            if ((elementoMensualidad = personasTieneElemento.get(eM.PersonaElemento.PersonaId)) == null) {
                elementoMensualidad = new ArrayList<>();
            }

            elementoMensualidad.add(eM);
            personasTieneElemento.put(eM.PersonaElemento.PersonaId, elementoMensualidad);
        }

        LinearLayout linearLayout = findViewById(R.id.ll_bill_concept);

        // Clears the container so that rows are not added twice when configView runs again after a
        // reload.
        linearLayout.removeAllViews();

        for (String personaId : personasTieneElemento.keySet()) {
            if (personasTieneElemento.size() < 1) continue;
            // Each group's header is built from its first item; the item rows follow it.
            linearLayout.addView(getBillConceptChild(Objects.requireNonNull(personasTieneElemento.get(personaId)).get(0)));

            for (MensualidadBRDetalle.ElementoMensualidad eM : Objects.requireNonNull(personasTieneElemento.get(personaId))) {
                linearLayout.addView(getMensualidadElementoView(eM));
            }
        }
    }

    private RelativeLayout getBillConceptChild(MensualidadBRDetalle.ElementoMensualidad eM) {
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the caller's addView attaches it.
        RelativeLayout v = (RelativeLayout) vi.inflate(R.layout.bill_concept_child_item, null);

        TextView tv = v.findViewById(R.id.tv_child_name);
        tv.setText(eM.PersonaElemento.NombrePersona);

        SPHelper sp = SPHelper.getInstance(getContext());
        String path = null;
        Hijos hijos = sp.getHijos();
        // A null set of children stored in SPHelper leaves the photo path null.
        List<Hijos.Usuario> liUsuario = hijos != null ? hijos.Value : new ArrayList<>();
        if (hijos != null) {
            for (Hijos.Usuario h : liUsuario) {
                // When several children match the same PersonaId, the last match's RutaFoto is
                // used. Each child's PersonaId must be non-null for equals.
                if (h.PersonaId.equals(eM.PersonaElemento.PersonaId)) {
                    path = h.RutaFoto;
                }
            }
        }
        // Glide refuses to start a load for a destroyed activity, so the photo load is skipped in
        // that case.
        if (!isParentActivityDestroyed()) {
            FamiliasGlide.with(getContext())
                    .load(path)
                    .placeholder(R.drawable.mishijos_avatar_defecto)
                    .into((CircleImageView) v.findViewById(R.id.child_image));
        }

        return v;
    }

    private RelativeLayout getMensualidadElementoView(MensualidadBRDetalle.ElementoMensualidad eM) {
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout v = (RelativeLayout) vi.inflate(R.layout.bill_concept_concept_item, null);

        int color;

        // Row color: 66 or 68 use the PAGA color, otherwise Vencida uses VENCIDA and everything
        // else uses ABERTA. So EstadoId 64 rows take the ABERTA color while the header shows
        // COBEXTERNA.
        if (_detalle.EstadoId == 68 || _detalle.EstadoId == 66) {
            color = ContextCompat.getColor(getContext(), MensualidadesBRStateEnum.PAGA.getColor());
        } else {
            if (_detalle.Vencida) {
                color = ContextCompat.getColor(getContext(), MensualidadesBRStateEnum.VENCIDA.getColor());
            } else {
                color = ContextCompat.getColor(getContext(), MensualidadesBRStateEnum.ABERTA.getColor());
            }
        }

        TextView concepto = v.findViewById(R.id.tv_concept);
        // Produces "[Estado] NombreElemento" using the state of the whole bill, not of the item.
        concepto.setText(String.format("[%s] %s", _detalle.Estado, eM.NombreElemento));

        TextView importe = v.findViewById(R.id.tv_amount);
        importe.setText(eM.Importe);

        concepto.setTextColor(color);
        importe.setTextColor(color);

        importe.setText(eM.Importe);
        importe.setTextColor(color);

        return v;
    }

    /**
     * INVISIBLE keeps the button's space in the layout. The Boolean is unboxed, so a null value
     * would throw.
     */
    private void setPagoOnline(Boolean p) {

        if (p) {
            findViewById(R.id.online_pay_button).setVisibility(VISIBLE);
            findViewById(R.id.btn_online_pay).setOnClickListener(pagoOnlineBtnClick);
        } else {
            findViewById(R.id.online_pay_button).setVisibility(INVISIBLE);
        }
    }

    private final OnClickListener pagoOnlineBtnClick = v -> {

        // Each click builds a new online-payment view, which starts its own detail request in its
        // constructor.
        CustomModalDialogBackButton dialogCentral = new CustomModalDialogBackButton(getContext(), new MensualidadDetailOnlinePayment(getContext(), detalleImputacionId, mIsAboutMe));
        // Makes this view receive onPaymentFinished from the dialog.
        dialogCentral.setKineoxListener(MensualidadDetailView.this);
        // The title is mis_pagos when mIsAboutMe is true, otherwise pagos.
        dialogCentral.setDialogTitle(getResources().getString(mIsAboutMe ? R.string.mis_pagos : R.string.pagos));
        dialogCentral.show();
    };

    private void sendUniversalAnalytics(String screenName) {
        AnalyticsManager.Companion.getInstance().setScreenName(getContext(), screenName, screenName);
    }

    private boolean isParentActivityDestroyed() {
        // Returns false when the context is null or is not an AppCompatActivity, so the image load
        // goes ahead in those cases.
        if (getContext() == null) return false;

        if (getContext() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getContext()).isDestroyed();
        }

        return false;
    }

    @Override
    public void onPaymentFinished(Boolean isCreditCardPayment) {
        // A card payment closes this view. Any other payment shows the loading layout and reloads
        // the detail, so the state refreshes. In both cases the result is passed on afterwards.
        if (isCreditCardPayment) {
            closeDialog();
        } else {
            removeAllViews();
            inflate(getContext(), R.layout.loading, this);
            getMensualidadetail(mensualidad);
        }

        if (mKineoxListener != null) {
            mKineoxListener.onPaymentFinished(isCreditCardPayment);
        }
    }

    private void closeDialog(){
        // Closes only when a listener has been set; otherwise nothing happens.
        if(mListener!=null){
            mListener.OnCloseDialog();
        }
    }
}
