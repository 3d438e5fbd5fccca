/*
 * Inflates the participants layout and attaches a list adapter over the participants given at
 * construction. Each row is inflated once and then reused, and every field is rewritten on each
 * bind. The Convocante flag chooses the text colour, the circle colour and the subtitle.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Asistentes;
import com.ixvifen.familiasv2.widget.CircleImageName;

import java.util.ArrayList;
import java.util.List;

/**
 * The people invited to an interview or meeting: photo or initials, name, and who convened it.
 */
public class InterviewParticipantsView extends BaseView {

    public InterviewParticipantsView(Context context, List<Asistentes.Asistente> participants) {
        super(context);
        inflate(context, R.layout.participants_view, this);
        // A null list becomes an empty one, so the list shows no rows instead of failing on size.
        final List<Asistentes.Asistente> list = participants == null ? new ArrayList<>() : participants;
        ((ListView) findViewById(R.id.lv_participants)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Only a null convertView is inflated; a recycled row is reused and overwritten
                // below.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.participant_item, parent, false);
                }
                // Every field, the empty subtitle included, is set on each bind, so a recycled row
                // never keeps the previous participant's colours or label.
                Asistentes.Asistente participant = list.get(position);
                int textColor = ContextCompat.getColor(getContext(), participant.Convocante ? R.color.interview_text_arranger : R.color.interview_text_participant);
                int circleColor = ContextCompat.getColor(getContext(), participant.Convocante ? R.color.interview_circle_arranger : R.color.interview_circle_participant);
                ((CircleImageName) convertView.findViewById(R.id.circle_image)).setData(participant.Nombre, participant.Apellidos, participant.Foto, textColor, circleColor);
                ((TextView) convertView.findViewById(R.id.tv_name_participant)).setText(getContext().getString(R.string.espacio, participant.Nombre, participant.Apellidos));
                ((TextView) convertView.findViewById(R.id.tv_subtitle_participant)).setText(participant.Convocante ? getContext().getString(R.string.convocante) : "");
                return convertView;
            }
        });
    }
}
