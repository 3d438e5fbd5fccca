/*
 * Reuses the newsletter layout for a file attached to an event. The header joins the event's start
 * date, its start hour and the file name; the download icon fetches the file's full path, and
 * AttachmentViewer draws the file into the pager or the image view. When there are invitees, a
 * footer is inflated without a parent and pinned to the bottom of this view, and tapping it opens
 * a modal list of them.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Asistentes;
import com.ixvifen.familiasv2.api.object.Entrevistas;
import com.ixvifen.familiasv2.dialog.CustomModalDialogCancelButton;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.ExternalFileManager;

import java.util.List;

/**
 * A file attached to an interview or meeting, shown page by page (or as an image) under the
 * event's subject and date, with the invited people below: tapping them lists them all.
 */
public class MeetingDetailPDFView extends BaseView {

    /**
     * entrevista and adjunto must be non-null, since their fields are read directly; a null or
     * empty participants list simply drops the footer.
     */
    public MeetingDetailPDFView(Context context, Entrevistas.Entrevista entrevista, Entrevistas.AdjuntoEvento adjunto,
                                List<Asistentes.Asistente> participants, String descripcion, boolean isMeeting) {
        super(context);
        inflate(context, R.layout.newsletter_detail, this);
        ((TextView) findViewById(R.id.tv_title_detail)).setText(entrevista.Asunto);
        ((TextView) findViewById(R.id.tv_date_detail)).setText(DateHelper.getDateInTextWithoutdayText(entrevista.FechaInicio, context)
                + " " + DateHelper.getHourInText(entrevista.FechaInicio) + " · " + adjunto.Nombre);
        findViewById(R.id.img_download).setOnClickListener(v -> ExternalFileManager.descargarArchivo(adjunto.RutaAdjuntoCompleta, getContext(), null));
        if (participants != null && !participants.isEmpty()) {
            // Inflated with a null root so it can be added below with explicit params;
            // LayoutParams with addRule here is RelativeLayout's, which pins the footer to the
            // bottom edge.
            View footer = inflate(context, R.layout.footer_meeting_participants, null);
            ((TextView) footer.findViewById(R.id.tv_participants)).setText(descripcion != null ? descripcion
                    : getResources().getString(R.string.invitados) + ": " + participants.size());
            footer.setOnClickListener(v -> {
                CustomModalDialogCancelButton dialog = new CustomModalDialogCancelButton(getContext(), new InterviewParticipantsView(getContext(), participants));
                dialog.setDialogTitle(getResources().getString(R.string.invitados));
                dialog.show();
            });
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView(footer, params);
        }
        AttachmentViewer.show(this, adjunto.RutaAdjuntoCompleta, adjunto.Nombre, (ViewPager2) findViewById(R.id.newsletterViewPager), R.id.imageViewFile);
    }
}
