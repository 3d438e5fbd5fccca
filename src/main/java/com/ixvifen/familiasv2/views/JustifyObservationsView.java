/*
 * Collects one reason and applies it to a list of observations through a chain of asynchronous
 * calls. The click handler builds a single Justificacion, and send walks the list by index,
 * starting the next request only from the success callback of the previous one. mNextIndex is the
 * position shared between clicks, so a retry after a failure resumes at the observation that
 * failed rather than at the start. When the index passes the end, the listener held by BaseView is
 * asked to close the dialog.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Justificacion;
import com.ixvifen.familiasv2.api.object.Observaciones;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Justifies the ticked observations with one reason: shows the first of them, how many there are
 * and the reason field, then sends one justification per observation, in order, and closes.
 */
public class JustifyObservationsView extends BaseView implements View.OnClickListener {

    /**
     * Observations are updated in place as each request succeeds (marked justified, reason copied,
     * unchecked), so the caller's objects reflect the outcome.
     */
    private final List<Observaciones.Observacion> mObservaciones;
    private final EditText mEditTextReason;
    private final Button mButtonSend;
    /**
     * Index of the first observation not yet sent; it advances only on success, so after a failure
     * at index 2 of 5 the next click starts again at 2.
     */
    private int mNextIndex = 0;

    public JustifyObservationsView(Context context, List<Observaciones.Observacion> observaciones) {
        super(context);
        mObservaciones = observaciones;
        // The list must hold at least one observation, because only the first is previewed through
        // get(0), while the count text uses the full size.
        View view = inflate(context, R.layout.justify_observations, this);
        ((ObservationView) view.findViewById(R.id.myObservationItem)).setObservation(observaciones.get(0), true);
        ((TextView) view.findViewById(R.id.tv_num_observations)).setText(
                String.format(getResources().getString(R.string.justificar_n_observaciones), observaciones.size()));
        mEditTextReason = view.findViewById(R.id.et_reason);
        mButtonSend = view.findViewById(R.id.btn_send);
        // Starts disabled; the watcher enables it only when the reason has non-blank text, so
        // typing only spaces keeps it off.
        mButtonSend.setEnabled(false);
        mButtonSend.setOnClickListener(this);
        mEditTextReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mButtonSend.setEnabled(!s.toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        Justificacion justificacion = new Justificacion();
        // The reason is read once, untrimmed, and the same object is sent for every observation in
        // the chain.
        justificacion.Motivo = mEditTextReason.getText().toString();
        // Disabled before the first request so a second click cannot start a parallel chain while
        // this one runs; fail() turns it back on.
        mButtonSend.setEnabled(false);
        send(mNextIndex, justificacion);
    }

    /**
     * Sends the observation at index, then the next; the first failure stops and alerts.
     */
    private void send(int index, Justificacion justificacion) {
        // Reached after the last success. With 3 observations the calls go 0, 1, 2 and then
        // send(3) lands here and closes.
        if (index >= mObservaciones.size()) {
            if (mListener != null) {
                mListener.OnCloseDialog();
            }
            return;
        }
        Observaciones.Observacion observacion = mObservaciones.get(index);
        Calls.sendJustificationObservation(getContext(), observacion, justificacion, new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    observacion.Justificada = true;
                    observacion.ComentarioJustificacion = justificacion.Motivo;
                    observacion.isChecked = false;
                    // Recorded before recursing so that a later failure leaves mNextIndex pointing
                    // at the observation that failed.
                    mNextIndex = index + 1;
                    send(index + 1, justificacion);
                } else {
                    // A non-2xx answer is handled like a network failure.
                    fail();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                fail();
            }
        });
    }

    private void fail() {
        // Observations already justified keep their new state; a retry sends only the remaining
        // ones, from mNextIndex.
        mButtonSend.setEnabled(true);
        AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
    }
}
