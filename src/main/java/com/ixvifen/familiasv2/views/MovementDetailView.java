/*
 * A Dialog rather than a BaseView: it sets up its own untitled window and layout, hides the list,
 * and requests the capture lines for one imputation id as soon as it is built. A successful answer
 * adds one row per line, then hides the loading view and reveals the list; a failed answer or
 * request shows an alert and dismisses the dialog. Each row's copy icon puts that row's reference
 * on the clipboard and shows a short toast.
 */
package com.ixvifen.familiasv2.views;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.LineaCapturaConcepto;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog with the capture lines (payment references) of a Mexico payment; each reference can be
 * copied.
 */
public class MovementDetailView extends Dialog {

    private final String mImputacionId;

    public MovementDetailView(Context context, String imputacionId) {
        super(context);
        mImputacionId = imputacionId;
        // Must run before setContentView; Android throws if a window feature is requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.movement_detail_view);
        ((TextView) findViewById(R.id.tv_custom_dialog)).setText(R.string.lineas_captura);
        findViewById(R.id.img_close_movement_dialog).setOnClickListener(v -> dismiss());
        // The list stays hidden until showLineasCaptura fills it.
        findViewById(R.id.sv_movement_list).setVisibility(View.GONE);
        loadLineasCaptura();
    }

    private void loadLineasCaptura() {
        Calls.getMovimientoDetalle(getContext(), mImputacionId, new Callback<List<LineaCapturaConcepto>>() {
            @Override
            public void onResponse(Call<List<LineaCapturaConcepto>> call, Response<List<LineaCapturaConcepto>> response) {
                // An empty list still counts as success: loading is hidden and an empty list is
                // shown.
                if (response.isSuccessful() && response.body() != null) {
                    showLineasCaptura(response.body());
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_pago);
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<LineaCapturaConcepto>> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_pago);
                dismiss();
            }
        });
    }

    private void showLineasCaptura(List<LineaCapturaConcepto> lineas) {
        LinearLayout container = findViewById(R.id.ll_bill_line_capture);
        // Cleared so a second fill cannot duplicate rows.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (LineaCapturaConcepto linea : lineas) {
            // Inflating against the container with attachToRoot false applies its layout params;
            // addView below then attaches the row.
            View row = inflater.inflate(R.layout.pago_concept_lineacaptura_item, container, false);
            ((TextView) row.findViewById(R.id.tv_list_fecha)).setText(linea.Fecha);
            ((TextView) row.findViewById(R.id.tv_list_opcionpago)).setText(linea.OpcionPago);
            ((TextView) row.findViewById(R.id.tv_list_referencia)).setText(linea.Referencia);
            // Each lambda captures its own line, so a tap copies that row's reference.
            row.findViewById(R.id.img_copy).setOnClickListener(v -> copyReferencia(linea.Referencia));
            container.addView(row);
        }
        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.sv_movement_list).setVisibility(View.VISIBLE);
    }

    private void copyReferencia(String referencia) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is the dialog's title string; the copied text is the bare reference.
        clipboard.setPrimaryClip(ClipData.newPlainText(getContext().getString(R.string.lineas_captura), referencia));
        Toast.makeText(getContext(), R.string.referencia_copiada, Toast.LENGTH_SHORT).show();
    }
}
