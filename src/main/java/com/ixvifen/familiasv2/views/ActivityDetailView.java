/*
 * Reuses the authorization detail layout for an activity: it hides the accept, reject and pay
 * buttons and relabels the send button as sign-up. Construction starts up to two requests. One
 * fetches the attached file and shows the download button when a path comes back. The other, sent
 * only for unread activities, marks the activity read. Server answers update the shared Actividad
 * object in place and notify the list adapter, and the fragment's counter reloads after the read
 * mark. Tapping download swaps the whole view for the PDF layout and hands the file to
 * AttachmentViewer.
 */
package com.ixvifen.familiasv2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.ActivityAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Actividades;
import com.ixvifen.familiasv2.api.object.RutasFichero;
import com.ixvifen.familiasv2.enums.AppointmentStateEnum;
import com.ixvifen.familiasv2.fragment.tabPager.ActivityFragment;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.DateHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One activity (on the authorization layouts): name, date, description and price, the attached
 * file, and the sign-up button while the family is not signed up. Opening an unread activity marks
 * it read. isAboutMe picks the user's own activities over the selected child's.
 */
public class ActivityDetailView extends BaseView implements View.OnClickListener {

    private final ActivityFragment mFragment;
    private final ActivityAdapter mAdapter;
    private final Actividades.Actividad mActividad;
    /**
     * Sent with every request, so each one targets either the user's own activities or the
     * child's.
     */
    private final boolean mIsAboutMe;
    /**
     * Null until loadFile gets a path back; download taps are ignored while it is null.
     */
    private RutasFichero mFichero;

    public ActivityDetailView(ActivityFragment fragment, ActivityAdapter adapter, Actividades.Actividad actividad, Boolean isAboutMe) {
        super(fragment.getContext());
        mFragment = fragment;
        mAdapter = adapter;
        mActividad = actividad;
        mIsAboutMe = isAboutMe != null && isAboutMe;
        inflate(getContext(), R.layout.authorization_detail, this);
        // Runs before loadFile, so mFichero is still null and the download button starts hidden.
        setHeader();
        String body = actividad.Descripcion != null ? actividad.Descripcion : "";
        // Example: the description "Excursion" and an Importe of 12 give the description, a blank
        // line, then the importe_actividad text with 12 filled in. With no description, the body
        // starts with the two line breaks.
        if (actividad.Importe != null) {
            body = body + "\n\n" + getContext().getString(R.string.importe_actividad, actividad.Importe);
        }
        ((TextView) findViewById(R.id.tv_auth_body)).setText(body);
        findViewById(R.id.btn_accept).setVisibility(View.GONE);
        findViewById(R.id.btn_reject).setVisibility(View.GONE);
        findViewById(R.id.online_pay_button).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.btn_send)).setText(R.string.inscribirse);
        findViewById(R.id.btn_send).setOnClickListener(this);
        // If the family is already signed up, there is no sign-up button, and the header marker
        // shows the accepted image instead.
        findViewById(R.id.btn_send).setVisibility(actividad.Inscrito ? View.GONE : View.VISIBLE);
        loadFile();
        // The local flag flips only after the server accepts the read mark. A failure is silent,
        // so the flag stays false and the next view built for this object sends the mark again.
        if (!actividad.Visualizado) {
            Calls.visualizarActividad(getContext(), mIsAboutMe, actividad.ConceptoId, true, new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        mActividad.Visualizado = true;
                        // The list row is refreshed so it shows the new read state.
                        mAdapter.notifyDataSetChanged();
                        mFragment.reloadContador();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                }
            });
        }
    }

    private void setHeader() {
        ((TextView) findViewById(R.id.tv_title_detail)).setText(mActividad.Nombre);
        ((TextView) findViewById(R.id.tv_date_detail)).setText(DateHelper.getDateInTextWithoutdayText(mActividad.Fecha, getContext())
                + " " + DateHelper.getHourInText(mActividad.Fecha));
        ((ImageView) findViewById(R.id.img_marker_authorized)).setImageResource(mActividad.Inscrito
                ? AppointmentStateEnum.ACCEPTED.getInterviewDetailImage() : AppointmentStateEnum.PENDING.getInterviewDetailImage());
        findViewById(R.id.rl_location_activity).setVisibility(View.GONE);
        // The listener is set here too, because onClick inflates a fresh layout and calls this
        // method again.
        findViewById(R.id.btn_download).setVisibility(mFichero != null ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_download).setOnClickListener(this);
    }

    private void loadFile() {
        Calls.getActividadDetalle(getContext(), mIsAboutMe, mActividad.ConceptoId, new Callback<RutasFichero>() {
            @Override
            public void onResponse(Call<RutasFichero> call, Response<RutasFichero> response) {
                // A body without RutaCompleta counts as no file: the button stays hidden and no
                // error is shown.
                if (response.isSuccessful() && response.body() != null && response.body().RutaCompleta != null) {
                    mFichero = response.body();
                    findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RutasFichero> call, Throwable t) {
                // Only a transport failure shows an error; an unsuccessful status is silent.
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_actividades);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            inscribir();
        } else if (v.getId() == R.id.btn_download && mFichero != null) {
            // The detail layout is replaced, not overlaid, so the description and the sign-up
            // button are gone after this.
            removeAllViews();
            inflate(getContext(), R.layout.authorization_pdf_detail, this);
            setHeader();
            // The PDF layout has its own download button; it is hidden because the file is already
            // open.
            findViewById(R.id.btn_download).setVisibility(View.GONE);
            AttachmentViewer.show(this, mFichero.RutaCompleta, AttachmentViewer.name(mFichero), (ViewPager2) findViewById(R.id.authorizationViewPager), R.id.attachedImageView);
        }
    }

    private void inscribir() {
        // Disabled while the request runs, so repeated taps cannot send several sign-ups at once.
        findViewById(R.id.btn_send).setEnabled(false);
        Calls.inscribirActividad(getContext(), mIsAboutMe, mActividad.ConceptoId, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                findViewById(R.id.btn_send).setEnabled(true);
                if (!response.isSuccessful()) {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                    return;
                }
                // Signing up also marks the activity read locally, without a separate read
                // request.
                mActividad.Inscrito = true;
                mActividad.Visualizado = true;
                mAdapter.notifyDataSetChanged();
                findViewById(R.id.btn_send).setVisibility(View.GONE);
                // The header is redrawn so the marker switches to the accepted image.
                setHeader();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                findViewById(R.id.btn_send).setEnabled(true);
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            }
        });
    }
}
