/*
 * Shows the details of one meeting request as a scrolling column of text built in code. The
 * Entrevista comes as a serialized extra and the child's name as a string extra. Every line goes
 * through addText, which skips null or empty values, so missing fields simply leave no row. A
 * close button ends the list.
 */
package com.ixvifen.familiasv2.activities.requestMeetingDetail;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Asistentes;
import com.ixvifen.familiasv2.api.object.Entrevistas;
import com.ixvifen.familiasv2.fragment.tabPager.InterviewFragment;
import com.ixvifen.familiasv2.utils.FormattedDate;

/**
 * A meeting request made for the selected child (extra MEETING_REQUEST): child, subject, date and
 * time, place, description, state of the request and the people asked.
 */
public class RequestMeetingDetailActivity extends AppCompatActivity {

    /**
     * This is the same key string RequestMeetingActivity uses for the child's name.
     */
    private static final String EXTRA_CHILD_NAME = "com.ixvifen.familiasv2.SELECTED_CHILD_NAME";

    private LinearLayout mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent, request is null and the screen shows only the title, the child's
        // name and the close button.
        Entrevistas.Entrevista request = (Entrevistas.Entrevista) getIntent().getSerializableExtra(InterviewFragment.MEETING_REQUEST_KEY);

        mContent = new LinearLayout(this);
        mContent.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 3;
        mContent.setPadding(padding, padding, padding, padding);

        // The order of the addText calls sets the order of the rows from top to bottom.
        addText(getString(R.string.solicitud_reunion), 20);
        addText(getIntent().getStringExtra(EXTRA_CHILD_NAME), 16);
        if (request != null) {
            FormattedDate date = new FormattedDate(request.FechaInicio, request.FechaFin);
            addText(request.Asunto, 18);
            // Builds one line as day, space, month, " · ", then the formatted time from
            // FechaInicio and FechaFin.
            addText(date.getDay() + " " + date.getMonth() + " · " + date.getFormattedTime(this), 14);
            addText(request.Lugar, 14);
            addText(request.Descripcion, 14);
            // State id 2 shows accepted and 3 shows rejected; any other value, including 0 or 1,
            // shows pending.
            addText(getString(request.EstadoEventoPorAsistenteId == 2 ? R.string.estado_aceptada
                    : request.EstadoEventoPorAsistenteId == 3 ? R.string.estado_rechazada : R.string.pendiente), 14);
            if (request.participantes != null) {
                for (Asistentes.Asistente participant : request.participantes) {
                    addText(participant.Nombre + " " + participant.Apellidos, 14);
                }
            }
        }

        Button close = new Button(this);
        close.setText(R.string.button_cerrar);
        close.setOnClickListener(v -> finish());
        mContent.addView(close);

        // The column is filled before it goes into the ScrollView, so a long description or
        // participant list can scroll.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(mContent);
        setContentView(scroll);
    }

    /**
     * Null or empty text adds no view at all, rather than a blank row.
     */
    private void addText(String text, int size) {
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        mContent.addView(view);
    }
}
