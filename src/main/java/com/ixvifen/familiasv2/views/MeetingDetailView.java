/*
 * Shows one meeting and lets the attendee change their attendance, keeping the shared Entrevista
 * object, the list adapter and the fragment's counter in step. The constructor fills the plain
 * fields, then runs setState, setupLink and setupFiles, and takes participants from the object or
 * from a request. actualizarEstadoReunion is the single path to the server for accept, reject and
 * the seen report; on success it writes the new state into mReunion, refreshes the adapter,
 * redraws the buttons and asks the fragment to reload its counter. mParticipants stays null until
 * participants are known, which gates the participant dialog.
 */
package com.ixvifen.familiasv2.views;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.InterviewAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Asistentes;
import com.ixvifen.familiasv2.api.object.Entrevistas;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.dialog.CustomModalDialogCancelButton;
import com.ixvifen.familiasv2.enums.AppointmentStateEnum;
import com.ixvifen.familiasv2.fragment.tabPager.MeetingFragment;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.FormattedDate;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.widget.CircleImageNameSmall;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One school meeting: date, subject, place, link, attached files and the invited people, with the
 * buttons to confirm or decline attendance (1 pending, 2 accepted, 3 rejected; teachers, role 3,
 * get no buttons). A meeting not yet seen is reported seen with its current state.
 */
public class MeetingDetailView extends BaseView implements View.OnClickListener {

    private final MeetingFragment mFragment;
    private final InterviewAdapter mAdapter;
    private final Entrevistas.Entrevista mReunion;
    private final Button mButtonAccept;
    private final Button mButtonReject;
    /**
     * Null until setParticipants runs, either during construction or when the request returns; an
     * attachment opened before then gets null and shows no invitee footer.
     */
    private List<Asistentes.Asistente> mParticipants;

    public MeetingDetailView(MeetingFragment fragment, InterviewAdapter adapter, Entrevistas.Entrevista reunion) {
        super(fragment.getContext());
        mFragment = fragment;
        mAdapter = adapter;
        mReunion = reunion;
        inflate(getContext(), R.layout.meeting_detail, this);
        mButtonAccept = findViewById(R.id.btn_accept);
        mButtonReject = findViewById(R.id.btn_reject);
        mButtonAccept.setText(R.string.aceptar_entrevista);
        mButtonReject.setText(R.string.rechazar_entrevista);
        mButtonAccept.setOnClickListener(this);
        mButtonReject.setOnClickListener(this);
        // Both the participant text and the organizer's avatar reach the last branch of onClick,
        // which opens the full list.
        findViewById(R.id.tv_participants).setOnClickListener(this);
        findViewById(R.id.image_person_interview).setOnClickListener(this);

        FormattedDate formattedDate = new FormattedDate(reunion.FechaInicio, reunion.FechaFin);
        ((TextView) findViewById(R.id.tv_day_interview)).setText(formattedDate.getDay());
        ((TextView) findViewById(R.id.tv_month_interview)).setText(formattedDate.getMonth());
        ((TextView) findViewById(R.id.tv_hour_interview)).setText(formattedDate.getFormattedTime(getContext()));
        ((TextView) findViewById(R.id.tv_title_interview)).setText(reunion.Asunto);
        ((TextView) findViewById(R.id.tv_description_interview)).setText(reunion.Descripcion);
        ((TextView) findViewById(R.id.tv_place_interview)).setText(reunion.Lugar);
        setState();
        setupLink();
        setupFiles();

        // Participants included in the event avoid a request; a successful answer whose Value is
        // null leaves them unset without an alert.
        if (reunion.participantes != null) {
            setParticipants(reunion.participantes);
        } else {
            Calls.getReunionesAsistentes(getContext(), reunion.EventoAvanzadoId, new Callback<Asistentes>() {
                @Override
                public void onResponse(Call<Asistentes> call, Response<Asistentes> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().Value != null) {
                        setParticipants(response.body().Value);
                    }
                }

                @Override
                public void onFailure(Call<Asistentes> call, Throwable t) {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                }
            });
        }

