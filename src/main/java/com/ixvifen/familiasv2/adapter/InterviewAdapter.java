/*
 * Holds a list of interviews that add appends to and clear empties, each notifying the list view.
 * getView reuses the recycled row when one exists, refills every field from the interview at that
 * position, and tags the row with it. Because recycled rows keep their old state, each field,
 * including the typeface and the clip's visibility, is set on every call.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Entrevistas;
import com.ixvifen.familiasv2.enums.AppointmentStateEnum;
import com.ixvifen.familiasv2.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the interviews and meetings lists (authorization_item rows): subject, start date, the
 * marker of the answer (2 accepted, 3 rejected, else pending), a clip when files are attached,
 * bold while unseen. Each row carries its Entrevista as the tag.
 */
public class InterviewAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Entrevistas.Entrevista> mEntrevistas;

    public InterviewAdapter(List<Entrevistas.Entrevista> entrevistas, Fragment fragment) {
        // A null list becomes a fresh one. Otherwise the caller's list is shared and mutated by
        // add and clear.
        mEntrevistas = entrevistas == null ? new ArrayList<>() : entrevistas;
        mContext = fragment.getContext();
    }

    public void add(List<Entrevistas.Entrevista> entrevistas) {
        // Null or empty batches change nothing and trigger no refresh.
        if (entrevistas != null && !entrevistas.isEmpty()) {
            mEntrevistas.addAll(entrevistas);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Notifies even when the list was already empty.
        mEntrevistas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mEntrevistas.size();
    }

    @Override
    public Object getItem(int position) {
        return mEntrevistas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.authorization_item, parent, false);
        }
        Entrevistas.Entrevista entrevista = mEntrevistas.get(position);
        TextView title = convertView.findViewById(R.id.tv_name_auth);
        title.setText(entrevista.Asunto);
        // Set on every bind so a recycled bold row does not stay bold for a seen interview.
        title.setTypeface(null, entrevista.VisualizadoPorElUsuario ? Typeface.NORMAL : Typeface.BOLD);
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(DateHelper.getDateStick(entrevista.FechaInicio) + " " + DateHelper.getHourInText(entrevista.FechaInicio));
        // Worked cases: an EstadoEventoPorAsistenteId of 2 gives ACCEPTED and 3 gives REJECTED.
        // Any other value, such as 1, gives PENDING.
        AppointmentStateEnum state = entrevista.EstadoEventoPorAsistenteId == 2 ? AppointmentStateEnum.ACCEPTED
                : entrevista.EstadoEventoPorAsistenteId == 3 ? AppointmentStateEnum.REJECTED : AppointmentStateEnum.PENDING;
        ((ImageView) convertView.findViewById(R.id.img_marker)).setImageResource(state.getInterviewMarkImage());
        // INVISIBLE keeps the clip's space in the row layout, unlike GONE.
        convertView.findViewById(R.id.img_attached_file).setVisibility(entrevista.AdjuntosEvento != null && !entrevista.AdjuntosEvento.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        convertView.setTag(entrevista);
        return convertView;
    }
}
