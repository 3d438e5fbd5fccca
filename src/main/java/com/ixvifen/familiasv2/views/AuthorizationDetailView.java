/*
 * Shows an authorization in the shared detail layout with only the accept and reject buttons
 * active, and hides both once it is answered. Any successful file-detail answer sets Visualizado
 * locally and refreshes the list and the fragment's counter. It also shows the download button if
 * a path came back. A reply from the family updates the same Autorizacion object, refreshes the
 * list and counter, and closes the dialog through mListener, inherited from BaseView. Tapping
 * download replaces the layout with the PDF one and passes the file to AttachmentViewer.
 */
package com.ixvifen.familiasv2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.AuthorizationAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Autorizaciones;
import com.ixvifen.familiasv2.api.object.RutasFichero;
import com.ixvifen.familiasv2.fragment.tabPager.AuthorizationFragment;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.DateHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One authorization: title, dates, the answer given so far and the description. While it is
 * unanswered the family grants or refuses it; the attached file opens in place. Asking for the
 * file marks the authorization read on the server.
 */
public class AuthorizationDetailView extends BaseView implements View.OnClickListener {

    private final AuthorizationFragment mFragment;
    private final AuthorizationAdapter mAdapter;
    private final Autorizaciones.Autorizacion mAutorizacion;
    /**
     * Set only when the detail answer carries RutaCompleta; until then download taps do nothing.
     */
    private RutasFichero mFichero;

    public AuthorizationDetailView(AuthorizationFragment fragment, AuthorizationAdapter adapter, Autorizaciones.Autorizacion autorizacion) {
        super(fragment.getContext());
        mFragment = fragment;
        mAdapter = adapter;
        mAutorizacion = autorizacion;
        inflate(getContext(), R.layout.authorization_detail, this);
        // Called before loadFile, so mFichero is null and the download button starts hidden.
        setHeader();
        ((TextView) findViewById(R.id.tv_auth_body)).setText(autorizacion.Descripcion);
        findViewById(R.id.btn_send).setVisibility(View.GONE);
        findViewById(R.id.online_pay_button).setVisibility(View.GONE);
        findViewById(R.id.btn_accept).setOnClickListener(this);
        findViewById(R.id.btn_reject).setOnClickListener(this);
        setButtons();
        loadFile();
    }

    private void setHeader() {
        ((TextView) findViewById(R.id.tv_title_detail)).setText(mAutorizacion.Titulo);
        String date = DateHelper.getDateInTextWithoutdayText(mAutorizacion.Fecha, getContext());
        // Example: with a deadline, the date text gets a second line holding the fecha_limite
        // string with the deadline date; without one, it is just the date.
        if (mAutorizacion.FechaLimite != null) {
            date = date + "\n" + getContext().getString(R.string.fecha_limite, DateHelper.getDateInTextWithoutdayText(mAutorizacion.FechaLimite, getContext()));
        }
        ((TextView) findViewById(R.id.tv_date_detail)).setText(date);
        ((ImageView) findViewById(R.id.img_marker_authorized)).setImageResource(AuthorizationAdapter.getState(mAutorizacion).getInterviewDetailImage());
        findViewById(R.id.rl_location_activity).setVisibility(View.GONE);
        findViewById(R.id.btn_download).setVisibility(mFichero != null ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_download).setOnClickListener(this);
    }

    private void setButtons() {
        // Once Respondida is set, the authorization cannot be answered again from this view.
        int visibility = mAutorizacion.Respondida ? View.GONE : View.VISIBLE;
        findViewById(R.id.btn_accept).setVisibility(visibility);
        findViewById(R.id.btn_reject).setVisibility(visibility);
    }

    private void loadFile() {
        Calls.getAutorizacionDetalle(getContext(), mAutorizacion.ActividadId, new Callback<RutasFichero>() {
            @Override
            public void onResponse(Call<RutasFichero> call, Response<RutasFichero> response) {
                // A failed status leaves the item unread and shows nothing; only a transport
                // failure shows an alert.
                if (!response.isSuccessful()) {
                    return;
                }
                // Only the first successful load lowers the unread counter; later loads skip the
                // refresh.
                if (!mAutorizacion.Visualizado) {
                    mAutorizacion.Visualizado = true;
                    mAdapter.notifyDataSetChanged();
                    mFragment.reloadContador();
                }
                // The read mark above is applied even when no file is attached.
                if (response.body() != null && response.body().RutaCompleta != null) {
                    mFichero = response.body();
                    findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RutasFichero> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_autorizaciones);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_accept) {
            autorizar(true);
        } else if (v.getId() == R.id.btn_reject) {
            autorizar(false);
        } else if (v.getId() == R.id.btn_download && mFichero != null) {
            // The detail layout is replaced, so the description and the answer buttons are gone
            // after this.
            removeAllViews();
            inflate(getContext(), R.layout.authorization_pdf_detail, this);
            setHeader();
            // The PDF layout's own download button is hidden because the file is already open.
            findViewById(R.id.btn_download).setVisibility(View.GONE);
            AttachmentViewer.show(this, mFichero.RutaCompleta, AttachmentViewer.name(mFichero), (ViewPager2) findViewById(R.id.authorizationViewPager), R.id.attachedImageView);
        }
    }

    private void autorizar(boolean autorizado) {
        // Both buttons are disabled so only one answer request is in flight, whichever button was
        // tapped.
        findViewById(R.id.btn_accept).setEnabled(false);
        findViewById(R.id.btn_reject).setEnabled(false);
        Calls.autorizar(getContext(), mAutorizacion.ActividadId, autorizado, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Re-enabled before the status check, so a failed answer can be sent again.
                findViewById(R.id.btn_accept).setEnabled(true);
                findViewById(R.id.btn_reject).setEnabled(true);
                if (!response.isSuccessful()) {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                    return;
                }
                // The local object now records the chosen value and is marked answered and read.
                mAutorizacion.Autorizado = autorizado;
                mAutorizacion.Respondida = true;
                mAutorizacion.Visualizado = true;
                mAdapter.notifyDataSetChanged();
                mFragment.reloadContador();
                // mListener is optional; without one the view stays open.
                if (mListener != null) {
                    mListener.OnCloseDialog();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                findViewById(R.id.btn_accept).setEnabled(true);
                findViewById(R.id.btn_reject).setEnabled(true);
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            }
        });
    }
}