        // Sends the current state, not a new one, so it marks the meeting as seen without changing
        // the answer; on success VisualizadoPorElUsuario becomes true, so reopening does not
        // repeat it.
        if (!reunion.VisualizadoPorElUsuario) {
            actualizarEstadoReunion(reunion.EstadoEventoPorAsistenteId);
        }
    }

    private void setState() {
        // Any code other than 2 or 3 is drawn as pending.
        AppointmentStateEnum state = mReunion.EstadoEventoPorAsistenteId == 2 ? AppointmentStateEnum.ACCEPTED
                : mReunion.EstadoEventoPorAsistenteId == 3 ? AppointmentStateEnum.REJECTED : AppointmentStateEnum.PENDING;
        ((ImageView) findViewById(R.id.img_mark_interview)).setImageResource(state.getInterviewMarkImage());
        ((ImageView) findViewById(R.id.img_interview)).setImageResource(state.getInterviewDetailImage());
        findViewById(R.id.bottom_divider_interview).setBackgroundColor(ContextCompat.getColor(getContext(), state.getColor()));

        // Role 3 maps to 0, which matches neither rule, so both buttons are hidden. Otherwise 1
        // shows both, 2 shows only reject and 3 shows only accept, so the attendee can always
        // switch to the other answer.
        int estado = SPHelper.getInstance(getContext()).getRol() == 3 ? 0 : mReunion.EstadoEventoPorAsistenteId;
        mButtonAccept.setVisibility(estado == 1 || estado == 3 ? View.VISIBLE : View.GONE);
        mButtonReject.setVisibility(estado == 1 || estado == 2 ? View.VISIBLE : View.GONE);
    }

    private void setupLink() {
        final String link = mReunion.Enlace;
        if (link == null || link.isEmpty()) {
            return;
        }
        findViewById(R.id.ll_link).setVisibility(View.VISIBLE);
        TextView linkView = findViewById(R.id.linkTextView);
        linkView.setText(link);
        linkView.setOnClickListener(v -> {
            // The link text is shown whatever it holds, but only http and https links open; any
            // other text does nothing on tap.
            if (link.startsWith("https://") || link.startsWith("http://")) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
    }

    private void setupFiles() {
        if (mReunion.AdjuntosEvento == null || mReunion.AdjuntosEvento.isEmpty()) {
            return;
        }
        findViewById(R.id.ll_files).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.filesTextView)).setText(getResources().getQuantityString(R.plurals.interview_attached_files,
                mReunion.AdjuntosEvento.size(), mReunion.AdjuntosEvento.size()));
        LinearLayout container = findViewById(R.id.filesContainerLinearLayout);
        for (Entrevistas.AdjuntoEvento adjunto : mReunion.AdjuntosEvento) {
            TextView file = new TextView(getContext());
            file.setText(adjunto.Nombre);
            file.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_blue_light));
            // setPadding takes raw pixels, not dp.
            file.setPadding(0, 20, 0, 20);
            file.setOnClickListener(v -> {
                // Files without a full path are listed but do nothing when tapped.
                if (adjunto.RutaAdjuntoCompleta == null) {
                    return;
                }
                CustomModalDialogBackButton dialog = new CustomModalDialogBackButton(getContext(),
                        new MeetingDetailPDFView(getContext(), mReunion, adjunto, mParticipants, mReunion.DescripcionAsistentes, true));
                dialog.setDialogTitle(getResources().getString(R.string.reuniones));
                dialog.show();
            });
            container.addView(file);
        }
    }

    private void setParticipants(List<Asistentes.Asistente> participants) {
        mParticipants = participants;
        // The loop sets the avatar and builds the names, but a server-provided
        // DescripcionAsistentes, when non-null, is shown instead of that list.
        StringBuilder names = new StringBuilder();
        for (Asistentes.Asistente participant : participants) {
            // The organizer fills the avatar instead of joining the name list; if several are
            // flagged the last one wins, and if none is, the avatar stays as inflated.
            if (participant.Convocante) {
                ((CircleImageNameSmall) findViewById(R.id.image_person_interview)).setData(participant.Nombre, participant.Apellidos, participant.Foto,
                        ContextCompat.getColor(getContext(), R.color.interview_text_arranger), ContextCompat.getColor(getContext(), R.color.interview_circle_arranger));
            } else {
                // Invitees are joined as "Nombre Apellidos" pairs separated by ", ", so two of
                // them give "A B, C D".
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(participant.Nombre).append(' ').append(participant.Apellidos);
            }
        }
        ((TextView) findViewById(R.id.tv_participants)).setText(mReunion.DescripcionAsistentes != null ? mReunion.DescripcionAsistentes : names.toString());
    }

    @Override
    public void onClick(View v) {
        // Any other registered view falls through to the list dialog, which does nothing until
        // participants are known.
        if (v.getId() == R.id.btn_accept) {
            actualizarEstadoReunion(2);
        } else if (v.getId() == R.id.btn_reject) {
            actualizarEstadoReunion(3);
        } else if (mParticipants != null) {
            CustomModalDialogCancelButton dialog = new CustomModalDialogCancelButton(getContext(), new InterviewParticipantsView(getContext(), mParticipants));
            dialog.setDialogTitle(getResources().getString(R.string.invitados));
            dialog.show();
        }
    }

    private void actualizarEstadoReunion(int newState) {
        Calls.actualizarEstadoReunion(getContext(), mReunion.EventoAvanzadoId, newState, mReunion.FechaInicio, mReunion.Periodico, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A failed answer leaves mReunion untouched, so the screen keeps its old state.
                if (!response.isSuccessful()) {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                    return;
                }
                // Updating the shared object is what lets notifyDataSetChanged redraw the list row
                // with the new state.
                mReunion.EstadoEventoPorAsistenteId = newState;
                mReunion.VisualizadoPorElUsuario = true;
                mAdapter.notifyDataSetChanged();
                setState();
                mFragment.reloadContador();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            }
        });
    }
}
