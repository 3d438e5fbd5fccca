/*
 * Shows the detail screen for one interview and lets the user accept or reject it. The constructor
 * inflates the layout, fills in the date, text, state icons and buttons, adds the optional link
 * and attachment rows, and loads the participants from the interview or from the server. Accept,
 * reject and first viewing all go through actualizarEstadoEntrevista. Its success callback writes
 * the new state into mInterview, refreshes the list adapter, icons, buttons and the fragment
 * counter, so the screen only changes after the server confirms. setParticipants stores
 * participantsList and descripcionAsistentes, which the participants and attachment dialogs read
 * later.
 */
package com.ixvifen.familiasv2.views;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.InterviewAdapter;
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager;
import com.ixvifen.familiasv2.analytics.contracts.Categories;
import com.ixvifen.familiasv2.analytics.contracts.Event;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Asistentes;
import com.ixvifen.familiasv2.api.object.Entrevistas;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.dialog.CustomModalDialogCancelButton;
import com.ixvifen.familiasv2.enums.AppointmentStateEnum;
import com.ixvifen.familiasv2.fragment.tabPager.InterviewFragment;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.ExternalFileManager;
import com.ixvifen.familiasv2.utils.FormattedDate;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.widget.CircleImageNameSmall;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterviewDetailView extends BaseView implements View.OnClickListener {

    /**
     * Kept so a confirmed state change can ask the fragment to reload its counter.
     */
    private InterviewFragment mFragment;
    /**
     * The interview shown; its state and seen flag are changed in place after each successful
     * update.
     */
    private final Entrevistas.Entrevista mInterview;
    /**
     * Notified after a successful state change so the list row redraws with the new state.
     */
    private InterviewAdapter mInterviewAdapter;
    /**
     * Root of the inflated layout; the participant callback only fills it while it is non-null.
     */
    private View view;
    private Button mButtonAccept;
    private Button mButtonReject;
    /**
     * Stays null until setParticipants runs; the participants and attachment dialogs receive
     * whatever value it holds when they open.
     */
    private List<Asistentes.Asistente> participantsList;
    private String descripcionAsistentes;

    /**
     * The interview's AdjuntosEvento list must be non-null, because isEmpty is called on it
     * unconditionally.
     */
    public InterviewDetailView(InterviewFragment interviewFragment, InterviewAdapter interviewAdapter, Entrevistas.Entrevista interview) {
        super(interviewFragment.getContext());
        mInterview = interview;
        mInterviewAdapter = interviewAdapter;
        mFragment = interviewFragment;
        view = inflate(interviewFragment.getContext(), R.layout.interview_detail, this);
        view.findViewById(R.id.ll_participants_interview).setOnClickListener(this);
        view.findViewById(R.id.image_person_interview).setOnClickListener(this);
        mButtonAccept = findViewById(R.id.btn_accept);
        mButtonAccept.setOnClickListener(this);
        mButtonReject = findViewById(R.id.btn_reject);
        mButtonReject.setOnClickListener(this);
        // setData may start a server update for an unseen interview; its callback runs later and
        // redraws the state and buttons set just below.
        setData(interview);
        setState(interview.EstadoEventoPorAsistenteId);
        // A role value of 3 is passed as esProfesor, which hides both answer buttons whatever the
        // state.
        setButtons(SPHelper.getInstance(interviewFragment.getContext()).getRol() == 3, interview.EstadoEventoPorAsistenteId);

        if(interview.Enlace != null && !interview.Enlace.isEmpty()) {
            setupLink(interview);
        }
        if(!interview.AdjuntosEvento.isEmpty()){
            setupFiles(interview);
        }

        // Participants are fetched only when the interview doesn't already carry them; either list
        // is kept in participantsList.
        if (interview.participantes == null) {
            Calls.getEntrevistaAsistentes(interviewFragment.getContext(), interview.EventoAvanzadoId, new Callback<Asistentes>() {
                @Override
                public void onResponse(Call<Asistentes> call, Response<Asistentes> response) {
                    // Null, unsuccessful or empty answers leave the participant area as inflated,
                    // with no alert.
                    if (response != null && response.body() != null && response.isSuccessful()) {
                        if (response.body().Value != null && !response.body().Value.isEmpty()) {
                            if (view != null) {
                                setParticipants(view, response.body().Value, mInterview.DescripcionAsistentes);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Asistentes> call, Throwable t) {
                    // Only a network or conversion failure reaches here; an error status is
                    // handled silently above.
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_detalle_entrevistas);
                }
            });
        } else {
            setParticipants(view, interview.participantes, mInterview.DescripcionAsistentes);
        }
        // State 2 is reported as the accept screen, and every other state, pending included, as
        // the reject screen.
        sendUniversalAnalytics(getContext(), interview.EstadoEventoPorAsistenteId == 2 ? Screens.ACEPTAR_ENTREVISTA.getScreenName() : Screens.RECHAZAR_ENTREVISTA.getScreenName());
    }

    /**
     * Makes the link row visible: a tap opens the link and a long press copies it.
     */
    private void setupLink(Entrevistas.Entrevista entrevista) {
        String link = entrevista.Enlace;
        findViewById(R.id.ll_link).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.linkTextView)).setText(link);
        findViewById(R.id.linkTextView).setOnClickListener(linkView -> openLink(link));
        findViewById(R.id.linkTextView).setOnLongClickListener(linkView -> {
            copyLink(link);
            // Returning true consumes the long press, so the tap listener does not also open the
            // link.
            return true;
        });
    }

    /**
     * Only links with an http or https scheme are opened; any other text is ignored on tap and can
     * still be copied.
     */
    private void openLink(String link) {
        if (link.startsWith("https://") || link.startsWith("http://")) {
            Uri uri = Uri.parse(link);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(intent);
        }
    }

    /**
     * The link is used as both the clip label and its text, and the toast repeats it as
     * confirmation.
     */
    private void copyLink(String link) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(link, link);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), link, Toast.LENGTH_SHORT).show();
    }

    private void setupFiles(Entrevistas.Entrevista entrevista) {
        // The plural resource gets the attachment count twice: once to pick the plural form and
        // once as the format argument, for example 3 gives the form for 3 filled with "3".
        final String attachedFilesText = getResources().getQuantityString(R.plurals.interview_attached_files, entrevista.AdjuntosEvento.size(), entrevista.AdjuntosEvento.size());
        findViewById(R.id.ll_files).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.filesTextView)).setText(attachedFilesText);

        final LinearLayout filesContainerLinearLayout = findViewById(R.id.filesContainerLinearLayout);
        // One clickable text row is added per attachment, in list order.
        for(final Entrevistas.AdjuntoEvento adjuntoEvento : entrevista.AdjuntosEvento) {
            final TextView textView = new TextView(getContext());
            textView.setText(adjuntoEvento.Nombre);
            textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_blue_light));
            textView.setGravity(Gravity.START);
            textView.setAllCaps(false);

            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Converts 24 dp to pixels for the current screen; at a density of 2.0 this gives 48.
            final int marginInDp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
            // Horizontal margins use the converted dp value, while the 20 for top and bottom is
            // passed as raw pixels.
            layoutParams.setMargins(marginInDp, 20, marginInDp, 20);
            textView.setLayoutParams(layoutParams);

            textView.setOnClickListener(view -> openAdjuntoEvento(adjuntoEvento));
            filesContainerLinearLayout.addView(textView);
        }
    }

    /**
     * Attachments without a full path do nothing when tapped.
     */
    private void openAdjuntoEvento(Entrevistas.AdjuntoEvento adjuntoEvento) {
        if(adjuntoEvento.RutaAdjuntoCompleta != null) {
            final String tipoArchivo;
            // The extension is taken from the last dot, dot included. For example, "acta.pdf"
            // gives ".pdf"; a name without a dot has no extension.
            tipoArchivo = ExternalFileManager.getTipoArchivo(adjuntoEvento.Nombre.contains(".") ? adjuntoEvento.Nombre.substring(adjuntoEvento.Nombre.lastIndexOf(".")) : "");

            // PDF, audio and image types open in the in-app dialog; any other type, including an
            // unknown extension, is downloaded with the progress layout shown.
            switch (tipoArchivo) {
                case "application/pdf":
                case "audio/*":
                case "image/*":
                    openDetailPDF(adjuntoEvento);
                    break;
                default:
                    ExternalFileManager.descargarArchivo(adjuntoEvento.RutaAdjuntoCompleta, getContext(), (LinearLayout) findViewById(R.id.ll_progress));
                    break;
            }
        }
    }

    /**
     * Hands the dialog the current participants and description, so it sees null values if the
     * participant fetch has not finished yet.
     */
    private void openDetailPDF(Entrevistas.AdjuntoEvento adjuntoEvento) {
        CustomModalDialogBackButton dialog = new CustomModalDialogBackButton(getContext(),
                new MeetingDetailPDFView(getContext(), mInterview, adjuntoEvento, participantsList, descripcionAsistentes, false));
        dialog.setDialogTitle(getResources().getString(R.string.entrevistas));
        dialog.show();
    }

    /**
     * Fills the date, time, title, description and place from the interview.
     */
    private void setData(Entrevistas.Entrevista interview) {
        FormattedDate formattedDate = new FormattedDate(interview.FechaInicio, interview.FechaFin);
        ((TextView) findViewById(R.id.tv_day_interview)).setText((formattedDate.getDay()));
        ((TextView) findViewById(R.id.tv_month_interview)).setText(formattedDate.getMonth());
        ((TextView) findViewById(R.id.tv_hour_interview)).setText(formattedDate.getFormattedTime(getContext()));
        ((TextView) findViewById(R.id.tv_title_interview)).setText(interview.Asunto);
        ((TextView) findViewById(R.id.tv_description_interview)).setText(interview.Descripcion);
        ((TextView) findViewById(R.id.tv_place_interview)).setText(interview.Lugar);
        // An unseen interview is sent back with its unchanged state. On success the callback sets
        // VisualizadoPorElUsuario, so reopening the screen does not send it again.
        if (!interview.VisualizadoPorElUsuario) {
            actualizarEstadoEntrevista(interview.EstadoEventoPorAsistenteId);
        }
    }

    /**
     * Chooses the mark icon, detail image and divider color from the state: 2 is accepted, 3 is
     * rejected, and any other value is shown as pending.
     */
    private void setState(int idState){
        int idImgMark;
        int idImgDetail;
        int idColor;
        switch (idState){
            case 2:
                idImgMark = AppointmentStateEnum.ACCEPTED.getInterviewMarkImage();
                idImgDetail = AppointmentStateEnum.ACCEPTED.getInterviewDetailImage();
                idColor= AppointmentStateEnum.ACCEPTED.getColor();
                break;
            case 3:
                idImgMark = AppointmentStateEnum.REJECTED.getInterviewMarkImage();
                idImgDetail = AppointmentStateEnum.REJECTED.getInterviewDetailImage();
                idColor= AppointmentStateEnum.REJECTED.getColor();
                break;
            default:
                idImgMark = AppointmentStateEnum.PENDING.getInterviewMarkImage();
                idImgDetail = AppointmentStateEnum.PENDING.getInterviewDetailImage();
                idColor= AppointmentStateEnum.PENDING.getColor();
        }

        FamiliasGlide.with(getContext()).load(idImgMark).into((ImageView) findViewById(R.id.img_mark_interview));
        int color = ContextCompat.getColor(getContext(), idColor);
        findViewById(R.id.bottom_divider_interview).setBackgroundColor(color);
        FamiliasGlide.with(getContext()).load(idImgDetail).into((ImageView) findViewById(R.id.img_interview));
    }

    /**
     * For a teacher the state is forced to 0, which hides both buttons. States outside 0 to 3
     * leave the buttons as they were.
     */
    private void setButtons(boolean esProfesor, int idState) {
        if (esProfesor) idState = 0;
        switch (idState) {
            case 0://ESTADO PROFESOR (no se ve ningún botón)
                mButtonAccept.setVisibility(View.GONE);
                mButtonReject.setVisibility(View.GONE);
                break;
            case 1://ESTADO PENDIENTE DE RESPUESTA (se ven los dos botones)
                mButtonAccept.setVisibility(View.VISIBLE);
                mButtonReject.setVisibility(View.VISIBLE);
                break;
            case 2://ESTADO ACEPTADO (en lugar de aceptar, botón rechazar)
                mButtonAccept.setVisibility(View.GONE);
                mButtonReject.setVisibility(View.VISIBLE);
                mButtonReject.setText(getResources().getString(R.string.rechazar_entrevista));
                break;
            case 3: //RECHAZADO (en lugar de rechazar, botón aceptar)
                mButtonAccept.setVisibility(View.VISIBLE);
                mButtonAccept.setText(getResources().getString(R.string.aceptar_entrevista));
                mButtonReject.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clears the participant area first, so a repeated call rebuilds it instead of appending to
     * it.
     */
    private void setParticipants(View view, List<Asistentes.Asistente> participants, String descripcion) {
        LinearLayout mParticipantsLayout = (LinearLayout) view.findViewById(R.id.ll_participants_interview);
        mParticipantsLayout.removeAllViews();
        participantsList = participants;
        descripcionAsistentes = descripcion;
        int textColor = ContextCompat.getColor(getContext(), R.color.interview_text_participant);
        int circleColor = ContextCompat.getColor(getContext(), R.color.interview_circle_participant);
        int number = 0;
        // The count used for the overflow label includes the convener.
        boolean isExcess = participants.size() > 6 ? true : false;

        // The convener is drawn in the separate convener image with its own colors and does not
        // count toward the circles in the row.
        for (Asistentes.Asistente participant : participants) {
            if (participant.Convocante) {
                CircleImageNameSmall mCircleImageConvener = (CircleImageNameSmall) view.findViewById(R.id.image_person_interview);
                int textConvenerColor = ContextCompat.getColor(getContext(), R.color.interview_text_arranger);
                int circleConvenerColor = ContextCompat.getColor(getContext(), R.color.interview_circle_arranger);
                mCircleImageConvener.setData(participant.Nombre, participant.Apellidos, participant.Foto, textConvenerColor, circleConvenerColor);
            } else {
                number = number + 1;
                CircleImageNameSmall mCircleImageNameSmall = new CircleImageNameSmall(getContext());
                // The first four non-convener participants get a circle each. The fifth is
                // replaced by a "+" circle showing the total size minus 5, and the loop stops. For
                // example, 8 participants with one convener give four circles and then "+3".
                if (number < 5 || (number == 4 && !isExcess)) {
                    mCircleImageNameSmall.setData(participant.Nombre, participant.Apellidos, participant.Foto, textColor, circleColor);
                    mParticipantsLayout.addView(mCircleImageNameSmall);
                } else {
                    mCircleImageNameSmall.setDataNumber("+", String.valueOf(participants.size() - 5), textColor, circleColor);
                    mParticipantsLayout.addView(mCircleImageNameSmall);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The participant area and the convener image open the same guest dialog.
        switch (v.getId()) {
            case R.id.btn_accept:
                // The calendar offer below depends only on the permission already granted and does
                // not wait for the update result.
                actualizarEstadoEntrevista(2);
                // The write-calendar permission is only checked here, never requested, so without
                // it the interview is accepted but nothing is offered for the calendar.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                    AlertDialogHelper.saveInterviewGoogleCalendar(getContext(), getResources().getString(R.string.titulo_dialogo_guardar_calendario), mInterview);
                }
                break;
            case R.id.btn_reject:
                // The reject event is tracked before the update request and whatever its outcome;
                // accept tracks no event here.
                AnalyticsManager.Companion.getInstance().trackEvent(getContext(), Event.RECHAZAR, Categories.ENTREVISTA);
                actualizarEstadoEntrevista(3);
                break;
            case R.id.ll_participants_interview:
            case R.id.image_person_interview:
                // The dialog receives participantsList as it stands, which is null until
                // setParticipants has run.
                CustomModalDialogCancelButton mCustomModalDialog = new CustomModalDialogCancelButton(getContext(), new InterviewParticipantsView(getContext(), participantsList));
                mCustomModalDialog.setDialogTitle(getContext().getResources().getString(R.string.invitados));
                mCustomModalDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the new state together with the interview id, start date and Periodico flag; nothing
     * local changes before the callback.
     */
    private void actualizarEstadoEntrevista(int newState) {
        Calls.actualizarEstadoEntrevista(getContext(), mInterview.EventoAvanzadoId, newState, mInterview.FechaInicio, mInterview.Periodico, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Runs for every HTTP response Retrofit delivers; an error status shows the error
                // alert and changes nothing. The local state, the seen flag, the list row, the
                // icons, the buttons and the counter are only updated here, after the server
                // answers successfully.
                if (!response.isSuccessful()) {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                    return;
                }
                // Updating the shared interview object first means the adapter, icons and buttons
                // below all read the confirmed state.
                mInterview.EstadoEventoPorAsistenteId = newState;
                mInterview.VisualizadoPorElUsuario = true;
                mInterviewAdapter.notifyDataSetChanged();
                setState(mInterview.EstadoEventoPorAsistenteId);
                setButtons(SPHelper.getInstance(getContext()).getRol() == 3, mInterview.EstadoEventoPorAsistenteId);
                mFragment.reloadContador();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Re-attaches this view as the click listener of both buttons before showing the
                // error.
                mButtonAccept.setOnClickListener(InterviewDetailView.this);
                mButtonReject.setOnClickListener(InterviewDetailView.this);
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            }
        });
    }
}
